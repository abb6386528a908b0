/*
 * Tests that with the backend stopped the app runs on its defaults. The first test follows the
 * launch path: SplashActivity's next intent builds MainActivity, which starts
 * GetGeneralConfigService, whose onHandleIntent runs on a worker thread. Remote Config values read
 * through SupportWrapper must then match the XML defaults. ReportActivity's WebView must load the
 * bundled report URL, and the stored general config must have updateVersion 1. The second test
 * checks per-country sections: a country and language pair with an entry gets them enabled, and a
 * pair without one gets disabled defaults.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torsalio.video.R;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.report.ReportActivity;
import com.torsalio.video.modules.service.GetGeneralConfigService;
import com.torsalio.video.modules.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import app.browser.BrowserFragment;
import app.check.task.CheckConfigTask;
import app.country.CountryHelper;
import app.eagle.db.EagleDao;
import app.support.SupportWrapper;
import app.testing.LooperWait;
import backend.BackendServer;

/** B8 with no network: Remote Config defaults (R.xml.remote_config_defaults) and the bundled general config. */
@RunWith(RobolectricTestRunner.class)
public class OfflineConfigTest {

  /**
   * Compared against the loaded URL with its query stripped, so per-page parameters such as newsId
   * do not matter.
   */
  private static final String BUNDLED_REPORT_URL = "https://i.videohub.example/h5/report/index.html";

  @Before
  public void setUp() {
    // Every request fails from here until tearDown restarts the backend.
    BackendServer.stop();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "0c0f1c2e3d4b5a69");
  }

  @After
  public void tearDown() {
    // Check results and the country helper are static and outlive a test, so they are cleared for
    // the next one.
    CheckConfigTask.getCheckResults().clear();
    CountryHelper.reset();
    BackendServer.start();
  }

  private static <T> T waitFor(Callable<T> value) throws Exception {
    return LooperWait.value("value", 200, 50, 30, value);
  }

  @Test
  public void offlineStartRunsOnTheDefaultsAndTheBundledReportUrl() throws Exception {
    // The same intent a launcher sends, aimed at SplashActivity.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    // Waits for the splash to start its next activity, and builds MainActivity from that very
    // intent.
    Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
    Robolectric.buildActivity(MainActivity.class, next).setup();
    // The service MainActivity started; it must be the general config service.
    Intent started = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    assertEquals(GetGeneralConfigService.class.getName(), started.getComponent().getClassName());
    GetGeneralConfigService service = Robolectric.buildIntentService(GetGeneralConfigService.class, started).create().get();
    // onHandleIntent is run on its own thread, as an IntentService would run it off the main
    // thread. join(20000) returns after 20 seconds even if the worker is still running.
    Thread worker = new Thread(() -> service.onHandleIntent(started));
    worker.start();
    worker.join(20000);

    // Remote Config: the fetch cannot reach Firebase, the XML defaults answer every key.
    CountryHelper.getInstance().selectCountryByCodes("GH", "en");
    assertEquals("LocalDefault", SupportWrapper.getPoolConfig().group);
    assertEquals("LocalDefault", SupportWrapper.getFirebaseAbConfig().group);
    assertEquals(Arrays.asList("public_profile", "email"), SupportWrapper.getFeatureConfig().loginPermissions);
    assertEquals(45, SupportWrapper.getInsideConfig().noticeDuration);
    assertFalse(SupportWrapper.getInsideConfig().offlineVideo.enabled);
    assertFalse(SupportWrapper.getFilterEventsConfig().isFilter);
    assertTrue(SupportWrapper.getCountryConfig().enabled);
    assertFalse(SupportWrapper.isCountryAllowed());

    // General config: E20 failed, the report screen loads the bundled config's report URL.
    ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent(Intent.ACTION_VIEW,
        Uri.parse("evderen://com.torsalio.video/report?newsId=n7"))).setup().get();
    BrowserFragment fragment = waitFor(() -> (BrowserFragment) report.getSupportFragmentManager().findFragmentById(R.id.fl_base));
    Uri loaded = Uri.parse(waitFor(() -> shadowOf(fragment.webView).getLastLoadedUrl()));
    // clearQuery() drops the appended parameters, so only scheme, host and path are compared with
    // the bundled URL.
    assertEquals(BUNDLED_REPORT_URL, loaded.buildUpon().clearQuery().build().toString());
    // The general config in EagleDao is the one with updateVersion 1, since the fetch could not
    // reach the backend.
    assertEquals(1, EagleDao.getInstance().getGeneralConfig().updateVersion);
  }

  @Test
  public void countrySectionsFallBackWhenNoEntryMatches() {
    // Egypt in Arabic has an entry, so its sections are enabled.
    CountryHelper.getInstance().selectCountryByCodes("EG", "ar");
    assertTrue(SupportWrapper.getCountryConfig().enabled);
    assertTrue(SupportWrapper.getFeatureMapConfig().enabled);

    // Language must match too: Egypt in English has no entry, so each section is a new default.
    CountryHelper.getInstance().selectCountryByCodes("EG", "en");
    assertFalse(SupportWrapper.getCountryConfig().enabled);
    assertFalse(SupportWrapper.getTrackingConfig().enabled);
    assertFalse(SupportWrapper.getFeatureMapConfig().enabled);
  }
}
