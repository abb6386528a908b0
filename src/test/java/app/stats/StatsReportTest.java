/*
 * Checks the app's statistics pipeline end to end against the in-process backend. setUp resets the
 * StatsManager singleton, starts ProcessLifecycleOwner, the backend and a fixed Android id.
 * launch() walks the launcher path from SplashActivity to MainActivity. One test clicks a sidebar
 * item and checks the gzip protobuf row with its headers. Another stops the backend so batches
 * fall back to report.db, then restarts it and flushes the cache. A third feeds filterEvents
 * through Remote Config defaults into a BaseStatsManager whose Firebase call is captured. The last
 * checks an ad click and MainActivity's use time.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.google.android.gms.tasks.Task;
import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.common.FilterEventsConfig;
import com.obvelia.stats.local.db.ReportDatabase;
import com.torsalio.video.R;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.splash.SplashActivity;
import com.torsalio.video.net.ReportRequestManger;
import com.torsalio.video.net.helper.OldReportApiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.ad.type.AdSource;
import app.ad.type.PageType;
import app.ads.stats.AdStatsReporter;
import app.config.client.CacheClient;
import app.config.client.RemoteConfigClient;
import app.home.sidebar.SidebarFragment;
import app.report.event.SlideMenuEvents;
import app.stats.event.StatsManager;
import app.support.SupportWrapper;
import app.testing.LooperWait;
import app.trace.source.SourceBean;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.NavMeBinding;
import app.util.DeviceInfo;
import backend.BackendServer;

/**
 * B6: events from the screens go through StatsManager to E24 as gzip'd protobuf, stay in report.db
 * while the server is unreachable, skip Firebase when filterEvents names them; ad stats reach E23
 * and page use time E19.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsReportTest {

  /**
   * The Android id written in setUp; the ad test compares the E23 row's dpid with this constant.
   */
  private static final String ANDROID_ID = "5b1a7e0c3d9f2a64";

  @Before
  public void setUp() throws Exception {
    // Each test gets a StatsManager (and handler thread) of its own, as a new process would: the
    // one an earlier test made may have died in Robolectric's reset between tests.
    Field instance = StatsManager.class.getDeclaredField("instance");
    // setAccessible lets the static field be written whatever its modifier; set(null, null) uses a
    // null target because the field is static, so the next getInstance builds a fresh manager.
    instance.setAccessible(true);
    instance.set(null, null);
    // On a device this manifest provider starts ProcessLifecycleOwner; Robolectric runs no providers.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, ANDROID_ID);
  }

  /**
   * Moves the main looper's clock on by ms and runs every task that falls due in that time.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * 300 rounds of 20 ms looper time and 30 ms real sleep, giving up after about 9 s of sleep and 6
   * s of looper time.
   */
  private static void await(String what, Callable<Boolean> cond) throws Exception {
    LooperWait.until(what, 300, 20, 30, cond);
  }

  /** The E24 rows with this event name. */
  private static List<Map<String, Object>> sent(String event) {
    // Returns an empty list when no E24 row has this event, so callers can test isEmpty or size.
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> row : BackendServer.reports("report-v2")) {
      if (event.equals(row.get("event"))) {
        out.add(row);
      }
    }
    return out;
  }

  /** The batches in report.db, joined (Room refuses the main thread). */
  private static String cached() throws Exception {
    // The query runs on a new thread and get() blocks the caller until it is done. The cursor is
    // closed by try-with-resources, and batches are joined with no separator, so callers only use
    // contains.
    FutureTask<String> task = new FutureTask<>(() -> {
      StringBuilder out = new StringBuilder();
      try (Cursor c = ReportDatabase.getInstance(RuntimeEnvironment.getApplication()).query("SELECT content FROM report", null)) {
        while (c.moveToNext()) {
          out.append(c.getString(0));
        }
      }
      return out.toString();
    });
    new Thread(task).start();
    return task.get();
  }

  /** The launcher starts SplashActivity (which sets up the ad config) and then MainActivity. */
  private static ActivityController<MainActivity> launch() {
    // A MAIN/LAUNCHER intent makes the app see a launcher start, which the tests later find as
    // appSource "launcher".
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    // Half a second of looper time lets the splash start its next activity, whose intent is then
    // reused for MainActivity.
    idle(500);
    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    // The splash is torn down before MainActivity is set up, in the order a device would run them.
    splash.pause().stop().destroy();
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
    idle(1000);
    return main;
  }

  @Test
  public void screenEventsReachReportV2AsProtobuf() throws Exception {
    ActivityController<MainActivity> controller = launch();
    MainActivity main = controller.get();
    ActivityMainBinding binding = ActivityMainBinding.bind(main.findViewById(R.id.drawer_layout));
    SidebarFragment sidebar = (SidebarFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
    // The sidebar opens from the END edge; the second of idle time below lets it settle before its
    // view is clicked.
    binding.drawerLayout.openDrawer(GravityCompat.END);
    idle(1000);
    // Clicking the personal-storage entry is the action expected to log slide_manage_storage.
    NavMeBinding.bind(sidebar.requireView()).navPersonalStorage.performClick();
    idle(500);

    // The app goes to the background: ProcessLifecycleOwner's pause flushes the queued events.
    controller.pause().stop();
    await("slide_manage_storage at E24", () -> !sent("slide_manage_storage").isEmpty());

    Map<String, Object> row = sent("slide_manage_storage").get(0);
    assertEquals("app", row.get("pageEnv"));
    assertEquals("launcher", row.get("appSource"));
    // The timestamp is cast to Long, so the backend's decoded row has to hold it as a Long for
    // this check.
    assertTrue((Long) row.get("timestamp") > 0);
    @SuppressWarnings("unchecked")
    Map<String, String> headers = (Map<String, String>) row.get("headers");
    assertEquals("application/octet-stream", headers.get("content-type"));
    assertEquals("gzip", headers.get("content-encoding"));
    assertEquals(DeviceInfo.getAndroidId(), headers.get("dpid"));
    assertEquals("android", headers.get("platform"));
    assertEquals(DeviceInfo.getVersionName(), headers.get("vername"));
    controller.destroy();
  }

  @Test
  public void unsentBatchesStayInReportDbUntilTheNextFlush() throws Exception {
    // With the backend stopped, each flush below fails and its batch is left in report.db.
    BackendServer.stop();
    SlideMenuEvents.reportSlideFollowList(new SourceBean());
    StatsManager.getInstance().notifyReportEvents();
    await("the first failed batch in report.db", () -> cached().contains("slide_follow_list"));
    // The second event is flushed on its own, so report.db holds two separate batches.
    SlideMenuEvents.reportSlideCommentList(new SourceBean());
    StatsManager.getInstance().notifyReportEvents();
    await("the second failed batch in report.db", () -> cached().contains("slide_comment_list"));

    // One flush sends the cached batches one after another, each deleted once the server took it.
    BackendServer.start();
    StatsManager.getInstance().notifyReportCacheEvents();
    // Done only when both events have arrived and no slide_ batch is left in report.db, meaning
    // each was deleted after it was sent.
    await("both cached batches at E24", () -> sent("slide_follow_list").size() + sent("slide_comment_list").size() == 2
        && !cached().contains("slide_"));
    // The extra 300 ms gives a repeated send time to show up, which would make one of the counts
    // 2.
    Thread.sleep(300);
    assertEquals(1, sent("slide_follow_list").size());
    assertEquals(1, sent("slide_comment_list").size());
  }

  @Test
  public void filterEventsKeepsNamedEventsFromFirebase() throws Exception {
    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    // A copy of the XML defaults keeps every other key; only filterEvents changes, with isFilter
    // true and slide_follow_list as its one named event.
    Map<String, Object> defaults = new HashMap<String, Object>(
        DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults));
    defaults.put("filterEvents", "{\"isFilter\":true,\"events\":[\"slide_follow_list\"]}");
    RemoteConfigClient.getInstance();
    Task<Void> set = config.setDefaultsAsync(defaults);
    try {
      // Each round clears CacheClient so getFilterEventsConfig reads the config again instead of
      // returning a cached value.
      await("the filterEvents value", () -> {
        CacheClient.clearCache();
        return set.isComplete() && SupportWrapper.getFilterEventsConfig().isFilter;
      });
      // StatsManager's own handler, with Firebase observed.
      List<String> logged = Collections.synchronizedList(new ArrayList<String>());
      // The subclass takes the filter from SupportWrapper and the id from DeviceInfo, and records
      // each Firebase call as "event:dpid" instead of sending it.
      BaseStatsManager stats = new BaseStatsManager(ReportRequestManger.getInstance(), OldReportApiHelper.instance()) {
        @Override public FilterEventsConfig getFilterEventsConfig() {
          return SupportWrapper.getFilterEventsConfig();
        }

        @Override public String getAndroidId() {
          return DeviceInfo.getAndroidId();
        }

        @Override public void reportFirebase(EventBean event) {
          logged.add(event.getEvent() + ":" + event.getArgs().getString("dpid"));
        }
      };
      // Two slide_follow_list events around one slide_comment_list: only the event the filter does
      // not name should reach reportFirebase.
      stats.onEvent(new BaseStatsManager.EventBean.Builder().setEvent("slide_follow_list").build());
      stats.onEvent(new BaseStatsManager.EventBean.Builder().setEvent("slide_comment_list").build());
      stats.onEvent(new BaseStatsManager.EventBean.Builder().setEvent("slide_follow_list").build());
      String dpid = DeviceInfo.getAndroidId();
      await("slide_comment_list at Firebase", () -> logged.contains("slide_comment_list:" + dpid));
      // The pause gives any late slide_follow_list a chance to arrive, so the exact-list assertion
      // below would catch it.
      Thread.sleep(200);
      assertEquals(Collections.singletonList("slide_comment_list:" + dpid), logged);
    } finally {
      // The finally block restores the XML defaults, idles for the task and clears the cache, so
      // later tests do not see the filter.
      config.setDefaultsAsync(R.xml.remote_config_defaults);
      idle(100);
      CacheClient.clearCache();
    }
  }

  @Test
  public void adStatsReachE23AndUseTimeE19() throws Exception {
    ActivityController<MainActivity> controller = launch();
    AdStatsReporter.reportClick(PageType.VIDEO_FEED, AdSource.ADMOB, null, true);
    // row returns the first E23 row whose cmd is click, or null while none has arrived.
    await("the ad click at E23", () -> row("meow-report", "cmd", "click") != null);
    Map<String, Object> click = row("meow-report", "cmd", "click");
    // The extend map is compared through its string form, which here has ad_module before
    // ad_channel.
    assertEquals("{ad_module=video, ad_channel=AdMob}", String.valueOf(click.get("extend")));
    assertEquals(ANDROID_ID, click.get("dpid"));
    assertEquals("application/json", header(click, "content-type"));
    assertEquals("gzip", header(click, "content-encoding"));

    // Leaving MainActivity ends its page timer; the timers go out after 20 s.
    controller.pause();
    // 21 s of looper time passes the 20 s flush interval with a second to spare.
    idle(21000);
    await("MainActivity's use time at E19", () -> !BackendServer.reports("app-duration").isEmpty());
    // A use-time row belongs to MainActivity when both sc and sn equal its route source; the loop
    // keeps the last such row.
    String page = controller.get().getTraceData().getRouteSource();
    Map<String, Object> time = null;
    for (Map<String, Object> row : BackendServer.reports("app-duration")) {
      if (page.equals(row.get("sc")) && page.equals(row.get("sn"))) {
        time = row;
      }
    }
    // The whole E19 list is the failure message, so a mismatch shows every row received.
    assertNotNull(BackendServer.reports("app-duration").toString(), time);
    assertEquals("launcher", time.get("as"));
    assertTrue(String.valueOf(time), ((Number) time.get("ms")).longValue() > 0);
    assertEquals("NG", header(time, "country"));
    controller.stop().destroy();
  }

  /**
   * Returns the first row of the named report whose key equals value, or null if there is none.
   */
  private static Map<String, Object> row(String report, String key, String value) {
    for (Map<String, Object> row : BackendServer.reports(report)) {
      if (value.equals(row.get(key))) {
        return row;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private static String header(Map<String, Object> row, String name) {
    // The headers entry is cast unchecked to a string map; a row without headers gives a
    // NullPointerException here.
    return ((Map<String, String>) row.get("headers")).get(name);
  }
}
