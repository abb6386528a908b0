/*
 * Mutable holder for three player UI flags; shown starts true while locked and paused start false,
 * and each setter just assigns its own flag.
 */
package video.player;

public class PlayerFlags {
    private boolean shown = true;
    private boolean locked;
    private boolean paused;

    public boolean getLocked() {
        return locked;
    }

    public boolean getShown() {
        return shown;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
