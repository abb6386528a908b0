/*
 * Opens ReportActivity from report links and checks where it goes. With a newsId, the
 * BrowserFragment's WebView loads the configured report url with the link's ids, the cached
 * advertising id as deviceId, and the selected country's language and code. Without a newsId, or
 * with ItemStateCache.lastAction cleared, the activity finishes without a fragment. The second
 * test also marks the memory check task done and puts both shared values back afterwards.
 */
package com.torsalio.video.modules.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.torsalio.video.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.Callable;

import app.browser.BrowserFragment;
import app.cache.ItemStateCache;
import app.check.task.CheckConfigTask;
import app.check.task.CheckMemoryTask;
import app.country.CountryHelper;
import app.testing.LooperWait;
import app.util.DeviceInfo;
import backend.BackendServer;

/** U22: the report link opens the configured report page with the article's parameters. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Base link; each test appends its own query.
     */
    static final String REPORT = "evderen://com.torsalio.video/report";

    @Before
    public void device() {
        BackendServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9c1e5a7b3d2f4e60");
    }

    @Test
    public void reportLinkLoadsConfiguredReportUrlWithItsParameters() throws Exception {
        // The country is selected first so that language and countryCode in the loaded url have
        // known values.
        CountryHelper.getInstance().selectCountryByCodes("GH", "en");
        ReportActivity activity = open(REPORT + "?newsId=n42&authorId=a7&qid=q9&reportExtra=x1");
        // Polls first until the fragment is committed, then until its WebView has loaded a url.
        BrowserFragment fragment = waitFor(() -> (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_base));
        Uri loaded = Uri.parse(waitFor(() -> shadowOf(fragment.webView).getLastLoadedUrl()));

        InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("defaultConfig.txt");
        // Reads the bundled defaultConfig.txt whole; its urlConfig.reportUrl must equal the loaded
        // url without its query.
        String config = new Scanner(asset, "UTF-8").useDelimiter("\\A").next();
        assertEquals(JSON.parseObject(config).getJSONObject("urlConfig").getString("reportUrl"),
                loaded.buildUpon().clearQuery().build().toString());
        // Checked for non-empty before the comparison, so two empty ids cannot pass as equal.
        assertFalse(loaded.getQueryParameter("deviceId").isEmpty());
        assertEquals(DeviceInfo.getCachedGadId(), loaded.getQueryParameter("deviceId"));
        assertEquals("n42", loaded.getQueryParameter("newsId"));
        assertEquals("q9", loaded.getQueryParameter("qid"));
        assertEquals("a7", loaded.getQueryParameter("authorId"));
        // The link's reportExtra arrives under the name newsExtra.
        assertEquals("x1", loaded.getQueryParameter("newsExtra"));
        assertEquals("en", loaded.getQueryParameter("language"));
        assertEquals("GH", loaded.getQueryParameter("countryCode"));
    }

    @Test
    public void reportWithoutTargetOrConfiguredUrlFinishes() throws Exception {
        // Without a newsId the screen must finish empty, before any config state is changed.
        assertFinishesEmpty(REPORT + "?authorId=a7");

        // Config loaded and advertising id cached (as at app start), but no report URL.
        assertFalse(DeviceInfo.getGadId().isEmpty());
        // put returns the previous value, or null if the task had none; finally uses that null to
        // decide whether to remove the entry.
        Boolean memoryLoaded = CheckConfigTask.getCheckResults().put(CheckMemoryTask.TASK_NAME, true);
        String reportUrl = ItemStateCache.lastAction;
        // The value is saved and then cleared, and finally restores it even when the assertion
        // fails.
        ItemStateCache.lastAction = null;
        try {
            assertFinishesEmpty(REPORT + "?newsId=n42");
        } finally {
            ItemStateCache.lastAction = reportUrl;
            if (memoryLoaded == null) {
                CheckConfigTask.getCheckResults().remove(CheckMemoryTask.TASK_NAME);
            }
        }
    }

    private static void assertFinishesEmpty(String link) throws Exception {
        ReportActivity activity = open(link);
        // The callable returns null until the activity is finishing, so the wait covers work the
        // background checks do first.
        assertTrue(waitFor(() -> activity.isFinishing() ? true : null));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_base));
    }

    /**
     * A VIEW intent with the link as its data, taken through create, start and resume.
     */
    static ReportActivity open(String link) {
        return Robolectric.buildActivity(ReportActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /** Runs the main looper until the value is there, letting background threads (checker tasks) work. */
    static <T> T waitFor(Callable<T> value) throws Exception {
        return LooperWait.value("value", 200, 0, 50, value);
    }
}
