/*
 * Robolectric tests for the JavaScript bridge that the report page's WebView registers as
 * "AndroidMethod". Each test opens ReportActivity from a deep link and waits for its
 * BrowserFragment's WebView to load. It then takes the JsToAndroidBridge, calls invoke from a
 * thread named JavaBridge and parses the returned JSON. Replies to page callbacks are read from
 * the WebView's last loaded URL, which the app sets to a javascript:name('...') call. The @Before
 * method restarts the backend and signs out, so no account exists. The @After method destroys the
 * activity kept in controller.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evderen.sdk.hybird.method.JsToAndroidBridge;
import com.torsalio.video.R;
import com.torsalio.video.modules.report.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.Callable;

import app.account.AccountJobs;
import app.testing.LooperWait;
import app.util.DeviceInfo;
import backend.BackendServer;

/** U23: a page's calls through the AndroidMethod object reach the app and answer its callbacks, and its downloads wait for storage. */
@RunWith(RobolectricTestRunner.class)
public class BrowserBridgeTest {

    private ActivityController<ReportActivity> controller;

    @Before
    public void device() throws Exception {
        BackendServer.stop();                                  // no account for this device there or here,
        BackendServer.start();                                 // whatever earlier tests signed up
        AccountJobs.signedOut();
        // Gives the shadow settings a fixed ANDROID_ID, so the device reads the same value on
        // every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9c1e5a7b3d2f4e60");
    }

    @Test
    public void pageCallsReachNativeMethodsAndAnswerTheirCallbacks() throws Exception {
        ReportActivity activity = openReportPage();
        WebView webView = webViewOf(activity);
        // Robolectric returns whatever object the WebView registered under this interface name, or
        // null if none was added; the assertion below checks that it was registered.
        JsToAndroidBridge page = (JsToAndroidBridge) shadowOf(webView).getJavascriptInterface("AndroidMethod");
        assertNotNull(page);

        // actionId is echoed back in the result, and params.method names the page function the app
        // will call with the answer; a handled call reports code 200.
        JSONObject result = call(page, "{\"actionId\":3,\"method\":\"getAppInfo\",\"params\":{\"method\":\"onAppInfo\"}}");
        assertEquals(3, result.getIntValue("actionId"));
        assertEquals(200, result.getJSONObject("response").getIntValue("code"));
        // Waits until the WebView's last load is javascript:onAppInfo('...') and parses the JSON
        // inside it.
        JSONObject appInfo = callbackArgument(webView, "onAppInfo");
        assertEquals(DeviceInfo.getVersionName(), appInfo.getString("appVersionName"));
        // The callback carries the version code as text, so the int is turned into a String before
        // comparing.
        assertEquals(String.valueOf(DeviceInfo.getVersionCode()), appInfo.getString("appVersionCode"));

        call(page, "{\"actionId\":4,\"method\":\"getDeviceId\",\"params\":{\"method\":\"onDeviceId\"}}");
        assertEquals(DeviceInfo.getGadId(), callbackArgument(webView, "onDeviceId").getString("deviceId"));

        // No account on this device: the login dialog opens over the page.
        call(page, "{\"actionId\":5,\"method\":\"showLoginDialog\",\"params\":{\"method\":\"onLogin\"}}");
        // waitFor keeps polling while the fragment lookup returns null; only the dialog's presence
        // is checked.
        assertNotNull(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SilentLoginFragment")));
    }

    @Test
    public void aDownloadWaitingForStorageStartsOnlyOnTheGrant() throws Exception {
        ReportActivity activity = openReportPage();
        JsToAndroidBridge page = (JsToAndroidBridge) shadowOf(webViewOf(activity)).getJavascriptInterface("AndroidMethod");
        // The JSON array is escaped twice: once for the Java literal and once because it sits
        // inside the command's string-valued "args". Parsing the command yields the text
        // [{"url":...}], which itself parses as the task list.
        String tasks = "[{\\\"url\\\":\\\"https://i.videohub.example/media/cover/21000001.png\\\",\\\"title\\\":\\\"Cover\\\",\\\"file_name\\\":\\\"cover.png\\\"}]";
        call(page, "{\"actionId\":6,\"method\":\"createDownloadTask\",\"params\":{\"method\":\"onDownload\",\"args\":\"" + tasks + "\"}}");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Waits until the activity has requested a permission; the download is held until that
        // request is answered.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission());
        // The results below are replayed with this same request code, so it has to be the code the
        // activity asked with.
        assertEquals(10000, shadowOf(activity).getLastRequestedPermission().requestCode);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        // A denial is delivered straight to the activity; idling the main looper runs anything it
        // posts, and no DownloadManager request may follow.
        activity.onRequestPermissionsResult(10000, storage, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads.getRequestCount());

        // The permission is granted in the shadow application before the granted result, so any
        // permission check the app makes then also passes.
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(10000, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // The callable returns null until exactly one request is enqueued, so 1L means the held
        // task started once the grant arrived.
        assertEquals(Long.valueOf(1), waitFor(() -> downloads.getRequestCount() == 1 ? 1L : null));
    }

    @Test
    public void badCommandsGiveErrorResultsNotCrashes() throws Exception {
        WebView webView = webViewOf(openReportPage());
        JsToAndroidBridge page = (JsToAndroidBridge) shadowOf(webView).getJavascriptInterface("AndroidMethod");

        // Five malformed inputs: truncated JSON, an array instead of an object, an object with
        // neither actionId nor method, null, and a non-numeric actionId. Each must give 500 and a
        // "Bad command" message. The input is passed as the assertion message, so a failure names
        // the culprit.
        for (String bad : new String[]{"{\"actionId\":1,\"method\":", "[1,2]", "{\"params\":{}}", null, "{\"actionId\":\"x\",\"method\":\"getAppInfo\"}"}) {
            JSONObject response = call(page, bad).getJSONObject("response");
            assertEquals(bad, 500, response.getIntValue("code"));
            assertTrue(bad, response.getString("message").startsWith("Bad command"));
        }
        // An unknown method name is not a parse error: the actionId still comes back, with code
        // 404.
        JSONObject unknown = call(page, "{\"actionId\":7,\"method\":\"deleteEverything\"}");
        assertEquals(7, unknown.getIntValue("actionId"));
        assertEquals(404, unknown.getJSONObject("response").getIntValue("code"));
        // A callback is handed to the last parameter, which getAppInfo declares as a String.
        assertEquals(500, call(page, "{\"actionId\":8,\"method\":\"getAppInfo\",\"callback\":\"cb\"}")
                .getJSONObject("response").getIntValue("code"));
        // "undefined" (a page's missing callback) counts as none.
        assertEquals(200, call(page, "{\"actionId\":9,\"method\":\"getAppInfo\",\"callback\":\"undefined\",\"params\":{\"method\":\"onInfo\"}}")
                .getJSONObject("response").getIntValue("code"));
        // With "undefined" treated as no callback, the params.method callback onInfo is still
        // invoked.
        assertNotNull(callbackArgument(webView, "onInfo"));
    }

    /**
     * The VIEW intent carries the report deep link with newsId n1. setup() drives the activity
     * through create, start and resume, and the controller is kept for closePage.
     */
    private ReportActivity openReportPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("evderen://com.torsalio.video/report?newsId=n1"));
        controller = Robolectric.buildActivity(ReportActivity.class, intent);
        return controller.setup().get();
    }

