package app.video.core.ui.player.control;

/**
 * Receives the seek bar's touch actions: 1 when a drag starts (value 0), 3 when it ends (value is
 * the position dragged to, in milliseconds).
 */
public interface ControllerCallBack {
    void onAction(int action, int value);
}
