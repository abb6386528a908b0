/*
 * Holds one reflected method of an INativeInterface target and calls it for a JavaScript command.
 * invoke first turns the callback method name into a JsCmd. parseParameters then fills the
 * argument array: the callback goes into the last slot, Parameter-annotated slots are read by key
 * from the command JSON, ActionId slots get the action id, and unannotated slots get the raw
 * command string. The method is then called reflectively, and only a JsResult return reaches the
 * caller. Callback and arguments live in fields that each invoke overwrites.
 */
package com.evderen.sdk.hybird.method;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.evderen.sdk.hybird.JsCmd;
import com.evderen.sdk.hybird.JsResult;
import com.evderen.sdk.hybird.exception.NativeMethodError;
import com.evderen.sdk.hybird.exception.NativeParseError;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * For NativeMethod method info
 */
public class NativeMethodInfo {

    private Method method;
    private INativeInterface target;
    private Object[] parameters;
    private JsCmd callback;
    private boolean hasCallback = false;

    public NativeMethodInfo(INativeInterface object , Method method) {
        this.target = object;
        this.method = method;
    }

    /**
     * Also treats the literal text "undefined" as no callback, which is what JavaScript yields
     * when an undefined value is turned into a string.
     */
    private boolean hasCallBack(String callback) {
        return !TextUtils.isEmpty(callback) && !"undefined".equals(callback);
    }

    /**
     * 通过反射按参数注解填充调用参数
     */
    private void parseParameters(int actionId, String invokeCmd) throws NativeMethodError {
        Class<?>[] paramsTypes = method.getParameterTypes();
        Object[] parameters;
        Annotation[][] paramsAnnotation = method.getParameterAnnotations();
        int count = paramsTypes.length;
        parameters = new Object[count];
        this.parameters = parameters;
        //不可以通过空字符串的方式传过来的
        if (hasCallback) {
            parameters[count - 1] = callback;
            count--;
        }
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // 当前参数类型
                Class<?> paramType = paramsTypes[i];
                // 注解
                Annotation[] annotations = paramsAnnotation[i];
                //没有注解的参数直接传入原始命令
                if (annotations != null && annotations.length != 0) {
                    // Every annotation on a parameter writes to the same slot, so the last
                    // recognized one wins.
                    for (Annotation annotation : annotations) {
                        if (annotation == null) {
                            throw new NativeParseError("The Annotation Type of the Parameter required!");
                        }
                        Class<? extends Annotation> annotationClass = annotation.annotationType();
                        if (annotationClass == Parameter.class) {
                            String key = ((Parameter) annotation).value();
                            try {
                                // The command is parsed again for each annotated parameter.
                                JSONObject paramMap = JSON.parseObject(invokeCmd);
                                // Types not listed here leave the slot null. The primitive getters
                                // give 0 or false when the key is missing.
                                if (paramType == String.class) {
                                    parameters[i] = paramMap.getString(key);
                                } else if (paramType == boolean.class) {
                                    parameters[i] = paramMap.getBooleanValue(key);
                                } else if (paramType == int.class) {
                                    parameters[i] = paramMap.getIntValue(key);
                                } else if (paramType == long.class) {
                                    parameters[i] = paramMap.getLongValue(key);
                                } else if (paramType == float.class) {
                                    parameters[i] = paramMap.getFloatValue(key);
                                } else if (paramType == double.class) {
                                    parameters[i] = paramMap.getDoubleValue(key);
                                } else if (paramType == JSONObject.class) {
                                    parameters[i] = paramMap.getJSONObject(key);
                                } else if (paramType == JSONArray.class) {
                                    parameters[i] = paramMap.getJSONArray(key);
                                }
                            } catch (JSONException e) {
                                // A JSON error leaves the slot null. For a primitive parameter,
                                // Method.invoke then throws IllegalArgumentException, which
                                // surfaces as NativeMethodError.
                                e.printStackTrace();
                                parameters[i] = null;
                            }
                        } else if (annotationClass == ActionId.class) {
                            //给参数传一个actionId进去。
                            parameters[i] = actionId;
                        } else {
                            // Any annotation other than Parameter or ActionId stops the call
                            // before the method runs.
                            throw new NativeParseError("The Annotation Type of the Parameter can't be " + annotationClass.getSimpleName());
                        }
                    }
                } else {
                    // An unannotated parameter receives the whole command text, so it must accept
                    // a String.
                    parameters[i] = invokeCmd;
                }
            }
        }
    }

    private void setCallback(String method) {
        // The callback object is built even when the name is empty, but it is only passed on when
        // hasCallback is true.
        callback = JsCmd.from("").setMethod(method);
        hasCallback = hasCallBack(method);
    }

    public JsResult invoke(int actionId, String invokeCmd, String method) throws NativeMethodError {

        setCallback(method);
        parseParameters(actionId, invokeCmd);
        Object result;
        try {
            // parameters is set by parseParameters before this point, so the check only separates
            // a no-argument method.
            if (parameters != null && parameters.length != 0) {
                result = this.method.invoke(target, parameters);
            } else {
                result = this.method.invoke(target);
            }
            // A void method or any return that is not a JsResult gives null to the caller.
            if (result instanceof JsResult) {
                return (JsResult) result;
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new NativeMethodError(e);
        } catch (IllegalArgumentException e) {
            throw new NativeMethodError(e);
        } catch (InvocationTargetException e) {
            // The underlying exception is kept as the cause; here that is whatever the native
            // method itself threw.
            throw new NativeMethodError(e);
        }
    }

}
