/*
 * Builds the JSON reply for one JavaScript call. A caller starts with actionId, chains addData,
 * setResponseCode and setResultMessage, then calls toJson, which yields
 * {"actionId":n,"response":{"code":c,"message":m,"data":{...}}}; message and data are left out
 * when never set.
 */
package com.evderen.sdk.hybird;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;

/**
 * 返回的结果类
 */
@Keep
public class JsResult {

    public static final int CODE_NATIVE_ERROR = 500;
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_404 = 404;

    private static final String KEY_ACTION_ID = "actionId";
    private int actionId;
    private static final String KEY_RESPONSE = "response";
    private int code;
    private static final String KEY_MESSAGE = "message";
    private String message;
    private static final String KEY_CODE = "code";
    private static final String KEY_DATA = "data";
    private JSONObject data;

    /**
     * The constructor is private, so instances come only from the actionId factory.
     */
    private JsResult(int actionId) {
        this.actionId = actionId;
    }

    public static JsResult actionId(int actionId) {
        return new JsResult(actionId);
    }

    public <T> JsResult addData(String key, T value) {
        // The data object is created on first use, so a result with no added keys serializes
        // without a data entry.
        if (data == null) {
            data = new JSONObject();
        }
        // Adding the same key twice keeps only the later value.
        data.put(key, value);
        return this;
    }

    public JsResult setResponseCode(int code) {
        this.code = code;
        return this;
    }

    public JsResult setResultMessage(String msg) {
        this.message = msg;
        return this;
    }

    public String toJson() {
        JSONObject paramMap = new JSONObject();
        paramMap.put(KEY_ACTION_ID, actionId);
        JSONObject resultParam = new JSONObject();

        // Code is always written; it is 0 when setResponseCode was never called.
        resultParam.put(KEY_CODE, code);
        if (message != null) {
            resultParam.put(KEY_MESSAGE, message);
        }
        if (data != null) {
            resultParam.put(KEY_DATA, data);
        }
        paramMap.put(KEY_RESPONSE, resultParam);
        return paramMap.toJSONString();
    }
}
