/*
 * Wraps a single mutable int value.
 */
package video.event;

/**
 * 整形传递事件
 */
public class IntEvent {
    /**
     * Holds the constants 1 and 2, but nothing in IntEvent restricts value to them.
     */
    public @interface IntEventKind {
        int KIND_1 = 1;
        int KIND_2 = 2;
    }

    private int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
