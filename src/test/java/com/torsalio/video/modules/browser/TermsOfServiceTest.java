/*
 * Checks that the terms-of-service row on the settings screen starts an intent that the package
 * manager resolves to BrowserActivity. Launching BrowserActivity with that same intent must show a
 * BrowserFragment whose WebView loads the terms page. A plain VIEW intent carrying the same data
 * must resolve to nothing. Every screen is started through open, which records its controller so
 * that closeScreens can tear the screens down newest first and then destroy the shared account
 * manager.
 */
package com.torsalio.video.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.personal.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountFactory;
import app.browser.BrowserFragment;
import backend.BackendServer;

/** Settings → Terms of service: the evderen://…/browser link opens the in-app browser on its url. */
@RunWith(RobolectricTestRunner.class)
public class TermsOfServiceTest {

    /**
     * Controllers in launch order; closeScreens walks this list backwards, so the browser is
     * destroyed before the settings screen that started it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Test
    public void termsOfServiceOpensTheBrowserOnItsUrl() throws Exception {
        // Started before the first screen is built, so requests the screens make during setup find
        // the server running.
        BackendServer.start();
        SettingActivity settings = open(Robolectric.buildActivity(SettingActivity.class));
        settings.findViewById(R.id.account_setting_terms_of_service).performClick();
        // Under Robolectric the click launches nothing; the shadow only records the intent, which
        // is then resolved by hand to the activity the manifest picks.
        Intent link = shadowOf(settings).getNextStartedActivity();

        ResolveInfo route = settings.getPackageManager().resolveActivity(link, 0);
        // The link's data string serves as the failure message, so a null route shows which link
        // failed to resolve.
        assertNotNull(link.getDataString(), route);
        assertEquals(BrowserActivity.class.getName(), route.activityInfo.name);
        // The recorded intent is passed as it is, so the url the browser reads comes from the
        // settings click.
        BrowserActivity browser = open(Robolectric.buildActivity(BrowserActivity.class, link));
        // The cast throws ClassCastException if any other fragment sits in fl_base.
        BrowserFragment page = (BrowserFragment) browser.getSupportFragmentManager().findFragmentById(R.id.fl_base);
        assertEquals("https://www.newsportal.example/terms", shadowOf(page.webView).getLastLoadedUrl());
        // the same link sent by another app or a web page opens nothing
        assertNull(settings.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, link.getData()), 0));
    }

    /**
     * Runs create, start and resume through setup, then drains the main looper so posted work such
     * as fragment transactions and page loads has finished before the caller inspects the screen.
     */
    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Closes the screens; the account singleton they watched outlives Robolectric's per-test reset. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Idling runs the callbacks posted during destroy before the account manager is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        AccountFactory.getAccountManager().destroy();
    }
}
