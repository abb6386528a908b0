/*
 * Posts a single-layout notification showing the content text, an image count label and an
 * optional image loaded by Glide. send adds click-report extras to the caller's intent, wraps it
 * in a one-shot PendingIntent, builds the notification, starts the image load against it and posts
 * it under data.type. NorGalData holds the image URL and count; its fields have no JSONField
 * annotations, and setImages fills both.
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
import app.util.DeviceInfo;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.torsalio.video.R;
import com.torsalio.video.modules.push.PushBroadcastReceiver;
import app.core.context.AppHolder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.NotificationTarget;

public class NorGalNotifier implements PushNotifier<NorGalNotifier.NorGalData> {

    public static final String TAG = "PU@NorGalPro";

    @Override
    public boolean send(Context context, PushType type, NorGalData data, NewsExtra extra, JSONObject more) {
        RemoteViews remoteViews = new RemoteViews(DeviceInfo.getPackageName(), R.layout.push_notification_normal_gallery);
        remoteViews.setTextViewText(R.id.notification_content, data.content);
        // Example: count 12 renders "12P"; an unset count shows "0P" since an int field defaults
        // to 0.
        remoteViews.setTextViewText(R.id.notification_image_count, String.valueOf(data.count) + "P");
        // A null type counts as non-FCM here, giving the pull click event, and below the pull
        // cancel event.
        data.intent.putExtra("reportAction",
                type == PushType.FCM ?
                        PushEvent.FCM_CLICK : PushEvent.PULL_CLICK);
        data.intent.putExtra("newsExtra", extra);
        if (more != null) {
            data.intent.putExtra("more", JSON.toJSONString(more));
        }
        data.intent.putExtra("clickNotification", true);
        // All extras must be set before this line, because FLAG_IMMUTABLE freezes the intent into
        // the PendingIntent; FLAG_ONE_SHOT lets the click fire once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, data.intent.hashCode(), data.intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = NotificationHelper.createDefaultChannel(AppHolder.getAppContext());

        // Visibility 1 and priority 2 are VISIBILITY_PUBLIC and PRIORITY_MAX; the group is the id
        // as a string, there is only the collapsed custom view, and swiping away sends the FCM or
        // pull cancel event.
        Notification notification = new NotificationCompat.Builder(context, channelId)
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
                .setDeleteIntent(PushBroadcastReceiver.createCancelIntent(context, type == PushType.FCM ? PushEvent.FCM_CANCEL : PushEvent.PULL_CANCEL, extra,more))
                .build();

        // The image is optional; when present, Glide later sets the bitmap on the image view and
        // re-posts the notification under data.type.
        if (!TextUtils.isEmpty(data.smallImage)) {
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .asBitmap().
                    load(data.smallImage).
                    into(new NotificationTarget(context.getApplicationContext(), R.id.notification_image, remoteViews, notification, data.type));
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(data.type, notification);

        return true;
    }

    /**
     * Public unannotated fields, so fastjson maps them by their own names, smallImage and count.
     */
    public static class NorGalData extends ActionBuilder<NorGalData> {
        public String smallImage;
        public int count;

        /**
         * Stores the URL in smallImage, the field send loads, and count for the "P" label.
         */
        public NorGalData setImages(String largeImage, int count) {
            this.smallImage = largeImage;
            this.count = count;
            return this;
        }

        @Override
        public NorGalData self() {
            return this;
        }

    }
}
