/*
 * Checks evderen link routing end to end. route resolves a link through the package manager, and
 * open launches the routed activity and checks the push trace sources parsed from the query.
 * argumentsOf reads the arguments of the fragment each screen puts in fl_base. Further tests cover
 * a home link with a newsId that brings that video up in the running feed, with the previous video
 * right after it. They also cover CustomTabActivity sending a plain browser intent until a Custom
 * Tabs service exists, and BranchHelper's initialized flag, read by reflection, rising on each
 * start and new intent. Every controller goes into opened so that closeScreens can tear it down.
 */
package com.torsalio.video.modules.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.fragment.app.Fragment;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.modules.customtab.CustomTabActivity;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.home.me.notice.NoticesActivity;
import com.torsalio.video.modules.reply.CommentReplyActivity;
import com.torsalio.video.modules.report.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.config.BranchHelper;
import app.home.ForYouVideoFragment;
import app.testing.Fragments;
import app.testing.LooperWait;
import backend.BackendServer;

/** U24: each routed evderen:// link opens its screen with its parameters (a home link's video shows in the feed); Branch sessions. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Scheme and host shared by every routed link; the tests append the path and query.
     */
    private static final String BASE = "evderen://com.torsalio.video/";
    /**
     * Appended to the links of screens launched through open, which asserts that these three
     * values come back through traceData.
     */
    private static final String TRACE = "source=push&pageSource=pg_push&routeSource=R0";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void device() {
        BackendServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9c1e5a7b3d2f4e60");
    }

    @Test
    public void eachRoutedLinkOpensItsScreenWithItsParameters() throws Exception {
        // The url parameter is percent-encoded; this link is only resolved here, while its launch
        // is covered by customTabLinkOpensUrlInCustomTabElseInBrowser.
        assertEquals(CustomTabActivity.class, route("customtab?url=https%3A%2F%2Fa.example%2Fx"));
        // The result is unused because open itself asserts the route and the trace sources.
        open(MainActivity.class, "home?" + TRACE);

        // Query values arrive in the fragment's arguments as strings, so the type 2 is compared as
        // "2".
        Bundle notices = argumentsOf(open(NoticesActivity.class, "messages?notice_type_key=2&" + TRACE));
        assertEquals("2", notices.getString("notice_type_key"));

        Bundle reply = argumentsOf(open(CommentReplyActivity.class, "commentReply?newsId=21000001&commentId=1&" + TRACE));
        assertEquals("21000001", reply.getString("newsId"));
        assertEquals("1", reply.getString("commentId"));

        open(ReportActivity.class, "report?newsId=21000008&" + TRACE);
    }

    @Test
    public void homeLinkWithANewsIdShowsThatVideoOverTheRunningFeed() throws Exception {
        // Built without a link, so the feed starts with no linked video.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // Waits for more than one item, because the final assertion reads the item after the
        // current one.
        ForYouVideoFragment forYou = LooperWait.value("the feed", 300, 100, 30, () -> {
            ForYouVideoFragment f = Fragments.find(main.get().getSupportFragmentManager(), ForYouVideoFragment.class);
            return f != null && f.adapter.getData().size() > 1 ? f : null;
        });
        String playing = forYou.adapter.getData().get(forYou.vp_video.getCurrentItem()).news().newsId;
        // The linked id must not be playing already; otherwise the wait below would pass without
        // the link doing anything.
        assertFalse("21000008".equals(playing));

        // Delivered through newIntent to the running activity, so the same fragment and adapter
        // stay in place and can be compared.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BASE + "home?newsId=21000008&" + TRACE)));
        LooperWait.until("the linked video on screen", 300, 100, 30,
                () -> "21000008".equals(forYou.adapter.getData().get(forYou.vp_video.getCurrentItem()).news().newsId));
        // The video that was playing now sits one position after the linked one, so the linked
        // video was placed in front of it.
        assertEquals(playing, forYou.adapter.getData().get(forYou.vp_video.getCurrentItem() + 1).news().newsId);
    }

    @Test
    public void customTabLinkOpensUrlInCustomTabElseInBrowser() throws Exception {
        String url = "https://i.videohub.example/web/ad/910001";
        // A browser that handles http and https VIEW intents but at first has no Custom Tabs
        // service.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        // With no service registered, the launch yields a plain VIEW intent with no session extra.
        Intent plain = openedBy(CustomTabActivity.createIntent(url));
        assertEquals(url, plain.getDataString());
        assertFalse(plain.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        // Adding a service for the connection action in the same package turns that browser into a
        // Custom Tabs provider for the second launch.
        ComponentName tabs = new ComponentName("com.example.browser", "com.example.browser.Tabs");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        // Uri.encode keeps the url's own reserved characters inside the single url query value.
        Intent tab = openedBy(new Intent(Intent.ACTION_VIEW, Uri.parse(BASE + "customtab?url=" + Uri.encode(url))));
        assertEquals(url, tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals("com.example.browser", tab.getPackage());
    }

    @Test
    public void branchSessionStartsOnEachStartAndNewIntent() throws Exception {
        // Drains work left over from application start, so the flag reflects only this activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(BASE + "report?newsId=21000001"));
        // Runs only create and start, without resume, so the flag can be seen while the session is
        // still starting.
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class, link).create().start();
        opened.add(controller);
        assertTrue(sessionStarting());
        // postCreate and resume, followed by idling, let the posted session work finish and clear
        // the flag.
        controller.postCreate(null).resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sessionStarting());

        // A restart from the stopped state must raise the flag again.
        controller.pause().stop().start();
        assertTrue(sessionStarting());
        shadowOf(Looper.getMainLooper()).idle();
        // A copy of the link arrives as a new intent; the flag rises before the looper runs.
        controller.newIntent(new Intent(link));
        assertTrue(sessionStarting());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sessionStarting());
    }

    /** Closes the screens, which ends the logins they started (AccountManager2 runs one at a time). */
    @After
    public void closeScreens() {
        // Each controller is paused, stopped and destroyed in launch order; idling afterwards runs
        // the callbacks those steps posted.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads BranchHelper's private static initialized field by reflection; if the field is
     * renamed, getDeclaredField throws NoSuchFieldException and the test fails.
     */
    private static boolean sessionStarting() throws Exception {
        Field initialized = BranchHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        return initialized.getBoolean(null);
    }

    /**
     * Resolves a VIEW intent for BASE plus the link against the manifest, using the link as the
     * failure message when nothing matches. The class is loaded by name so callers can compare
     * classes.
     */
    private static Class<?> route(String link) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BASE + link)), 0);
        assertNotNull(link, info);
        return Class.forName(info.activityInfo.name);
    }

    /** Opens the screen the manifest routes the link to and checks the trace sources from its query. */
    private <T extends BaseActivity> T open(Class<T> screen, String link) throws Exception {
        // Routing is checked before launch, so a wrong manifest filter fails here instead of
        // opening the wrong screen.
        assertEquals(screen, route(link));
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(Intent.ACTION_VIEW, Uri.parse(BASE + link)));
        opened.add(controller);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("push", activity.traceData.getAppSource());
        assertEquals("pg_push", activity.traceData.getPageSource());
        // Only the prefix is checked; anything may follow R0.
        assertTrue(activity.traceData.getRouteSourceArray().startsWith("R0"));
        return activity;
    }

    private static Bundle argumentsOf(BaseActivity activity) throws Exception {
        // Polls until the screen has put a fragment in fl_base; that fragment's arguments carry
        // the link's parameters.
        Fragment fragment = waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_base));
        return fragment.getArguments();
    }

    /**
     * Launches CustomTabActivity fully, requires it to be finishing and to have started a VIEW
     * intent, and returns that intent to the caller.
     */
    private static Intent openedBy(Intent link) {
        Activity activity = Robolectric.buildActivity(CustomTabActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened;
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        return LooperWait.value("value", 200, 0, 50, value);
    }
}
