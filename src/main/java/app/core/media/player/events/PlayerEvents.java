package app.core.media.player.events;

/**
 * Host lifecycle events passed on to player views and to windows shown over them.
 */
public class PlayerEvents {

    /**
     * Called by the host as its own lifecycle reaches the same point.
     */
    public interface PlayerEventListener {
        void onResume();

        void onPause();

        void onDestroy();
    }
}
