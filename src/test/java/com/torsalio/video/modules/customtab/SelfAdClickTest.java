/*
 * Drives a cold start from the launcher through SplashActivity into MainActivity, then inspects
 * the For You feed. The self ads must sit at the first configured slot and then every showGap
 * items after it. They must also be in non-increasing eCPM order and come only from the unexpired
 * part of the pool that feedPool reads straight from the server. The test then clicks the first
 * self ad and checks that the started intent carries the ad's jump url and resolves to
 * CustomTabActivity. Finally it registers a browser package with a Custom Tabs service and checks
 * that CustomTabActivity hands the url to it as a session-bearing VIEW intent and finishes.
 */
package com.torsalio.video.modules.customtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import ad.data.bean.SelfAdBean;
import ad.manager.AdConfigManager;
import app.ad.AdManager;
import app.ad.type.AdSource;
import app.ad.type.PageType;
import app.config.position.AdPositionConfig;
import app.home.ForYouVideoFragment;
import app.testing.Fragments;
import app.testing.LooperWait;
import backend.BackendServer;

/**
 * B7 feed placement and the self-ad click (U1 → U2): after the start loads the "feeds" pool (E74), the
 * For You page holds self ads at the configured positions in eCPM order, without the pool's expired ad;
 * a click on one opens evderen://com.torsalio.video/customtab?url=, which CustomTabActivity opens in a
 * Custom Tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfAdClickTest {

    @Before
    public void device() {
        // Started before the splash is built, so the requests made at start find the server.
        BackendServer.start();
        // A fixed ANDROID_ID, so the device identity the app reads is the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9c1e5a7b3d2f4e60");
    }

    @Test
    public void feedHoldsSelfAdsInOrderAndClickOpensItsUrl() throws Exception {
        // An explicit intent with the launcher action and category, as an icon tap would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The intent the splash records is reused as-is to build MainActivity.
        Intent home = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        // The callable returns null until at least two feed ads are cached; two are needed because
        // the test later asserts two or more self-ad positions.
        waitFor(() -> AdManager.getInstance().getCachedCount(PageType.NEWS_FEED) >= 2 ? true : null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The fragment is only usable once its view exists, because its adapter and pager are read
        // next.
        ForYouVideoFragment feed = waitFor(() -> {
            ForYouVideoFragment found = Fragments.find(main.getSupportFragmentManager(), ForYouVideoFragment.class);
            return found != null && found.getView() != null ? found : null;
        });
        // Collects the indices of the feed items whose ad channel is ADSELF, rebuilt on every poll
        // and returning null while none is present.
        List<Integer> positions = waitFor(() -> {
            List<Integer> found = new ArrayList<>();
            List<NewsFeedBean> items = feed.adapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).mIADBean != null && items.get(i).mIADBean.getAdChannel() == AdSource.ADSELF) {
                    found.add(i);
                }
            }
            return found.isEmpty() ? null : found;
        });

        // positions: the configured first slot, then every showGap items
        AdPositionConfig config = AdConfigManager.getInstance().getPositionConfig(PageType.NEWS_FEED);
        assertTrue(positions.size() >= 2);
        // Example: with a first slot of 3 and a gap of 5, the positions must read 3, 8, 13 and so
        // on.
        for (int i = 0; i < positions.size(); i++) {
            assertEquals(config.getFirstShowPosition() + i * config.getShowGap(), (int) positions.get(i));
        }
        // order and expiry: eCPM descending, only the pool's unexpired ads
        List<Integer> live = new ArrayList<>();
        List<Integer> expired = new ArrayList<>();
        // Splits the server's full pool by adId: an ad whose expiredTime is already before the
        // current clock goes to expired, and every other ad goes to live.
        for (Object o : feedPool()) {
            JSONObject ad = (JSONObject) o;
            (ad.getLongValue("expiredTime") < System.currentTimeMillis() ? expired : live).add(ad.getIntValue("adId"));
        }
        // The pool must hold at least one expired ad; otherwise the live-only check below could
        // not tell filtering apart from its absence.
        assertFalse(expired.isEmpty());
        // Starting at Float.MAX_VALUE lets the first ad pass with any ecpm. Each later ad must be
        // no higher than the one before it, so equal values pass.
        float last = Float.MAX_VALUE;
        for (int position : positions) {
            SelfAdBean ad = (SelfAdBean) feed.adapter.getData().get(position).mIADBean.getAdBean();
            assertTrue(live.contains(ad.adId));
            assertTrue(ad.ecpm <= last);
            last = ad.ecpm;
        }

        int position = positions.get(0);
        SelfAdBean ad = (SelfAdBean) feed.adapter.getData().get(position).mIADBean.getAdBean();
        // Moves the pager to the ad's page without animation, so the page's view holder gets bound
        // at that adapter position.
        feed.vp_video.setCurrentItem(position, false);
        // The pager's first child is cast to RecyclerView so the page's view holder can be looked
        // up by adapter position.
        RecyclerView pages = (RecyclerView) feed.vp_video.getChildAt(0);
        // The lookup returns null until layout has bound the page, so it is polled.
        View page = waitFor(() -> {
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
        page.performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        // Clearing the query leaves only scheme, host and path; getQueryParameter decodes the url
        // value before it is compared with jumpUrl.
        assertEquals("evderen://com.torsalio.video/customtab", opened.getData().buildUpon().clearQuery().build().toString());
        assertEquals(ad.jumpUrl, opened.getData().getQueryParameter("url"));
        // Resolving checks the manifest routing without launching the activity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0);
        assertEquals(CustomTabActivity.class.getName(), target.activityInfo.name);

        // a browser with Custom Tabs on the device: the url opens in it as a Custom Tab
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        packages.addServiceIfNotPresent(tabs);
        packages.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        // Only create runs, so the started intent and the finishing state are asserted from
        // onCreate alone.
        CustomTabActivity tab = Robolectric.buildActivity(CustomTabActivity.class, opened).create().get();
        Intent shown = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        assertEquals(ad.jumpUrl, shown.getDataString());
        assertEquals("org.example.browser", shown.getPackage());
        // The session extra is what separates a Custom Tabs launch from a plain browser view.
        assertTrue(shown.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertTrue(tab.isFinishing());
    }

    /** The server's whole "feeds" pool (E74 without a cacheSize limit). */
    private static List<Object> feedPool() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://i.newsfeed.example/s/ad/pool/list").openConnection();
        // The module header names the NEWS_FEED page, so the server answers with that page's pool.
        c.setRequestProperty("module", PageType.NEWS_FEED.getName());
        // The \A delimiter makes next return the whole body as one token; the ads sit under
        // data.data.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next()).getJSONObject("data").getJSONArray("data");
        }
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        return LooperWait.value("value", 300, 100, 30, value);
    }
}
