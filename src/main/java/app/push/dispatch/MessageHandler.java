package app.push.dispatch;

import android.content.Context;

import f.b.a.d_2;

/**
 * One instance serves every message of its code, so implementations should hold no per-message
 * state.
 */
public interface MessageHandler {
    void handle(Context context, String payload, d_2 extra, d_2 more);
}
