/*
 * Checks, against the in-process backend, that a freshly registered account with no saved
 * preferences gets the preference dialog on the home screen. Saving the dialog sends the checked
 * regions and raises a start event and then a success event, and a later start neither shows the
 * dialog nor queries the server again. Preferences already on the server keep the dialog away.
 * setUp starts the backend, gives the device an ANDROID_ID, registers a new account and subscribes
 * this instance to the default EventBus, so the three @Subscribe methods append to events in the
 * order the save events arrive.
 */
package app.userpref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.torsalio.video.R;
import com.torsalio.video.app.preference.UserPreferenceDialogFragment;
import com.torsalio.video.entities.UserPreferences;
import com.torsalio.video.modules.home.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.account.AccountFactory;
import app.prefs.PrefsUtil;
import app.testing.LooperWait;
import app.trace.source.SourceBean;
import backend.BackendServer;
import video.event.PreferenceSaveFailedEvent;
import video.event.PreferenceSaveStartEvent;
import video.event.PreferenceSaveSuccessEvent;

/** U20: on the home screen's start the DialogQueue offers the preference dialog while none is chosen. */
@RunWith(RobolectricTestRunner.class)
public class UserPreferenceTest {
  /**
   * Fragment-manager tag the dialog is found by; a null lookup means it is not shown or has been
   * dismissed.
   */
  private static final String TAG = "UserPreferenceDialogFragment";
  /**
   * Synchronized because EventBus's default posting mode calls subscribers on the posting thread,
   * which may differ from the thread polling this list.
   */
  public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

  @Before
  public void setUp() {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "7e1f00d2c3b4a596");
    // A fresh account: the server has no preferences for it.
    AccountFactory.createRepository().silentRegister("pref-" + System.nanoTime() % 1000000, new SourceBean()).blockingFirst();
    // Registration must come before the test body so the save's start event is not missed;
    // EventBus needs at least one @Subscribe method on the object, which the three below provide.
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    // Without this the default bus keeps holding this test instance and would feed later tests'
    // events into it.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onStart(PreferenceSaveStartEvent e) {
    events.add("start");
  }

  @Subscribe
  public void onSuccess(PreferenceSaveSuccessEvent e) {
    events.add("success");
  }

  @Subscribe
  public void onFailed(PreferenceSaveFailedEvent e) {
    events.add("failed");
  }

  private static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
    // Polls the condition through LooperWait with this class's fixed tuning numbers; the label
    // names what was awaited if it never becomes true.
    LooperWait.until(what, 400, 50, 25, condition);
  }

  private static long e7() {
    // Number of requests the backend has seen on the preference path, 0 before the first; tests
    // compare before and after values, never absolute ones.
    return BackendServer.stats().getOrDefault("path:/meow/user/preference", 0L);
  }

  private static List<Integer> serverRegions() {
    // Reads the stored favourite regions back from the server, blocking until the repository
    // answers.
    return AccountFactory.createRepository().getUserPreference2().blockingFirst().getFavorRegions();
  }

  @Test
  public void firstStartShowsTheDialogSavingSendsTheChoiceAndItDoesNotShowAgain() throws Exception {
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitUntil("the preference dialog", () -> {
      UserPreferenceDialogFragment f = (UserPreferenceDialogFragment) main.getSupportFragmentManager().findFragmentByTag(TAG);
      return f != null && f.getView() != null;
    });
    final UserPreferenceDialogFragment dialog =
        (UserPreferenceDialogFragment) main.getSupportFragmentManager().findFragmentByTag(TAG);
    dialog.cb_region_asian.setChecked(true);
    dialog.cb_region_american.setChecked(true);
    dialog.getView().findViewById(R.id.btn_start).performClick();

    // Exactly two events are expected; a failed save would show up as "failed" in the list
    // compared next.
    waitUntil("the save events", () -> events.size() == 2);
    assertEquals(Arrays.asList("start", "success"), events);
    assertEquals(Arrays.asList(2, 4), serverRegions());
    // The label ties the dialog's removal to its flip, so it is awaited rather than asserted at
    // once.
    waitUntil("the dialog to close after its flip", () -> main.getSupportFragmentManager().findFragmentByTag(TAG) == null);

    // The next start neither asks the server nor shows the dialog.
    long asked = e7();
    MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
    // idleFor advances only the looper's virtual clock; the real sleep lets background work
    // finish, and the last idle runs whatever it posted back.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(again.getSupportFragmentManager().findFragmentByTag(TAG));
    // An unchanged counter proves the second start made no preference request at all.
    assertEquals(asked, e7());
  }

  @Test
  public void preferencesAlreadyOnTheServerKeepTheDialogAway() throws Exception {
    // Stores preferences for the account before MainActivity starts.
    AccountFactory.createRepository().saveUserPreference2(new UserPreferences(Arrays.asList(0), Arrays.asList(3))).blockingFirst();
    final long asked = e7();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Waiting for the counter to grow makes sure the check has run, so the missing dialog is a
    // result and not just a check that has not happened yet.
    waitUntil("the preference check", () -> e7() > asked);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(main.getSupportFragmentManager().findFragmentByTag(TAG));
    // The stored show flag, read with false as its default, must still be false.
    assertFalse(PrefsUtil.getBoolean2("eagle_SharedPreferences_file", "account_preference_select_show_key", false));
  }
}
