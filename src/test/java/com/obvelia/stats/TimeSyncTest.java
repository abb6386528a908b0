package com.obvelia.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;

import com.instacart.library.truetime.TrueTimeRx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.report.event.SlideMenuEvents;
import app.stats.event.StatsManager;
import app.testing.LooperWait;
import app.trace.source.SourceBean;
import backend.BackendServer;

/**
 * B10: StatsContentProvider syncs TrueTime with pool.ntp.org (the backend's SNTP side); stats
 * events carry the clock's time before the sync and the NTP time after it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

  private static final long DAY = TimeUnit.DAYS.toMillis(1);

  private static void await(String what, Callable<Boolean> cond) throws Exception {
    LooperWait.until(what, 300, 20, 30, cond);
  }

  /** Sends one slide_manage_storage event and returns its timestamp as E24 decoded it. */
  private static long sentTimestamp(final int n) throws Exception {
    SlideMenuEvents.reportSlideManageStorage(new SourceBean());
    StatsManager.getInstance().notifyReportEvents();
    await("event " + n + " at E24", () -> BackendServer.reports("report-v2").size() >= n);
    List<Map<String, Object>> rows = BackendServer.reports("report-v2");
    assertEquals("slide_manage_storage", rows.get(n - 1).get("event"));
    return ((Number) rows.get(n - 1).get("timestamp")).longValue();
  }

  @Test
  public void eventsTakeTheNtpTimeOnceSyncedAndTheClockBefore() throws Exception {
    BackendServer.start();
    BackendServer.clockOffsetMs = DAY;
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "7c2d9e41a0b3f658");

    assertFalse(TrueTimeRx.isInitialized());
    assertEquals(System.currentTimeMillis(), sentTimestamp(1), 60_000);

    // On a device Android creates the provider at process start.
    Robolectric.setupContentProvider(StatsContentProvider.class);
    await("the NTP sync", TrueTimeRx::isInitialized);
    assertEquals(System.currentTimeMillis() + DAY, sentTimestamp(2), 60_000);
  }
}
