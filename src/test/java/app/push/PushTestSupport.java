package app.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.testing.LooperWait;
import app.util.DeviceInfo;
import backend.BackendServer;

/** Shared steps of the push tests: FCM messages, waiting on the app's threads, backend state. */
final class PushTestSupport {

  private PushTestSupport() {
  }

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** A device id for the push registration (the app caches the first one it reads). */
  static String deviceKey() {
    Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "push-test-device");
    return DeviceInfo.getAndroidId();
  }

  static RemoteMessage fcm(String... keyValues) {
    RemoteMessage.Builder builder = new RemoteMessage.Builder("meow@fcm.example").setMessageId("m-" + System.nanoTime());
    for (int i = 0; i < keyValues.length; i += 2) {
      builder.addData(keyValues[i], keyValues[i + 1]);
    }
    return builder.build();
  }

  /** Idles the main looper (WorkManager starts workers there) until the condition holds. */
  static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
    // Counted in real sleeps: the app's clock under Robolectric does not move by itself.
    LooperWait.until(what, 600, 0, 50, condition);
  }

  static long stat(String key) {
    Long value = BackendServer.stats().get(key);
    return value == null ? 0 : value;
  }

  static Map<String, Object> registration() {
    return BackendServer.current().store().pushRegistration(deviceKey());
  }

  static List<Notification> notifications() {
    NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(manager).getAllNotifications();
  }

  static Notification notificationWithText(String text) {
    for (Notification notification : notifications()) {
      CharSequence content = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
      if (content != null && content.toString().equals(text)) {
        return notification;
      }
    }
    return null;
  }
}
