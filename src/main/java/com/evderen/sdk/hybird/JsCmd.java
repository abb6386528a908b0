package com.evderen.sdk.hybird;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A call between the page and the app: {"actionId": id, "method": name, "params": {...},
 * "callback": name}. From the page, method names a NativeMethod and callback the page function
 * that wants the result; towards the page, method names the page function to call.
 */
@Keep
public class JsCmd {

    private static final String KEY_ACTION_ID = "actionId";
    private static final String KEY_METHOD = "method";
    private static final String KEY_PARAMS = "params";
    private static final String KEY_CALLBACK = "callback";

    private int actionId;
    private String method;
    private String params = "{}";
    private String callback;

    /**
     * An empty or "null" text gives an empty command. Text that is not a JSON object, or an
     * actionId that is not a number, throws com.alibaba.fastjson.JSONException.
     */
    public static JsCmd from(String json) {
        JsCmd cmd = new JsCmd();
        JSONObject object = TextUtils.isEmpty(json) ? null : JSON.parseObject(json);
        if (object != null) {
            cmd.actionId = object.getIntValue(KEY_ACTION_ID);
            cmd.method = object.getString(KEY_METHOD);
            if (object.get(KEY_PARAMS) != null) {
                cmd.params = object.getString(KEY_PARAMS);
            }
            cmd.callback = object.getString(KEY_CALLBACK);
        }
        return cmd;
    }

    public JsCmd setMethod(String method) {
        this.method = method;
        return this;
    }

    public int getActionId() {
        return actionId;
    }

    public String getMethod() {
        return method;
    }

    /**
     * The params object as JSON text, "{}" when the command has none.
     */
    public String getParams() {
        return params;
    }

    public String getCallback() {
        return callback;
    }
}
