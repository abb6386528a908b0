/*
 * Posts a small rectangular custom notification that switches between two layouts: with an image
 * URL it shows the image view and loads the image with Glide, without one it hides the image and
 * shows a background and logo. send adds click-report extras to the caller's intent, builds a
 * one-shot PendingIntent and the notification, picks the layout, and posts under data.type.
 */
package app.push.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.view.View;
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

public class SmReImgNotifier implements PushNotifier<SmReImgNotifier.SmReImgData> {

    public static final String TAG = "PU@SmReImgPro";

    /**
     * Image mode: image visible, background and logo gone; each helper sets all three views, so
     * the result does not depend on the layout's starting state.
     */
    private void showImageLayout(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.notification_image, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.notification_bg, View.GONE);
        remoteViews.setViewVisibility(R.id.notification_velvirio_logo_img, View.GONE);
    }

    /**
     * Mode used when the image URL is empty: image hidden, background and logo shown.
     */
    private void showBackgroundLayout(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.notification_image, View.GONE);
        remoteViews.setViewVisibility(R.id.notification_bg, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.notification_velvirio_logo_img, View.VISIBLE);
    }

    @Override
    public boolean send(Context context, PushType type, SmReImgData data, NewsExtra extra, JSONObject more) {
        RemoteViews remoteViews = new RemoteViews(DeviceInfo.getPackageName(), R.layout.notification_custom_small_rectangle_view);
        remoteViews.setTextViewText(R.id.notification_content, data.content);
        // FCM gives the FCM click event; any other type, null included, gives the pull click
        // event.
        data.intent.putExtra("reportAction",
                type == PushType.FCM ?
                        PushEvent.FCM_CLICK : PushEvent.PULL_CLICK);
        // When extra is null the newsExtra key is left off the intent rather than stored as null.
        if (extra != null) {
            data.intent.putExtra("newsExtra", extra);
        }

        if (more != null) {
            data.intent.putExtra("more", JSON.toJSONString(more));
        }

        data.intent.putExtra("clickNotification", true);
        // All extras are set by now; FLAG_IMMUTABLE fixes them in the PendingIntent and
        // FLAG_ONE_SHOT lets the click fire once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, data.intent.hashCode(), data.intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = NotificationHelper.createDefaultChannel(AppHolder.getAppContext());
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

        // This build goes to the Glide target; the visibility calls below still run before
        // notify's own build, so the posted notification shows the chosen layout.
        Notification notification = builder.build();
        // Example: a smallImg of "" or null takes the background branch and starts no image load.
        if (!TextUtils.isEmpty(data.smallImg)) {
            showImageLayout(remoteViews);
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .asBitmap().
                    load(data.smallImg).
                    into(new NotificationTarget(context.getApplicationContext(), R.id.notification_image, remoteViews, notification, data.type));
        } else {
            showBackgroundLayout(remoteViews);
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // data.type is the notification id; the Glide target re-posts under the same id once the
        // bitmap is ready.
        notificationManager.notify(data.type, builder.build());
        return true;
    }

    /**
     * Payload model with one extra JSON key, smallImg; the setter returns this so calls chain.
     */
    public static class SmReImgData extends ActionBuilder<SmReImgData> {

        @com.alibaba.fastjson.annotation.JSONField(name = "smallImg")
        public String smallImg;

        public SmReImgData setSmallImage(String smallImg) {
            this.smallImg = smallImg;
            return this;
        }

        @Override
        public SmReImgData self() {
            return this;
        }
    }
}
