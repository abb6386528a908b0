/*
 * Tests the update prompt that the home screen's dialog queue shows after an E6 check. publish()
 * puts an update record into the backend store and remembers the first record it replaced, which
 * tearDown puts back. start() builds MainActivity, waits until the checkUpdate path counter rises,
 * then lets replies settle and returns the fragment tagged UpdateDialog.TAG. setUp registers a
 * Play Store activity for market: links so the OK button's intent resolves. Across the tests: a
 * normal update shows at most once a day through lastNorUpDlgDisTime, and a forced one shows on
 * every start with the cancel button gone. The update waits behind the user-preference dialog.
 */
package app.update.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torsalio.video.R;
import com.torsalio.video.modules.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.account.AccountFactory;
import app.prefs.PrefsUtil;
import app.testing.Fragments;
import app.testing.LooperWait;
import app.trace.source.SourceBean;
import backend.BackendServer;

/** U21: the DialogQueue's UpdateChecker asks E6 and prompts for a newer version, once a day unless forced. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
  private static final String PREFS = "eagle_SharedPreferences_file";
  private static final String STORE = "market://details?id=com.torsalio.video";
  /**
   * The update the backend held before this test's first publish, or null if publish was never
   * called.
   */
  private Map<String, Object> previous;

  @Before
  public void setUp() throws Exception {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "3c4d5e6f708192a3");
    // The device's Play Store takes market links.
    ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
    // Adds an activity with a VIEW/DEFAULT filter for the market scheme, so the shadow package
    // manager resolves market: intents.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("market");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
  }

  @After
  public void tearDown() {
    if (previous != null) {
      // Restores the backend's original update record so later tests start from it.
      BackendServer.current().store().publishUpdate(previous);
    }
  }

  private void publish(int versionCode, boolean force) {
    Map<String, Object> update = new LinkedHashMap<>();
    update.put("clientVersionCode", versionCode);
    // The version name is derived from the code, for example 1007109 - 1007000 = 109, giving
    // "V1.7.109".
    update.put("clientVersionName", "V1.7." + (versionCode - 1007000));
    update.put("desc", "Faster start");
    update.put("forceUpdate", force);
    update.put("appUrl", STORE);
    Map<String, Object> old = BackendServer.current().store().publishUpdate(update);
    // Only the first replaced record is kept; later calls in the same test return this test's own
    // records.
    if (previous == null) {
      previous = old;
    }
  }

  private static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
    // 400 rounds of 50 ms looper time and 25 ms real sleep, giving up after about 10 s of sleep.
    LooperWait.until(what, 400, 50, 25, condition);
  }

  private static long e6() {
    // Counts requests the backend saw on the checkUpdate path, 0 before the first.
    return BackendServer.stats().getOrDefault("path:/meow/config/checkUpdate", 0L);
  }

  /** Starts the home screen and returns the update dialog it shows, or null once E6 has answered without one. */
  private static Fragment start() throws Exception {
    // Reading the count first means only the check made by this start satisfies the wait.
    final long asked = e6();
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitUntil("the update check", () -> e6() > asked);
    // Looper time, a real sleep, then another idle let a reply from a background thread post to
    // the main thread and run there before the lookup.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    return main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.TAG);
  }

  private static void noPreferenceDialog() {
    // Marking the preference prompt as shown keeps it out of the queue; the queue test skips this
    // call and meets that dialog first.
    PrefsUtil.putBoolean(PREFS, "account_preference_select_show_key", true);
  }

  @Test
  public void newerVersionShowsOnceADayAndItsButtonOpensTheStore() throws Exception {
    noPreferenceDialog();
    publish(1007109, false);
    Fragment dialog = start();
    assertNotNull(dialog);
    // Showing a normal update records its display time, which the same-day check reads.
    assertTrue(PrefsUtil.getLong2(PREFS, "lastNorUpDlgDisTime", 0L) > 0);
    dialog.getView().findViewById(R.id.tv_update_ok_btn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(STORE, opened.getDataString());
    // Either still being removed or already gone counts as closed after the OK click.
    assertTrue(dialog.isRemoving() || !dialog.isAdded());

    // The same day: asked again, not shown.
    assertNull(start());
    // A day later it shows again.
    PrefsUtil.putLong(PREFS, "lastNorUpDlgDisTime", System.currentTimeMillis() - 86400000L * 2);
    assertNotNull(start());
  }

  @Test
  public void forcedUpdateShowsEveryTimeWithNoWayOutAndTheSameVersionNever() throws Exception {
    noPreferenceDialog();
    publish(1007108, true);
    // A forced record with code 1007108 still produces no dialog, so forceUpdate alone does not
    // bring the prompt.
    assertNull(start());

    publish(1007200, true);
    Fragment dialog = start();
    assertNotNull(dialog);
    // The forced dialog hides its cancel button, leaving the store button as the only way on.
    assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_update_cancel_btn).getVisibility());
    assertNotNull(start());
    // Forced showings leave lastNorUpDlgDisTime at 0, so they never start the once-a-day wait.
    assertEquals(0L, PrefsUtil.getLong2(PREFS, "lastNorUpDlgDisTime", 0L));
  }

  @Test
  public void theQueueShowsTheUpdateOnlyAfterThePreferenceDialogCloses() throws Exception {
    // The modulo keeps the name's numeric suffix to at most six digits; this test does not call
    // noPreferenceDialog.
    AccountFactory.createRepository().silentRegister("upd-" + System.nanoTime() % 1000000, new SourceBean()).blockingFirst();
    publish(1007109, false);
    final long asked = e6();
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitUntil("the preference dialog", () ->
        main.getSupportFragmentManager().findFragmentByTag("UserPreferenceDialogFragment") != null);
    waitUntil("the update check", () -> e6() > asked);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Even after E6 has answered, no update dialog is shown while the preference dialog is open.
    assertNull(main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.TAG));

    ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
        .findFragmentByTag("UserPreferenceDialogFragment")).dismiss();
    // The queue shows the next dialog under the closed one's tag.
    waitUntil("the update dialog", () -> Fragments.find(main.getSupportFragmentManager(), UpdateDialog.class) != null);
  }
}
