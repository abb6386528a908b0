/*
 * createIntent builds an explicit ACTION_VIEW intent whose data is the app's scheme uri with the
 * target url as a query parameter, and onCreate reads that parameter back. The activity shows
 * nothing. It hands the url to CustomTabsManager with a fallback that opens it through AppUtil,
 * then finishes within the same onCreate call.
 */
package com.torsalio.video.modules.customtab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import app.core.context.AppHolder;
import app.customtab.CustomTabsManager;
import app.route.SchemeConstants;
import app.util2.AppUtil;

/**
 * Opens the url of evderen://com.torsalio.video/customtab?url=... (self-ad clicks) in a Custom
 * Tab, or in the browser when no browser supports Custom Tabs, and closes itself.
 */
public class CustomTabActivity extends Activity {

    public static Intent createIntent(String url) {
        // appendQueryParameter encodes the url, so one with its own query string or fragment
        // survives as a single parameter, and getQueryParameter decodes it back.
        Uri uri = new Uri.Builder().scheme(SchemeConstants.SCHEME).authority(SchemeConstants.VIDEO_PACKAGE)
                .path(SchemeConstants.PathConstants.CUSTOM_TAB)
                .appendQueryParameter(SchemeConstants.QueryKeys.URL, url).build();
        return new Intent(Intent.ACTION_VIEW, uri, AppHolder.getAppContext(), CustomTabActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String url = data != null ? data.getQueryParameter(SchemeConstants.QueryKeys.URL) : null;
        if (!TextUtils.isEmpty(url)) {
            CustomTabsManager.open(this, new CustomTabsIntent.Builder().build(), Uri.parse(url),
                    new CustomTabsManager.FallbackListener() {
                        @Override
                        public void onFallback(Activity context, Uri uri) {
                            AppUtil.openUrl(context, uri.toString());
                        }
                    });
        }
        // Finishes whether or not a url was found; an empty or missing one opens nothing.
        finish();
    }
}
