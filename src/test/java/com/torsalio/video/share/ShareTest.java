/*
 * Drives the feed's share button through Robolectric against the local BackendServer. Each test
 * opens the For You feed with openForYou, which fills the one-element MainActivity array used
 * later for shadowOf. It then taps the first page's share icon and uses shareCalls to count
 * requests to the link path. install fakes which apps exist in the shadow package manager. This
 * lets the tests check which target rows ShareDialog shows, the intent or Facebook SDK call a
 * target receives, and that a refused link gives an error toast and no sheet.
 */
package com.torsalio.video.share;

import static com.torsalio.video.download.OfflineTestSupport.await;
import static com.torsalio.video.download.OfflineTestSupport.openForYou;
import static com.torsalio.video.download.OfflineTestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.torsalio.video.R;
import com.torsalio.video.modules.home.MainActivity;

import app.home.ForYouVideoFragment;
import app.share.dialog.ShareDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** U6: the feed's share button asks E14 for the link and hands it to the chosen target. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, so BackendServer.stats() keeps counting across tests; each
        // test reads shareCalls() as a baseline before tapping.
        BackendServer.start();
    }

    private static long shareCalls() {
        // Counts are keyed by "path:" plus the request path; a path never requested has no entry
        // and counts as 0.
        Long n = BackendServer.stats().get("path:/s/shortcut/v2/create");
        return n == null ? 0 : n;
    }

    /** An installed app with a launcher activity and, optionally, a text/plain ACTION_SEND one. */
    private static void install(String pkg, boolean acceptsText) {
        // Registers the package with a Main activity matching ACTION_MAIN. Only when acceptsText
        // is true does it also add a Send activity matching ACTION_SEND with text/plain.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, new IntentFilter(Intent.ACTION_MAIN));
        if (acceptsText) {
            ComponentName send = new ComponentName(pkg, pkg + ".Send");
            pm.addActivityIfNotPresent(send);
            try {
                // This IntentFilter constructor declares the checked MalformedMimeTypeException.
                // The fixed type is well-formed, so any throw is turned into an AssertionError
                // that fails the test.
                pm.addIntentFilterForActivity(send, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the first page's share button and waits for the sheet E14's answer opens. */
    private static ShareDialog openShareSheet(ForYouVideoFragment forYou) throws Exception {
        page(forYou.vp_video, 0).findViewById(R.id.iv_share).performClick();
        // A one-element array lets the await lambda keep the fragment it finds, since captured
        // locals must be effectively final. The sheet counts as open only when the fragment is
        // found under its tag and its dialog is non-null and showing.
        ShareDialog[] dialog = new ShareDialog[1];
        await("share dialog", () -> (dialog[0] = (ShareDialog) forYou.getChildFragmentManager()
                .findFragmentByTag("ShareDialogFragment")) != null && dialog[0].dialog != null && dialog[0].dialog.isShowing());
        return dialog[0];
    }

    @Test
    public void sharingToWhatsAppSendsTheServerLinkAndGetsTheResult() throws Exception {
        install("com.whatsapp", true);
        install("com.facebook.orca", false);          // Messenger installed, Twitter not
        MainActivity[] activity = new MainActivity[1];
        ForYouVideoFragment forYou = openForYou(activity);
        String newsId = forYou.adapter.getData().get(0).news().newsId;
        long calls = shareCalls();

        ShareDialog dialog = openShareSheet(forYou);
        // Opening the sheet makes exactly one request to the link path: the baseline plus 1.
        assertEquals(calls + 1, shareCalls());
        // messengerLayout shows even though its package has only a launcher activity;
        // twitterLayout is gone because no package was installed for it.
        assertEquals(View.VISIBLE, dialog.messengerLayout.getVisibility());
        assertEquals(View.GONE, dialog.twitterLayout.getVisibility());

        boolean[] shared = new boolean[1];
        dialog.setShareListener(() -> shared[0] = true);
        dialog.whatsappLayout.performClick();
        // The target click starts an activity for result from MainActivity. Its intent is bound to
        // com.whatsapp, and EXTRA_TEXT holds the server's link for this newsId with
        // shareChannel=WhatsApp; that text is also the failure message.
        Intent sent = shadowOf(activity[0]).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT),
                sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://i.videohub.example/v/" + newsId + "?shareChannel=WhatsApp"));

        // The listener is expected only once a result returns, so RESULT_OK for the sent intent is
        // fed to the activity before waiting on shared[0].
        shadowOf(activity[0]).receiveResult(sent, Activity.RESULT_OK, null);
        await("share result", () -> shared[0]);
    }

    @Test
    public void facebookGetsTheLinkThroughTheSdkShareDialog() throws Exception {
        // On a device the manifest's FacebookInitProvider initialises the SDK and INTERNET is granted;
        // Robolectric does neither.
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        MainActivity[] activity = new MainActivity[1];
        ForYouVideoFragment forYou = openForYou(activity);
        String newsId = forYou.adapter.getData().get(0).news().newsId;
        ShareDialog dialog = openShareSheet(forYou);
        // Robolectric gives each test a fresh package manager, so packages installed by another
        // test are absent here.
        assertEquals(View.GONE, dialog.messengerLayout.getVisibility());   // Messenger not installed

        dialog.facebookLayout.performClick();
        // The SDK launches its FacebookActivity for result. The shared link sits in the params
        // bundle inside the METHOD_ARGS extra and carries shareChannel=Facebook.
        ShadowActivity.IntentForResult sent = shadowOf(activity[0]).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", sent.intent.getComponent().getClassName());
        Bundle params = sent.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals("https://i.videohub.example/v/" + newsId + "?shareChannel=Facebook", params.getString("link"));
    }

    @Test
    public void aLinkTheServerRefusesShowsTheServerErrorAndNoSheet() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        ForYouVideoFragment forYou = openForYou(activity);
        forYou.adapter.getData().get(0).news().newsId = "0";   // not in the catalogue: E14 answers 4004
        long calls = shareCalls();

        page(forYou.vp_video, 0).findViewById(R.id.iv_share).performClick();
        // Both conditions are polled together: the call count rises by exactly one, and the latest
        // toast is the server-error string. Once both hold, no ShareDialogFragment may have been
        // added.
        await("E14 answer", () -> shareCalls() == calls + 1
                && activity[0].getString(R.string.news_feed_tip_server_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(forYou.getChildFragmentManager().findFragmentByTag("ShareDialogFragment"));
    }
}
