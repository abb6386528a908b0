/*
 * Robolectric tests for the splash screen's own ad, run against the local backend. Each test first
 * launches the splash once and polls the ad database until a splash ad has been stored, then
 * launches it again. Online, the second launch shows the ad view with a skip label and starts
 * MainActivity only later. With no active network, it skips the ad and starts MainActivity at
 * once. Polling goes through waitFor, and the callers map "not yet" to null.
 */
package com.torsalio.video.modules.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.torsalio.video.R;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ad.data.bean.SelfAdBean;
import ad.persistence.selfad.SelfAdManager;
import app.ad.client.AdMaterialLoader;
import app.ad.prefs.SplashAdPrefs;
import app.ad.type.PageType;
import app.testing.LooperWait;
import backend.BackendServer;

/**
 * U1's splash ad (B7): a first start loads the ad config and the splash self-ad (E73-E75, E89) into
 * ad_center.db; the next start shows it in SelfAdSplashView, then moves on to MainActivity. Offline
 * the splash moves straight on, even with an ad ready.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Before
    public void device() {
        BackendServer.start();
        // A fixed Android ID keeps this device's identity the same across both launches within a
        // test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1d0c3e7b9f2a44");
    }

    /**
     * The launcher intent makes the start look like one from the home screen; setup runs the
     * activity through create, start and resume.
     */
    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** A first start: the splash moves on at once, and a splash self-ad from the pool is stored in ad_center.db. */
    private static SelfAdBean firstStartStoresSplashAd() throws Exception {
        SplashActivity first = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The query runs on a separate thread and get() waits for its result; an empty list is
        // mapped to null so the poll continues.
        List<SelfAdBean> stored = waitFor(() -> {
            List<SelfAdBean> ads = Executors.newSingleThreadExecutor()
                    .submit(() -> SelfAdManager.getAdsByPosition(PageType.SPLASH)).get();
            return ads.isEmpty() ? null : ads;
        });
        // Exactly one splash ad must be recorded in the splash prefs.
        assertEquals(1, SplashAdPrefs.getSplashBeanSize());
        return stored.get(0);
    }

    @Test
    public void readySplashAdShowsThenMainOpens() throws Exception {
        SelfAdBean ad = firstStartStoresSplashAd();

        SplashActivity splash = launch();
        assertNotNull(splash.splashView);
        // A null parent means the ad view is not attached yet, so the poll continues.
        waitFor(() -> splash.splashView.getParent());
        TextView skip = splash.findViewById(R.id.splash_ad_skip);
        assertTrue(skip.getText().toString().startsWith("Skip "));
        // While the ad is showing, no activity may have started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The move to MainActivity comes later, so it is polled rather than read at once.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // its image (E89) is in the material cache, the pool refilled after the shown ad
        waitFor(() -> AdMaterialLoader.isMaterialReady(PageType.SPLASH, ad) ? true : null);
    }

    @Test
    public void offlineSplashMovesStraightOnDespiteReadyAd() throws Exception {
        firstStartStoresSplashAd();
        // The permission lets the app query network state; the shadow then reports no active
        // network.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = launch();
        // Offline, the ad view is never created, even though an ad is stored.
        assertNull(splash.splashView);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Polls value through LooperWait and returns the first result it accepts; the callers above
     * turn "not ready" into null.
     */
    private static <T> T waitFor(Callable<T> value) throws Exception {
        return LooperWait.value("value", 300, 100, 30, value);
    }
}
