/*
 * Handles code "2" messages: ignores all arguments, enqueues DispatchFlagWorker with the value 64
 * on the application context from AppHolder, and sends an alive event report, subscribing without
 * callbacks.
 */
package app.push.dispatch.handler;

import android.content.Context;

import app.alive.AliveManager;
import app.push.dispatch.MessageHandler;
import com.torsalio.video.modules.alive.work.core.DispatchFlagWorker;
import app.core.context.AppHolder;
import com.alibaba.fastjson.JSONObject;

public class BreakingMessageHandler implements MessageHandler {

    public BreakingMessageHandler() {
    }

    @Override
    public void handle(Context context, String payload, JSONObject extra, JSONObject more) {
        DispatchFlagWorker.enqueue(AppHolder.getAppContext(), 64);
        AliveManager.sendAliveWithEvent("FirebaseBreakingMessage", false).subscribe();
    }

}
