package app.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson conversions that answer null instead of throwing for empty or malformed text.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }

    public static String toJsonString(Object value) {
        return toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The JSON object in text as a ParamMap, or null when text is empty or not a JSON object.
     */
    public static ParamMap parse(String text) {
        return fromJson(text, ParamMap.class);
    }

    public static ParamMap toParamMap(String text) {
        return parse(text);
    }
}
