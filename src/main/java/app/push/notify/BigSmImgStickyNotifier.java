/*
 * Variant of BigSmImgNotifier that adds the notification id to the click intent, turns on all
 * default alerts (-1 is NotificationCompat.DEFAULT_ALL) and adds a full-screen intent to the built
 * notification.
 */
package app.push.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import app.news.params.NewsExtra;
import app.push.repository.PushType;
import androidx.core.app.NotificationCompat;
import com.alibaba.fastjson.JSONObject;

public class BigSmImgStickyNotifier extends BigSmImgNotifier {

    @Override
    public NotificationCompat.Builder buildNotification(Context context, PushType type, BigSmImgData data, NewsExtra extra, JSONObject more, String channelId, RemoteViews remoteBigViews, RemoteViews remoteViews) {
        // Must run before super builds its content PendingIntent, since that immutable intent
        // captures the extras when it is created.
        data.intent.putExtra("notificationId", data.type);
        NotificationCompat.Builder builder = super.buildNotification(context, type, data, extra, more, channelId, remoteBigViews, remoteViews).setDefaults(-1);
        // A second one-shot PendingIntent, keyed by the builder's hash, serves as the
        // high-priority full-screen intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, builder.hashCode(), data.intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        return builder.setFullScreenIntent(contentIntent, true);
    }
}
