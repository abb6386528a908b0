/*
 * Carries one boolean fixed at construction; no setter changes it.
 */
package video.event;

public class FlagEvent {

    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
