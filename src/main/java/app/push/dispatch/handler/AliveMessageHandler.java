/*
 * Handles code "0" messages: ignores all payload and JSON arguments, enqueues DispatchFlagWorker
 * with the value 32 on the application context from AppHolder, and sends an alive event report,
 * subscribing without callbacks.
 */
package app.push.dispatch.handler;

import android.content.Context;

import app.alive.AliveManager;
import app.push.dispatch.MessageHandler;
import com.torsalio.video.modules.alive.work.core.DispatchFlagWorker;
import app.core.context.AppHolder;
import com.alibaba.fastjson.JSONObject;

public class AliveMessageHandler implements MessageHandler {

    public AliveMessageHandler() {
    }

    @Override
    public void handle(Context context, String payload, JSONObject extra, JSONObject more) {
        DispatchFlagWorker.enqueue(AppHolder.getAppContext(), 32);
        AliveManager.sendAliveWithEvent("FirebaseAliveMessage", false).subscribe();
    }
}
