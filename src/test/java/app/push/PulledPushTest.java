/*
 * Drives the pulled-push path under Robolectric against the in-process backend. freshInstall
 * clears queued WorkManager work and the pull_msg table, then registers a new token, and each test
 * calls it first. The first test sends an FCM type-2 message and waits until the pulled
 * notifications are posted. It then fires one notification's content intent and the other's delete
 * intent, and waits each time for the backend's matching action counter to rise. The second test
 * seeds the DAO with backdated rows, runs a pull through the repository, checks which rows
 * survive, and then checks PullMessage.isExpired on both sides of its expiry time.
 */
package app.push;

import static app.push.PushTestSupport.app;
import static app.push.PushTestSupport.fcm;
import static app.push.PushTestSupport.notificationWithText;
import static app.push.PushTestSupport.registration;
import static app.push.PushTestSupport.stat;
import static app.push.PushTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import androidx.work.WorkManager;

import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.push.firebase.EvderenFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.push.notice.PushRepositoryProvider;
import io.reactivex.observers.TestObserver;
import backend.BackendServer;
import push.event.PushEvent;
import push.pull.PullMessage;
import push.storage.PullMessageDao;

/** B2: pulled push messages, from an FCM breaking message to the notification and its tap. */
@RunWith(RobolectricTestRunner.class)
public class PulledPushTest {

  /**
   * One day in milliseconds (86,400,000), used to backdate pushTime, for example now - 16 * DAY.
   */
  private static final long DAY = 24L * 60 * 60 * 1000;

  @Before
  public void setUp() {
    // The backend comes up before the device key is set, so registration lookups in the tests run
    // against a live store.
    BackendServer.start();
    PushTestSupport.deviceKey();
  }

