/*
 * Checks the general config in two stages. First, CheckConfigTask and CheckMemoryTask run to
 * completion and leave version 1 in EagleDao. Then MainActivity is built and must start
 * GetGeneralConfigService, whose onHandleIntent stores version 2 from the local BackendServer.
 * ItemStateCache is shared between the stages: its lastAction is checked after each stage, and at
 * the end both it and currentTag must match the stored config.
 */
package com.torsalio.video.modules.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.torsalio.video.modules.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.cache.ItemStateCache;
import app.check.task.CheckConfigTask;
import app.check.task.CheckMemoryTask;
import app.config.bean.AppConfig;
import app.eagle.db.EagleDao;
import backend.BackendServer;

/** B8: the bundled general config, then the home screen's GetGeneralConfigService storing the server's newer one (E20). */
@RunWith(RobolectricTestRunner.class)
public class GeneralConfigTest {

  @Before
  public void setUp() {
    BackendServer.start();
    // A fixed ANDROID_ID means any code reading Settings.Secure.ANDROID_ID sees the same value on
    // every run.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "5e6f7a8b9c0d1e2f");
  }

  @After
  public void tearDown() {
    // As MainActivity.onDestroy: the next screen reloads ItemStateCache from its own database.
    CheckConfigTask.getCheckResults().clear();
  }

  @Test
  public void bundledConfigFirstThenTheServersNewerOneFromTheHomeScreensService() throws Exception {
    // blockingFirst blocks the test thread until each task emits, so both tasks have finished
    // before the stored config and ItemStateCache are read.
    assertEquals(200, new CheckConfigTask().toObservable().blockingFirst().code);
    assertEquals(200, new CheckMemoryTask().toObservable().blockingFirst().code);
    assertEquals("https://i.videohub.example/h5/report/index.html", ItemStateCache.lastAction);
    assertEquals(1, EagleDao.getInstance().getGeneralConfig().updateVersion);

    Robolectric.buildActivity(MainActivity.class).setup();
    // Polls at most 100 times. Each pass sleeps 20 ms of real time and advances the paused main
    // looper by 20 ms, so the wait ends after about 2 s of each. If no service is ever started,
    // started stays null and the class-name assertion below throws NullPointerException.
    Intent started = null;
    for (int i = 0; i < 100 && started == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }
    assertEquals(GetGeneralConfigService.class.getName(), started.getComponent().getClassName());

    final GetGeneralConfigService service = Robolectric.buildIntentService(GetGeneralConfigService.class, started).create().get();
    // started is reassigned inside the loop, so the lambda needs this final copy.
    final Intent intent = started;
    // onHandleIntent runs off the test thread, as an IntentService's work would. join gives up
    // after 20 s, and the assertions below run either way.
    Thread worker = new Thread(() -> service.onHandleIntent(intent));
    worker.start();
    worker.join(20000);

    AppConfig stored = EagleDao.getInstance().getGeneralConfig();
    // The server's config carries updateVersion 2 and replaces version 1. ItemStateCache now holds
    // that config's reportUrl and authorHomeUrl.
    assertEquals(2, stored.updateVersion);
    assertEquals("https://i.videohub.example/web/report", stored.urlConfig.reportUrl);
    assertEquals(stored.urlConfig.reportUrl, ItemStateCache.lastAction);
    assertEquals(stored.urlConfig.authorHomeUrl, ItemStateCache.currentTag);
  }
}
