/*
 * Turns a map of string fields into RequestBody parts of the given media type under the same keys.
 * A null map gives null, and a null or empty value becomes an empty-string part.
 */
package app.net;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Multipart 请求参数封装
 */
public class MultipartBuilder {
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * 多表单参数封装
     *
     * @param params 多参数
     */
    public static Map<String, RequestBody> createPartMap(Map<String, String> params, String multipartFormData) {
        if (params == null) return null;

        HashMap<String, RequestBody> map = new HashMap<>();
        for (final String key : params.keySet()) {
            // The caller's multipartFormData string is parsed into a MediaType once for each
            // entry.
            map.put(key, RequestBody.create(MediaType.parse(multipartFormData), TextUtils.isEmpty(params.get(key)) ? "" : params.get(key)));
        }
        return map;
    }
}