    /** Closing the page ends the login it started (AccountManager2 runs one at a time). */
    @After
    public void closePage() {
        // Idling afterwards runs the teardown work the destroy posts, before the next test begins.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webViewOf(ReportActivity activity) throws Exception {
        // Waits until the BrowserFragment is attached in R.id.fl_base, then until its WebView has
        // loaded a URL, so the page is loading before any bridge call is made.
        BrowserFragment fragment = waitFor(() -> (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_base));
        waitFor(() -> shadowOf(fragment.webView).getLastLoadedUrl());
        return fragment.webView;
    }

    /** Calls the bridge as the page does, from the WebView's own JavaBridge thread. */
    private static JSONObject call(JsToAndroidBridge page, String command) throws Exception {
        // The one-element array carries the answer out of the lambda. join() makes the other
        // thread's write visible here and keeps the call synchronous for the test.
        String[] answer = new String[1];
        Thread bridgeThread = new Thread(() -> answer[0] = page.invoke(command), "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
        // Every bridge answer is expected to be a JSON object string, including the error results.
        return JSON.parseObject(answer[0]);
    }

    /** The JSON the app passed to javascript:callback('...') on the page. */
    private static JSONObject callbackArgument(WebView webView, String callback) throws Exception {
        String prefix = "javascript:" + callback + "('";
        // Only the most recent load is inspected, so each callback has to be read before a later
        // call replaces it.
        String js = waitFor(() -> {
            String url = shadowOf(webView).getLastLoadedUrl();
            return url != null && url.startsWith(prefix) ? url : null;
        });
        // Strips the prefix and the trailing "')" (two characters), then unescapes \' to '. For
        // example, javascript:onInfo('{"a":"it\'s"}') becomes {"a":"it's"}.
        return JSON.parseObject(js.substring(prefix.length(), js.length() - 2).replace("\\'", "'"));
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        // Delegates to LooperWait.value; every caller's callable returns null until what it waits
        // for exists, and the first non-null value is returned.
        return LooperWait.value("value", 200, 0, 50, value);
    }
}
