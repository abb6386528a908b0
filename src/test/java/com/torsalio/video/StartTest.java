/*
 * Drives the app's launch path under Robolectric against the in-process backend. launch() builds
 * SplashActivity from a launcher intent, idles the main looper, checks that the splash finished
 * with "launcher" as its source, and returns the intent it started for the test to inspect or
 * build. One test follows that intent into MainActivity and checks its two main tabs, the sidebar
 * and the home pager. Another repeats the launch with no active network, and a third drives the
 * two-press back exit. setUp gives every test a running backend and an ANDROID_ID.
 */
package com.torsalio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ad.manager.AdConfigManager;
import app.home.HomeTabFragment;
import app.home.sidebar.SidebarFragment;
import app.main.me.MeFragment;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.FragmentHomePagerVideoBinding;
import backend.BackendServer;

/**
 * Job U1: the launcher intent starts SplashActivity, which moves on to MainActivity and its home pager,
 * plus the start path's branches: the splash offline, and the two-step exit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Before
  public void setUp() {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "5d2f0a4c9e7b1e38");
  }

  /**
   * Advances the main looper's virtual clock by ms and runs the tasks due by then; no real time
   * passes.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** Starts SplashActivity as the launcher does and returns the activity it starts next. */
  private static Intent launch() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    // 500 ms of looper time lets the splash's delayed work finish and start its successor, which
    // the checks below depend on.
    idle(500);
    assertEquals("launcher", splash.getTraceData().getAppSource());
    assertTrue(splash.isFinishing());
    // Robolectric records started activities instead of launching them, so the caller gets the
    // intent and decides whether to build it.
    return shadowOf(splash).getNextStartedActivity();
  }

  @Test
  public void launcherOpensSplashThenHome() {
    // The work handler must exist once the application has been created from the manifest.
    assertNotNull(((EagleApplication) RuntimeEnvironment.getApplication()).getWorkHandler());
    Intent next = launch();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    idle(1000);
    // The binding is attached to the already inflated drawer root rather than inflating a new
    // layout.
    ActivityMainBinding binding = ActivityMainBinding.bind(main.findViewById(R.id.drawer_layout));
    assertEquals("HOME", binding.content.tabLayout.getTabAt(0).getText().toString());
    assertEquals("ME", binding.content.tabLayout.getTabAt(1).getText().toString());
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_frame) instanceof SidebarFragment);

    // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, so "f0" is
    // the first main page and "f1" the second.
    HomeTabFragment home = (HomeTabFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    FragmentHomePagerVideoBinding homeBinding = FragmentHomePagerVideoBinding.bind(home.requireView());
    assertEquals(2, homeBinding.tabLayout.getTabCount());
    assertEquals(0, homeBinding.vpHome.getCurrentItem());

    // Selecting the second main tab must move vpMain to item 1 and create the page tagged "f1".
    binding.content.tabLayout.getTabAt(1).select();
    idle(500);
    assertEquals(1, binding.content.vpMain.getCurrentItem());
    assertTrue(main.getSupportFragmentManager().findFragmentByTag("f1") instanceof MeFragment);
  }

  @Test
  public void offlineSplashSetsAdConfigAndMovesOn() {
    // Granted at install on a device; without it the app takes the network as connected.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network is how the shadow reports being offline.
    shadowOf(cm).setActiveNetworkInfo(null);
    long adConfigRequests = BackendServer.stats().getOrDefault("path:/s/ad/config/get", 0L);

    Intent next = launch();

    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
        AdConfigManager.getInstance().getConfig().getAppId());
    assertEquals(adConfigRequests, (long) BackendServer.stats().getOrDefault("path:/s/ad/config/get", 0L));
  }

  @Test
  public void backTwiceWithinTwoSecondsExits() throws Exception {
    // Built directly, without the splash, since only the back-press handling is under test.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(500);

    // The first press only shows the exit hint toast and keeps the activity running.
    main.onBackPressed();
    idle(100);
    assertFalse(main.isFinishing());
    assertEquals(main.getString(R.string.sure_exit), ShadowToast.getTextOfLatestToast());

    // Past two seconds the first press no longer counts.
    for (int i = 0; i < 40; i++) {
      // 40 rounds of 100 ms let about four seconds of real time pass, beyond the two-second
      // window, and the short idles keep the looper running meanwhile.
      Thread.sleep(100);
      idle(10);
    }
    // After the window has lapsed this press counts as a first press again.
    main.onBackPressed();
    idle(100);
    assertFalse(main.isFinishing());

    // A second press within the window finishes the activity.
    main.onBackPressed();
    idle(100);
    assertTrue(main.isFinishing());
  }
}
