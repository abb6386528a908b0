/*
 * Posts a notification with a collapsed and an expanded custom layout, each showing the text and,
 * once Glide finishes loading, its own image. send fills both RemoteViews, adds click-report
 * extras to the caller's intent, builds through the overridable buildNotification, starts the
 * image loads against the built Notification and posts it under data.type. Each Glide target later
 * puts its bitmap into the posted notification. The nested data class carries the extra JSON
 * fields this style reads.
 */
package app.push.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.follow.author.model.AuthorInfo;
import app.model.news.NewsDetailInfo;
import app.news.params.NewsExtra;
import push.notification.channel.NotificationHelper;
import app.push.repository.PushType;
import push.event.PushEvent;
import push.style.ActionBuilder;
import app.util.DeviceInfo;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.torsalio.video.R;
import com.torsalio.video.modules.push.PushBroadcastReceiver;
import app.core.context.AppHolder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.NotificationTarget;

public class BigSmImgNotifier implements PushNotifier<BigSmImgNotifier.BigSmImgData> {

    public static final String TAG = "PU@BigSmImgPro";

    @Override
    public boolean send(Context context, PushType type, BigSmImgData data, NewsExtra extra, JSONObject more) {
        // Expanded layout gets the content plus the source; a null or empty source is shown as an
        // empty string.
        RemoteViews remoteBigViews = new RemoteViews(DeviceInfo.getPackageName(), R.layout.notification_custom_view_big);
        remoteBigViews.setTextViewText(R.id.notification_content, data.content);
        remoteBigViews.setTextViewText(R.id.notification_source, TextUtils.isEmpty(data.source) ? "" : data.source);

        // Collapsed layout carries only the content text; the source appears only in the expanded
        // view.
        RemoteViews remoteViews = new RemoteViews(DeviceInfo.getPackageName(), R.layout.notification_custom_view);
        remoteViews.setTextViewText(R.id.notification_content, data.content);
        // With a null type no report action is added; otherwise FCM maps to the FCM click event
        // and every other type to the pull click event.
        if (type != null) {
            data.intent.putExtra("reportAction",
                    type == PushType.FCM ?
                            PushEvent.FCM_CLICK : PushEvent.PULL_CLICK);
        }
        // These extras must be on the intent before buildNotification wraps it in an immutable
        // PendingIntent; more is flattened to a JSON string.
        data.intent.putExtra("newsExtra", extra);

        if (more != null) {
            data.intent.putExtra("more", JSON.toJSONString(more));
        }
        data.intent.putExtra("clickNotification", true);

        // Uses the application context from AppHolder for the channel and takes the returned id as
        // this notification's channel.
        String channelId = NotificationHelper.createDefaultChannel(AppHolder.getAppContext());
        NotificationCompat.Builder builder = buildNotification(context, type, data, extra, more, channelId, remoteBigViews, remoteViews);
        Notification notification = builder.build();
        // Glide loads asynchronously; NotificationTarget gets the built notification and id
        // data.type, so when the bitmap arrives it sets it on the view and re-posts that
        // notification under the same id, which is why notify below need not wait.
        if (!TextUtils.isEmpty(data.bigImage)) {
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .asBitmap().
                    load(data.bigImage).
                    into(new NotificationTarget(context.getApplicationContext(), R.id.notification_image, remoteBigViews, notification, data.type));
        }
        // Same view id as the big image, but in the collapsed layout, so the two loads fill
        // different views.
        if (!TextUtils.isEmpty(data.smallImage)) {
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .asBitmap().
                    load(data.smallImage).
                    into(new NotificationTarget(context.getApplicationContext(), R.id.notification_image, remoteViews, notification, data.type));
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // data.type doubles as the notification id, so a later post with the same value replaces
        // this notification.
        notificationManager.notify(data.type, notification);
        // Returns true whether or not any image load succeeds.
        return true;
    }

    /**
     * Overridable so subclasses can add options to the builder; the content PendingIntent uses
     * data.intent.hashCode() as its request code, FLAG_ONE_SHOT so a click fires once, and
     * FLAG_IMMUTABLE so the extras are fixed at this point.
     */
    public NotificationCompat.Builder buildNotification(Context context, PushType type, BigSmImgData data, NewsExtra extra, JSONObject more, String channelId, RemoteViews remoteBigViews, RemoteViews remoteViews) {
        PendingIntent contentIntent = PendingIntent.getActivity(context, data.intent.hashCode(), data.intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Visibility 1 and priority 2 are NotificationCompat's VISIBILITY_PUBLIC and PRIORITY_MAX;
        // the group is the id as a string, swiping away sends the FCM or pull cancel event, and
        // only-alert-once keeps the re-posts made by the image targets from alerting again.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_status_bar_ic)
                .setContentText(data.content)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteBigViews)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVisibility(1)
                .setPriority(2)
                .setGroup(String.valueOf(data.type))
                .setGroupSummary(false)
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(true)
                .setDeleteIntent(PushBroadcastReceiver.createCancelIntent(context, type == PushType.FCM ? PushEvent.FCM_CANCEL : PushEvent.PULL_CANCEL, extra, more));
    }


    /**
     * Payload model for this style; the JSONField names map the incoming JSON keys, and each
     * setter returns this so calls chain.
     */
    public static class BigSmImgData extends ActionBuilder<BigSmImgData> {

        @com.alibaba.fastjson.annotation.JSONField(name = "source")
        public String source;

        @com.alibaba.fastjson.annotation.JSONField(name = "bigImage")
        public String bigImage;

        @com.alibaba.fastjson.annotation.JSONField(name = "smallImage")
        public String smallImage;

        /**
         * send reads only source, bigImage and smallImage; cache and author are carried for
         * parsing and chaining.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "cache")
        public NewsDetailInfo cache;

        @com.alibaba.fastjson.annotation.JSONField(name = "author")
        public AuthorInfo author;

        public BigSmImgData setAuthor(AuthorInfo author) {
            this.author = author;
            return this;
        }

        @Override
        public BigSmImgData self() {
            return this;
        }


        public BigSmImgData setCache(NewsDetailInfo cache) {
            this.cache = cache;
            return this;
        }

        /**
         * The first argument fills bigImage; a null or empty value makes send skip that image
         * load.
         */
        public BigSmImgData setImages(String largeImage, String smallImage) {
            this.bigImage = largeImage;
            this.smallImage = smallImage;
            return this;
        }

        public BigSmImgData setSource(String source) {
            this.source = source;
            return this;
        }

    }
}
