/*
 * Runnable that, when run, passes the listener's playerView to MeowPlayerView.triggerShowLoading;
 * the field is read at run time, not when constructed.
 */
package video.player;

import com.torsalio.video.app.video.player.MeowPlayerView;

public final class PlayerRunnable implements Runnable {
    public final MeowPlayerView.PlayerListener flags;

    public PlayerRunnable(MeowPlayerView.PlayerListener flags) {
        this.flags = flags;
    }

    @Override
    public final void run() {
        MeowPlayerView.triggerShowLoading(flags.playerView);
    }
}
