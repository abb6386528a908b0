/*
 * Contract each notification style implements: send posts one notification from typed
 * ActionBuilder data and returns a result flag.
 */
package app.push.notify;

import android.content.Context;

import app.news.params.NewsExtra;
import app.push.repository.PushType;
import push.style.ActionBuilder;
import com.alibaba.fastjson.JSONObject;

public interface PushNotifier<T extends ActionBuilder> {
    boolean send(Context context, PushType type, T data, NewsExtra exra, JSONObject more);
}
