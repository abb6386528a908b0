package app.push;

import static app.push.PushTestSupport.app;
import static app.push.PushTestSupport.fcm;
import static app.push.PushTestSupport.notificationWithText;
import static app.push.PushTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torsalio.video.modules.home.me.notice.NoticesActivity;
import com.torsalio.video.modules.push.firebase.EvderenFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.concurrent.Callable;

import app.account.AccountFactory;
import app.trace.source.SourceBean;
import backend.BackendServer;

/**
 * B3: an FCM user-message push posts the signed-in user's new notices as notifications. The pull's throttle
 * reads System.nanoTime (time since boot), here Robolectric's clock: the device has been up for an hour, as
 * the throttle assumes, so the push's two pulls (flags 128 and 256) enqueue one pull job, not two.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.push.repository")
public class UserNoticePushTest {

  @Before
  public void setUp() {
    BackendServer.start();
    PushTestSupport.deviceKey();
    ShadowSystemClock.advanceBy(Duration.ofHours(1));
  }

  @Test
  public void type3PostsTheUsersNoticesAndTheTapOpensTheMessagesPage() throws Exception {
    String name = "notice-user-" + System.nanoTime();
    // A new account gets the backend's welcome notice.
    AccountFactory.createRepository().silentRegister(name, new SourceBean()).blockingFirst();
    final String welcome = "Welcome, " + name + "! Like and comment on videos you enjoy.";

    try {
      Robolectric.setupService(EvderenFirebaseMessagingService.class).onMessageReceived(fcm("type", "3"));
      waitUntil("the notice notification", new Callable<Boolean>() {
        @Override
        public Boolean call() {
          return notificationWithText(welcome) != null;
        }
      });
    } finally {
      AccountFactory.createRepository().logout().blockingFirst();
    }

    notificationWithText(welcome).contentIntent.send();
    Intent opened = shadowOf(app()).getNextStartedActivity();
    assertEquals("evderen://com.torsalio.video/messages", opened.getDataString());
    assertEquals(4, opened.getIntExtra("NotificationType", 0));
    assertEquals(NoticesActivity.class.getName(), app().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
  }
}
