/*
 * Shared flow for handlers that turn a JSON payload into a notification: a subclass sets a
 * PushStyle and parses the payload in createData, and handle checks each piece, takes a fresh
 * request id as the notification id, builds the click intent and hands everything to the style's
 * notifier under the FCM push type.
 */
package app.push.dispatch.handler;

import android.content.Context;
import android.text.TextUtils;

import app.news.params.NewsExtra;
import app.push.notice.PushRepositoryProvider;
import app.push.dispatch.MessageHandler;
import app.push.notify.PushNotifier;
import app.push.repository.PushType;
import push.style.ActionBuilder;
import push.style.PushStyle;
import push.notify.util.PushIntentFactory;
import com.alibaba.fastjson.JSONObject;

public abstract class BaseMessageHandler implements MessageHandler {

    private PushStyle config;

    public void setConfig(PushStyle config) {
        this.config = config;
    }

    public abstract ActionBuilder createData(String json);

    @Override
    public void handle(Context context, String pushExtra, JSONObject extra, JSONObject more) {
        // Drops the message with no notification when the payload is empty or no style was set.
        if (TextUtils.isEmpty(pushExtra) || config == null) {
            return;
        }
        PushNotifier notifier = config.getHandler();
        if (notifier == null) {
            return;
        }
        ActionBuilder data = createData(pushExtra);
        // Content and link are both required; the link becomes the target of the click intent.
        if (data == null || TextUtils.isEmpty(data.content) || TextUtils.isEmpty(data.link)) {
            return;
        }
        data.type = PushRepositoryProvider.getPushRepository().nextRequestId();
        NewsExtra extraData = NewsExtra.create(extra, 1, null, 1, config.getCode());
        data.intent = PushIntentFactory.createIntent(context, data.link, extraData);
        notifier.send(context, PushType.FCM, data, extraData, more);
    }
}
