/*
 * Posts a compact custom notification showing the current time and an optional small image, then
 * reports a valid push impression when news extras are present. send adds click-report extras to
 * the caller's intent, wraps it in a one-shot PendingIntent, builds on the default channel, starts
 * the Glide load against a built Notification and posts under data.type. SmImgData is the fastjson
 * model that SmallImageMessageHandler parses payloads into.
 */
package app.push.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.news.params.NewsExtra;
import push.notification.channel.NotificationHelper;
import app.push.repository.PushType;
import push.event.PushEvent;
import push.style.ActionBuilder;
import app.report.event.FeedEvents;
import app.util.DateUtils;
import app.util.DeviceInfo;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.torsalio.video.R;
import com.torsalio.video.modules.push.PushBroadcastReceiver;
import app.core.context.AppHolder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.NotificationTarget;

public class SmImgNotifier implements PushNotifier<SmImgNotifier.SmImgData> {

    public static final String TAG = "PU@SmImgPro";

    @Override
    public boolean send(Context context, PushType type, SmImgData data, NewsExtra extra, JSONObject more) {
        // Only the time goes into the custom view here; the content text reaches the notification
        // through setContentText.
        RemoteViews remoteViews = new RemoteViews(DeviceInfo.getPackageName(), R.layout.notification_custom_view_v2);
        // The time is taken when the notification is posted, formatted with
        // DateUtils.hourMinuteFormat, and is not updated later.
        remoteViews.setTextViewText(R.id.tv_time, DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.hourMinuteFormat));
        data.intent.putExtra("reportAction", type == PushType.FCM ? PushEvent.FCM_CLICK : PushEvent.PULL_CLICK);
        // A null extra is stored as is; only the impression report below checks for it.
        data.intent.putExtra("newsExtra", extra);
        if (more != null) {
            data.intent.putExtra("more", JSON.toJSONString(more));
        }
        data.intent.putExtra("clickNotification", true);
        String channelId = NotificationHelper.createDefaultChannel(AppHolder.getAppContext());
        // Built after every extra is set, because FLAG_IMMUTABLE captures the intent at this
        // point; FLAG_ONE_SHOT lets the click fire once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, data.intent.hashCode(), data.intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Visibility 1 and priority 2 are VISIBILITY_PUBLIC and PRIORITY_MAX; the group is the id
        // as a string, and swiping away sends the FCM or pull cancel event.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_status_bar_ic)
                .setContentText(data.content)
                .setCustomContentView(remoteViews)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVisibility(1)
                .setPriority(2)
                .setGroup(String.valueOf(data.type))
                .setGroupSummary(false)
                .setContentIntent(contentIntent)
                .setDeleteIntent(PushBroadcastReceiver.createCancelIntent(context, type == PushType.FCM ? PushEvent.FCM_CANCEL : PushEvent.PULL_CANCEL, extra, more));

        Notification notification = builder.build();
        // Glide puts the bitmap into remoteViews and re-posts the Notification passed here under
        // data.type once loading finishes.
        if (!TextUtils.isEmpty(data.smallImg)) {
            com.bumptech.glide.Glide.with(context.getApplicationContext()).asBitmap()
                    .load(data.smallImg)
                    .into(new NotificationTarget(context.getApplicationContext(), R.id.notification_image, remoteViews, notification, data.type));
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Posts a fresh build from the same builder under data.type.
        notificationManager.notify(data.type, builder.build());
        // Reported right after posting, using the news id and track from extra; nothing is
        // reported without extras.
        if (extra != null) {
            FeedEvents.reportPushImpValid(extra.newsId, extra.track);
        }
        return true;
    }

    /**
     * Payload model parsed by SmallImageMessageHandler; the JSON keys smallImg and duration map to
     * these fields, and each setter returns this so calls chain.
     */
    public static class SmImgData extends ActionBuilder<SmImgData> {

        @com.alibaba.fastjson.annotation.JSONField(name = "smallImg")
        public String smallImg;

        @com.alibaba.fastjson.annotation.JSONField(name = "duration")
        public int duration;

        public SmImgData setSmallImage(String smallImage) {
            this.smallImg = smallImage;
            return this;
        }

        public SmImgData setDuration(int visible) {
            this.duration = visible;
            return this;
        }

        @Override
        public SmImgData self() {
            return this;
        }
    }
}
