/*
 * Single callback every dispatch handler implements for one incoming push payload.
 */
package app.push.dispatch;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface MessageHandler {
    void handle(Context context, String payload, JSONObject extra, JSONObject more);
}
