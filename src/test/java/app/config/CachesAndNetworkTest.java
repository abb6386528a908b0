/*
 * Robolectric tests of MainActivity against the local BackendServer. The first test plays the For
 * You list so VideoCacheManager records preloaded videos, and ends the activity so the map is
 * saved. A second start must then put those videos first, in reverse order, with the rest keeping
 * their old order. The second test stores a preference while the backend is down, leaving it
 * pending in prefs, then sends connectivity broadcasts. It checks that the preference is posted
 * and cleared only once a connected network is reported. Helpers poll through LooperWait and read
 * per-path request counts from BackendServer.stats().
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;


import com.torsalio.video.entities.UserPreferences;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.account.AccountFactory;
import app.home.ForYouVideoFragment;
import app.player.core.VideoCacheManager;
import app.prefs.PrefsUtil;
import app.testing.Fragments;
import app.testing.LooperWait;
import backend.BackendServer;
import video.event.FlagEvent;

/** B9 (For You list and preload map kept across starts) and B13 (connectivity change refreshes). */
@RunWith(RobolectricTestRunner.class)
public class CachesAndNetworkTest {

  @Before
  public void setUp() {
    BackendServer.start();
    // Fixes ANDROID_ID so the backend sees the same device in both tests.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "7a6b5c4d3e2f1a0b");
  }

  private static void await(String what, Callable<Boolean> cond) throws Exception {
    // Blocks until cond holds, polling through LooperWait.until; what labels the wait.
    LooperWait.until(what, 300, 100, 30, cond);
  }

  private static ForYouVideoFragment forYou(MainActivity activity) {
    return Fragments.find(activity.getSupportFragmentManager(), ForYouVideoFragment.class);
  }

  private static List<String> shownIds(MainActivity activity) throws Exception {
    ForYouVideoFragment[] f = new ForYouVideoFragment[1];
    // The one-element array lets the lambda hand the fragment it found back out. The wait holds
    // until the adapter has at least ten items, ads included.
    await("For You list", () -> (f[0] = forYou(activity)) != null && f[0].adapter != null
        && f[0].adapter.getData().size() >= 10);
    List<String> ids = new ArrayList<>();
    for (NewsFeedBean bean : f[0].adapter.getData()) {
      // Only type-0 items are collected, so the returned ids are the videos in adapter order with
      // ads skipped.
      if (bean.getItemType() == 0) {   // videos; ads may sit between them
        ids.add(bean.news().newsId);
      }
    }
    return ids;
  }

  private static String url(NewsFeedBean bean) {
    // The first archive URL is the key the preload cache map is looked up by.
    return bean.news().videoInfo.archiveUrls.get(0).url;
  }

  private static long calls(String path) {
    // Requests are counted under "path:" plus the path; a path never hit counts as 0.
    return BackendServer.stats().getOrDefault("path:" + path, 0L);
  }

  @Test
  public void videosPreloadedLastTimeLeadTheForYouListOnTheNextStart() throws Exception {
    VideoCacheManager.resetInstance();   // as MainActivity.onDestroy: earlier tests leave their screens open
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    List<String> firstIds = shownIds(first.get());
    // The list is copied before the play event, so changes the adapter goes through later cannot
    // alter what is checked.
    List<NewsFeedBean> firstItems = new ArrayList<>(forYou(first.get()).adapter.getData());

    // The player's "playing" event preloads the videos after the next one into the cache map.
    forYou(first.get()).onPlayEvent(new FlagEvent(true));
    await("preloads recorded", () -> VideoCacheManager.getInstance().getCacheMap().size() > 0);
    // Once the first preload is recorded, the sleep and idle give the remaining preloads time to
    // land in the map before it is read.
    Thread.sleep(1000);
    shadowOf(Looper.getMainLooper()).idle();
    List<String> preloaded = new ArrayList<>();
    String promotedUrl = null;
    // preloaded keeps the first list's order, and promotedUrl ends as the URL of the last
    // preloaded video found.
    for (NewsFeedBean bean : firstItems) {
      if (bean.getItemType() == 0 && VideoCacheManager.getInstance().getCacheMap().get(url(bean)) != null) {
        preloaded.add(bean.news().newsId);
        promotedUrl = url(bean);
      }
    }
    assertFalse(preloaded.isEmpty());
    first.pause().stop().destroy();   // onPause persists the map, onDestroy drops the instance

    ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
    List<String> secondIds = shownIds(next.get());
    List<String> expected = new ArrayList<>(preloaded);
    Collections.reverse(expected);
    // Preloaded videos lead the new list in reverse order: preloaded [b, c] makes the second list
    // start [c, b].
    assertEquals(expected, secondIds.subList(0, preloaded.size()));
    List<String> rest = new ArrayList<>(firstIds);
    rest.removeAll(preloaded);
    // The others follow in their first-start order. With firstIds [a, b, c, d] and preloaded [b,
    // c], rest is [a, d] and the second list must be [c, b, a, d]. The second list must be at
    // least as long as the first.
    assertEquals(rest, secondIds.subList(preloaded.size(), firstIds.size()));
    // Each promoted url leaves the map: the start after this one promotes nothing again.
    assertNull(VideoCacheManager.getInstance().getCacheMap().get(promotedUrl));
    next.pause().stop().destroy();
  }

  @Test
  public void connectivityBroadcastSendsThePreferenceSavedOfflineOnlyWhenConnected() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    // Lets the start's posted work run for a second of looper time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Thread.sleep(300);   // the resume's own refresh has run: nothing was pending

    // With the backend down the save fails, and the preference is kept locally as pending. The
    // empty handlers swallow the error, and the finally block brings the backend back even if the
    // call throws.
    BackendServer.stop();
    try {
      AccountFactory.createRepository().saveUserPreference2(new UserPreferences(Arrays.asList(1), Arrays.asList(2)))
          .blockingSubscribe(r -> { }, e -> { });
    } finally {
      BackendServer.start();
    }
    String pending = PrefsUtil.getString2("eagle_SharedPreferences_file", "account_preference_selected", null);
    // The pending entry is the stored JSON of the preference, which carries a favorXos field.
    assertTrue(pending != null && pending.contains("favorXos"));
    // Baseline of save requests, so the connectivity steps can be measured against it.
    long saves = calls("/meow/user/preference/save");

    // The network state permission is granted so the app is allowed to query ConnectivityManager.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network means offline: the broadcast must send nothing, and the pending
    // preference stays in prefs.
    shadowOf(cm).setActiveNetworkInfo(null);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(500);
    assertEquals(saves, calls("/meow/user/preference/save"));
    assertFalse(PrefsUtil.getString2("eagle_SharedPreferences_file", "account_preference_selected", "").isEmpty());

    // A connected Wi-Fi network; the same broadcast must now post the preference.
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // Any live MainActivity may send it; it is removed from prefs before the request.
    try {
      await("preference sent", () -> calls("/meow/user/preference/save") > saves);
      // The pending entry is gone once the request has gone out.
      assertNull(PrefsUtil.getString2("eagle_SharedPreferences_file", "account_preference_selected", null));
    } finally {
      main.pause().stop().destroy();
      BackendServer.stop();   // drops the device's saved preference, which would filter later feeds
      BackendServer.start();
    }
  }
}
