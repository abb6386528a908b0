/*
 * Maps a message code string to one shared handler instance, built once at class load; callers
 * look a handler up with get, then call its handle method.
 */
package app.push.dispatch;

import app.push.dispatch.handler.AliveMessageHandler;
import app.push.dispatch.handler.BreakingMessageHandler;
import app.push.dispatch.handler.SmallImageMessageHandler;
import app.push.dispatch.handler.UserMsgMessageHandler;

import java.util.HashMap;
import java.util.Map;

public class MessageDispatcher {
    public static final String TAG = "PU@FirebaseMsgFactory";
    /**
     * Filled only by the static block below, so each code keeps one handler object that is reused
     * for every message.
     */
    private static Map<String, MessageHandler> handlers = new HashMap<>();

    static {
        handlers.put("0", new AliveMessageHandler());
        handlers.put("1", new SmallImageMessageHandler());
        handlers.put("2", new BreakingMessageHandler());
        handlers.put("3", new UserMsgMessageHandler());
    }

    /**
     * Returns null for an unknown or null code, so callers must check before calling handle.
     */
    public static MessageHandler get(String code) {
        if (handlers.containsKey(code)) {
            return handlers.get(code);
        }
        return null;
    }

}
