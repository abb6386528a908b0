/*
 * Hands FCM data messages straight to the messaging service's onMessageReceived and checks what
 * the app does: a type 4 message starts a pop-up activity chosen by its style, a type 1 message
 * posts a notification. Started activities are read from the application's shadow, and server-side
 * effects are read as request counters through stat and polled with waitUntil. The pop-up tests
 * build the started activity from its intent to check the title, the banner ratio and click
 * handling.
 */
package app.push;

import static app.push.PushTestSupport.app;
import static app.push.PushTestSupport.fcm;
import static app.push.PushTestSupport.notificationWithText;
import static app.push.PushTestSupport.stat;
import static app.push.PushTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.torsalio.video.modules.push.firebase.EvderenFirebaseMessagingService;
import com.torsalio.video.modules.pushnew.show.pop.common.PopCommonActivity;
import com.torsalio.video.modules.pushnew.show.pop.user.PopUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.trace.source.SourceBean;
import backend.BackendServer;

/** B1: FCM data messages: type 4 through the pipeline to the pop-up of its style, type 1 as a notification. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageTest {

  // A query of its own keeps the banner out of Glide's caches, so loading it is a request.
  private static final String BANNER = "https://i.videohub.example/media/cover/21000008.png?pop=" + System.nanoTime();

  @Before
  public void setUp() {
    // The backend and device key are set before each test; each test sets up its own service.
    BackendServer.start();
    PushTestSupport.deviceKey();
  }

  /**
   * Builds a type 4 message whose fields are all fixed except style and uid, so each test picks
   * the pop-up variant and the user it targets.
   */
  private static RemoteMessage pop(String style, String uid) {
    return fcm("type", "4", "job", "job-" + style, "messageType", "8", "style", style, "showForeground", "true",
        "moduleType", "0", "track", "{\"newsId\":\"21000008\"}", "data_title", "Weekend dance-off",
        "data_setting", "false", "data_location", "0", "data_banner_dimension_ratio", "w,16:9",
        "data_banner_url", BANNER, "data_uid", uid, "data_deeplink", "evderen://com.torsalio.video/home?newsId=21000008");
  }

  @Test
  public void style6OpensCommonPopWhoseBannerOpensTheLinkAndReportsTheClick() throws Exception {
    EvderenFirebaseMessagingService service = Robolectric.setupService(EvderenFirebaseMessagingService.class);
    // Style 6 is sent with an empty uid.
    service.onMessageReceived(pop("6", ""));

    Intent started = shadowOf(app()).getNextStartedActivity();
    assertEquals(PopCommonActivity.class.getName(), started.getComponent().getClassName());
    // The banner counter is read before the pop-up is built, so the wait below only passes for a
    // request this pop-up makes.
    final long bannerLoads = stat("path:/media/cover/21000008.png");
    PopCommonActivity pop = Robolectric.buildActivity(PopCommonActivity.class, started).setup().get();
    assertEquals("Weekend dance-off", pop.mPopTitle.getText().toString());
    // The ratio string from data_banner_dimension_ratio is applied to the banner's layout params.
    assertEquals("w,16:9", ((ConstraintLayout.LayoutParams) pop.mPopBackgroundImageView.getLayoutParams()).dimensionRatio);
    waitUntil("the banner request", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return stat("path:/media/cover/21000008.png") > bannerLoads;
      }
    });

    // A banner click must start the deep link carrying newsId 21000008 and then raise the
    // push-action:4 counter.
    final long clicks = stat("push-action:4");
    pop.mPopBackgroundImageView.performClick();
    assertEquals("21000008", shadowOf(app()).getNextStartedActivity().getData().getQueryParameter("newsId"));
    waitUntil("the FCM_CLICK report", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return stat("push-action:4") > clicks;
      }
    });
  }

  @Test
  public void smallImageMessageIsPostedAsNotification() throws Exception {
    // A type 1 message carries its text and link inside the extra JSON string; the notification is
    // found by that text.
    Robolectric.setupService(EvderenFirebaseMessagingService.class).onMessageReceived(fcm("type", "1", "push_id", "p-1",
        "extra", "{\"content\":\"Danfo driver reviews\",\"link\":\"evderen://com.torsalio.video/home?newsId=21000003\"}"));
    waitUntil("the small-image notification", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return notificationWithText("Danfo driver reviews") != null;
      }
    });
  }

  @Test
  public void style7OpensUserPopOnlyForTheSignedInUserItNames() throws Exception {
    EvderenFirebaseMessagingService service = Robolectric.setupService(EvderenFirebaseMessagingService.class);
    // Registration makes this account the signed-in user, and its sid is what the matching message
    // names as uid.
    Account2 account = AccountFactory.createRepository().silentRegister("pop-user-" + System.nanoTime(), new SourceBean())
        .blockingFirst();

    try {
      // A uid naming another user starts nothing.
      service.onMessageReceived(pop("7", "someone-else"));
      assertNull(shadowOf(app()).getNextStartedActivity());

      service.onMessageReceived(pop("7", account.sid));
      assertEquals(PopUserActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    } finally {
      // Logging out in finally clears the signed-in state even when an assertion fails.
      AccountFactory.createRepository().logout().blockingFirst();
    }
  }
}
