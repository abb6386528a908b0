/*
 * Provides two stateless static helpers: one maps an error key to a localized string resource, the
 * other copies a parameter map without its null values.
 */
package app.error;

import android.content.Context;

import com.torsalio.video.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    public static String getErrorMessage(String type, Context context) {// 根据错误类型获取不同的消息
        // Without a context no resource can be read, so an empty string is returned.
        if (context == null) return "";
        // Server-error text is the default, so a key that matches none of the cases below also
        // returns it.
        String errorMessage = context.getString(R.string.news_feed_tip_server_error);
        switch (type) {
            case ErrorConstants.ServiceErrorKeys.OUT_OF_SERVICE:
                errorMessage = context.getString(R.string.news_feed_tip_server_error);
                break;
            case ErrorConstants.ServiceErrorKeys.NO_MORE:
                errorMessage = context.getString(R.string.news_feed_tip_no_more_article);
                break;
            case ErrorConstants.ServiceErrorKeys.NETWORK_ERROR:
                errorMessage = context.getString(R.string.no_netWork);
                break;
        }
        return errorMessage;
    }

    public static Map<String, Object> removeNullValues(Map<String, Object> paramMap) {
        if (paramMap != null) {
            // Builds a new map instead of editing the caller's; a null input returns null and an
            // empty one returns an empty map.
            Map<String, Object> filteredParams = new HashMap<>();
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    filteredParams.put(entry.getKey(), value);
                }
            }
            return filteredParams;
        } else {
            return null;
        }
    }
}
