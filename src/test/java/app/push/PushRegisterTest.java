/*
 * Checks that onNewToken on the Firebase messaging service leads to a registration at the backend,
 * found by device key. The registration must carry the new token, the ON_NEW_TOKEN code as a
 * string, the app's package name and push_sdk "7".
 */
package app.push;

import static app.push.PushTestSupport.registration;
import static app.push.PushTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.torsalio.video.modules.push.firebase.EvderenFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import push.event.PushEvent;

/** B4: a new FCM token is registered on the server. */
@RunWith(RobolectricTestRunner.class)
public class PushRegisterTest {

  @Before
  public void setUp() {
    BackendServer.start();
    PushTestSupport.deviceKey();
  }

  @Test
  public void newTokenIsRegistered() throws Exception {
    // The nanoTime suffix keeps the token unique, so only this call can satisfy the wait.
    final String token = "tok-register-" + System.nanoTime();
    Robolectric.setupService(EvderenFirebaseMessagingService.class).onNewToken(token);
    waitUntil("the registration", new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return registration() != null && token.equals(registration().get("device_token"));
      }
    });
    Map<String, Object> registration = registration();
    // The action is compared as a string, so the event code is turned into its decimal text first.
    assertEquals(String.valueOf(PushEvent.ON_NEW_TOKEN.getCode()), registration.get("action"));
    assertEquals("com.torsalio.video", registration.get("package_name"));
    assertEquals("7", registration.get("push_sdk"));
  }
}