  /**
   * A fresh install: no queued work, an empty pull_msg table and a new token (the backend then
   * hands out its pool again).
   */
  private static void freshInstall(EvderenFirebaseMessagingService service) throws Exception {
    // getResult().get() blocks until the cancellation is applied, so no worker queued by an
    // earlier test can pull while this one runs.
    WorkManager.getInstance(app()).cancelAllWork().getResult().get();
    final PullMessageDao dao = PushRepositoryProvider.getPushDatabase().pullMessageDao();
    // The DAO call runs on a separate thread and get() waits for it. Long.MAX_VALUE is the widest
    // cutoff deleteOlderThan can take.
    Executors.newSingleThreadExecutor().submit(new Callable<Integer>() {
      @Override
      public Integer call() {
        return dao.deleteOlderThan(Long.MAX_VALUE);
      }
    }).get();
    // The nanoTime suffix makes each token new, so the wait below cannot be satisfied by a
    // registration a previous test left behind.
    final String token = "tok-" + System.nanoTime();
    service.onNewToken(token);
    // The registration is looked up by device key, and it counts only once its device_token equals
    // this run's token.
    waitUntil("the registration", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return registration() != null && token.equals(registration().get("device_token"));
      }
    });
  }

  @Test
  public void breakingMessagePullsAndPostsNotificationsWhoseTapAndCancelAreReported() throws Exception {
    EvderenFirebaseMessagingService service = Robolectric.setupService(EvderenFirebaseMessagingService.class);
    freshInstall(service);

    // The data map carries type=2 and push_id=breaking-1; fcm gives each message its own message
    // id.
    service.onMessageReceived(fcm("type", "2", "push_id", "breaking-1"));
    // The notification texts come from the backend's pull response, so both must be posted before
    // the test picks one.
    waitUntil("both pulled notifications", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return notificationWithText("Rooftop dance challenge is trending") != null
            && notificationWithText("Danfo driver reviews: five stars, no brakes") != null;
      }
    });

    Notification notification = notificationWithText("Rooftop dance challenge is trending");
    // The counter is read before the tap so the wait below checks for an increase rather than an
    // absolute count; stat gives 0 for a key not yet seen.
    final long clicks = stat("push-action:" + PushEvent.PULL_CLICK.getCode());
    notification.contentIntent.send();
    // Robolectric records the activity the PendingIntent started instead of launching it, so the
    // test reads and checks that intent.
    Intent opened = shadowOf(app()).getNextStartedActivity();
    assertEquals("21000008", opened.getData().getQueryParameter("newsId"));
    // Resolving through the package manager confirms that the intent's filters route it to
    // MainActivity.
    assertEquals(MainActivity.class.getName(),
        app().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    // Only creating MainActivity with the opened intent lets the PULL_CLICK report follow, which
    // the wait below expects.
    Robolectric.buildActivity(MainActivity.class, opened).create();
    waitUntil("the PULL_CLICK report", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return stat("push-action:" + PushEvent.PULL_CLICK.getCode()) > clicks;
      }
    });

    // The same baseline-then-increase pattern as the click; the delete intent is what fires when
    // the notification is dismissed.
    final long cancels = stat("push-action:" + PushEvent.PULL_CANCEL.getCode());
    notificationWithText("Danfo driver reviews: five stars, no brakes").deleteIntent.send();
    waitUntil("the PULL_CANCEL report", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return stat("push-action:" + PushEvent.PULL_CANCEL.getCode()) > cancels;
      }
    });
  }

  @Test
  public void pullDropsRowsOlderThanFifteenDaysAndExpiredMessagesAreNotKept() throws Exception {
    freshInstall(Robolectric.setupService(EvderenFirebaseMessagingService.class));
    final PullMessageDao dao = PushRepositoryProvider.getPushDatabase().pullMessageDao();
    // A single now serves both the backdated seeds and the expiry checks below.
    final long now = System.currentTimeMillis();
    ExecutorService db = Executors.newSingleThreadExecutor();
    try {
      db.submit(new Callable<Object>() {
        @Override
        public Object call() {
          // Sixteen and fourteen days sit on either side of a fifteen-day cutoff, so exactly one
          // of the two rows should go.
          dao.insert(shown("sixteen-days", now - 16 * DAY));
          dao.insert(shown("fourteen-days", now - 14 * DAY));
          return null;
        }
      }).get();

      // Subscribed, not awaited in place: the token lookup answers on the main looper.
      final TestObserver<List<PullMessage>> pull = PushRepositoryProvider.getPushRepository().pullMessages(null).test();
      // The pull has emitted once at least one value has reached the TestObserver.
      waitUntil("the pull", new Callable<Boolean>() {
        @Override
        public Boolean call() {
          return pull.valueCount() > 0;
        }
      });

      // After the pull, the 16-day row is gone, the 14-day row remains, and push-1 from the
      // backend's response has been stored.
      assertNull(db.submit(find(dao, "sixteen-days")).get());
      assertNotNull(db.submit(find(dao, "fourteen-days")).get());
      assertNotNull(db.submit(find(dao, "push-1")).get());
    } finally {
      // Shut down in finally so the executor thread ends even when an assertion fails.
      db.shutdown();
    }

    PullMessage message = shown("expiry", now);
    message.expireTime = now - 1;
    // expireTime one millisecond before now counts as expired, while expireTime 0 does not, so 0
    // reads as no expiry here.
    assertTrue(message.isExpired());
    message.expireTime = 0;
    assertFalse(message.isExpired());
  }

  /**
   * Builds a row with the given id and push time and status 2, the value the seeded rows use.
   */
  private static PullMessage shown(String id, long pushTime) {
    PullMessage message = new PullMessage();
    message.messageId = id;
    message.pushTime = pushTime;
    message.status = 2;
    return message;
  }

  /**
   * Wraps the lookup as a Callable so it runs on the test's executor rather than the main thread.
   */
  private static Callable<PullMessage> find(final PullMessageDao dao, final String id) {
    return new Callable<PullMessage>() {
      @Override
      public PullMessage call() {
        return dao.findByMessageId(id);
      }
    };
  }
}
