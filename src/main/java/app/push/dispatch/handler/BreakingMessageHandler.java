package app.push.dispatch.handler;

import android.content.Context;

import app.alive.AliveManager;
import app.push.dispatch.MessageHandler;
import com.torsalio.video.modules.alive.work.core.DispatchFlagWorker;
import app.core.context.AppHolder;
import f.b.a.d_2;

/**
 * Same as the alive handler but with flag 64 and its own event name.
 */
public class BreakingMessageHandler implements MessageHandler {

    public BreakingMessageHandler() {
    }

    @Override
    public void handle(Context context, String payload, d_2 extra, d_2 more) {
        DispatchFlagWorker.enqueue(AppHolder.getAppContext(), 64);
        // Subscribed with no callbacks, so the result is ignored.
        AliveManager.sendAliveWithEvent("FirebaseBreakingMessage", false).subscribe();
    }

}
