/*
 * Registers three notification channels and builds a quiet placeholder notification. Each create
 * method returns the channel id to post under, reading it from resources. When the context is
 * null, it falls back to a fixed literal id. A channel object is only created on Android O and
 * above, where channels exist. Below O, the id is returned without registering anything.
 */
package push.notification.channel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.torsalio.video.R;

public class NotificationHelper {

  public static final int MODE_ONE = 1;

  public static final int MODE_TWO = 2;

  /**
   * Build notification notification.
   *
   * @param context the context
   * @param channel the channel
   * @return the notification
   */
  public static Notification buildNotification(
      @NonNull Context context, @NonNull String channel) {

    // The intent views a custom-scheme home URI, and its hashCode becomes the PendingIntent
    // request code; FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's
    // extras instead of keeping old ones.
    Intent intent = new Intent(Intent.ACTION_VIEW,
        new Uri.Builder().scheme("evderen").authority("com.torsalio.video").path("home").build());
    // The placeholder layout replaces the standard content view, so the title set below is what
    // the system can fall back to, not what the custom view draws.
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.push_notification_placeholder);
    // Sound, vibration and lights are cleared, minimum priority is used and setOnlyAlertOnce stops
    // re-posts of a showing notification from alerting again. FLAG_IMMUTABLE is required for apps
    // targeting Android 12 or later, which reject PendingIntents with no mutability flag.
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.notification_status_bar_ic)
            .setCustomContentView(remoteViews)
            .setContentTitle(context.getResources().getString(R.string.app_name))
            .setSound(null)
            .setVibrate(null)
            .setLights(0, 0, 0)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setPriority(Notification.PRIORITY_MIN)
            .setContentIntent(PendingIntent.getActivity(
                context, intent.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
  return builder.build();
  }

  /**
   * Create news channel string.
   *
   * @param context the context
   * @return the string
   */
  @NonNull
  public static String createNewsChannel(Context context) {
    // Without a context neither the resource id nor the NotificationManager can be reached, so the
    // literal id is returned and no channel is registered.
    if (context == null) {
      return "newsbar";
    }

    String channelId = context.getString(R.string.newsbar_notification_channel_id);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    // NotificationChannel exists only from API 26; on older devices the id alone is returned,
    // since notifications there carry no channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence channelName = context
          .getString(R.string.newsbar_notification_channel_name);
      int importance = NotificationManager.IMPORTANCE_HIGH;
      // Creating a channel whose id already exists does not change its importance, so the HIGH
      // value here only takes effect the first time; later calls can still update the name.
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
      // getSystemService may return null, in which case the id is still returned without a channel
      // being created.
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }
    return channelId;
  }
  
  /**
   * Create default channel string.
   *
   * @param context the context
   * @return the string
   */
  @NonNull
  public static String createDefaultChannel(Context context) {
    if (context == null) {
      // Same null-context fallback as the news channel, with its own literal id.
      return "fcm_default_channel";
    }

    String channelId = context.getString(R.string.default_notification_channel_id);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence channelName = context
          .getString(R.string.default_notification_channel_name);
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }
    return channelId;
  }

  /**
   * Create service channel string.
   *
   * @param context the context
   * @return the string
   */
  @NonNull
  public static String createServiceChannel(Context context) {
    if (context == null) {
      // Same null-context fallback, returning the service channel's literal id.
      return "access_channel";
    }

    String channelId = context.getString(R.string.service_notification_channel_id);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence channelName = context
          .getString(R.string.service_notification_channel_name);
      // Unlike the news and default channels, which use HIGH, this channel uses MIN importance, so
      // its notifications make no sound and appear collapsed.
      int importance = NotificationManager.IMPORTANCE_MIN;
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }
    return channelId;
  }
}
