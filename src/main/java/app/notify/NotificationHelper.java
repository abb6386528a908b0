/*
 * Helpers for a silent, minimum-priority notification. createChannel registers a channel on API 26
 * and later and returns its ID, which buildNotification uses to build a notification from a custom
 * layout that opens an activity when tapped. On API 26 and later the channel must exist before the
 * notification is posted, or the system does not show it.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.app.NotificationCompat;

import app.core.base.R;

/**
 * 通知状态栏帮助类
 */

public class NotificationHelper {

    public static final int NOTIFICATION_ID = 1;
    /**
     * A channel's importance is fixed once it has been created, so changing this value does not
     * affect a channel already registered on a device.
     */
    public static final int CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_MIN;


    @NonNull
    public static String createChannel(@Nullable Context context, @NonNull @Size(min = 1) String channelId, @NonNull @Size(min = 1) String channelName) {
        // With no context, nothing is registered, but the ID is still returned so that callers can
        // carry on.
        if (context == null)
            return channelId;

        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationChannel channel = new NotificationChannel(channelId, channelName, CHANNEL_IMPORTANCE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        return channelId;
    }


    @NonNull
    public static Notification buildNotification(@NonNull Context context, @NonNull String channelId,
                                                 @LayoutRes int layoutId, @DrawableRes int smallIcon,
                                                 @NonNull Intent activityIntent) {

        // The layout is inflated from this app's package and shown as-is; none of its views are
        // filled here.
        final RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);

        // Sound, vibration and lights are turned off. PRIORITY_MIN covers systems before API 26,
        // where priority takes the place of channel importance. FLAG_IMMUTABLE is added from API
        // 23 on, and FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setCustomContentView(views)
                .setContentTitle(context.getResources().getString(R.string.notification_content))
                .setSound(null)
                .setVibrate(null)
                .setLights(0, 0, 0)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_MIN)
                .setContentIntent(PendingIntent.getActivity(context, activityIntent.hashCode(), activityIntent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
    }
}
