package com.evderen.sdk.hybird.method;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.evderen.sdk.hybird.JsCmd;
import com.evderen.sdk.hybird.JsResult;
import com.evderen.sdk.hybird.exception.NativeMethodError;
import com.evderen.sdk.hybird.exception.NativeParseError;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The object a WebView exposes to its page. The page calls
 * invoke('{"actionId":1,"method":"getAppInfo","params":{"method":"onAppInfo"}}'): the NativeMethod
 * of that name runs with its parameters taken from params, and invoke returns the JsResult JSON
 * (code 200, 404 for an unknown method, 500 for a bad command or a failed call).
 */
@Keep
public class JsToAndroidBridge {

    private final Map<String, NativeMethodInfo> methods = new HashMap<>();

    public JsToAndroidBridge(INativeInterface target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(NativeMethod.class)) {
                methods.put(method.getName(), new NativeMethodInfo(target, method));
            }
        }
    }

    @JavascriptInterface
    public String invoke(String command) {
        int actionId = 0;
        try {
            JsCmd cmd = parse(command);
            actionId = cmd.getActionId();
            NativeMethodInfo info = methods.get(cmd.getMethod());
            if (info == null) {
                return JsResult.actionId(actionId).setResponseCode(JsResult.CODE_404)
                        .setResultMessage("No native method " + cmd.getMethod()).toJson();
            }
            JsResult result = info.invoke(actionId, cmd.getParams(), cmd.getCallback());
            return (result != null ? result : JsResult.actionId(actionId).setResponseCode(JsResult.CODE_SUCCESS)).toJson();
        } catch (NativeMethodError e) {
            return JsResult.actionId(actionId).setResponseCode(JsResult.CODE_NATIVE_ERROR).setResultMessage(e.getMessage()).toJson();
        } catch (IllegalArgumentException e) {
            // Parameters that do not fit the method, e.g. a callback for a method without one.
            return JsResult.actionId(actionId).setResponseCode(JsResult.CODE_NATIVE_ERROR).setResultMessage(e.toString()).toJson();
        }
    }

    private static JsCmd parse(String command) throws NativeParseError {
        try {
            JsCmd cmd = JsCmd.from(command);
            if (!TextUtils.isEmpty(cmd.getMethod())) {
                return cmd;
            }
        } catch (RuntimeException e) {
            // Not a JSON object, or a field of the wrong type.
        }
        throw new NativeParseError("Bad command: " + command);
    }
}
