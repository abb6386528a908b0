/*
 * A WebView that applies one fixed set of settings as it is built. Every constructor chains to the
 * three-argument one, so configureSettings always runs after the superclass is set up. It turns on
 * JavaScript, DOM storage, database and app cache, and a custom user agent. setOverScrollMode is
 * overridden so that a device with no working WebView provider logs the error instead of crashing.
 * Other errors are still thrown.
 */
package com.torsalio.video.modules.parse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        this(context, null);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings(context);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void configureSettings(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString("VelvirioBrowser");
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(20971520L);
        webSettings.setAppCachePath(context.getDir("cache", 0).getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.valueOf("MEDIUM"));
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(-1);
        webSettings.setDatabaseEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This is a static setting, so it applies to every WebView in the process, not just this
        // one.
        setWebContentsDebuggingEnabled(false);
    }

    // Swallows only the errors raised when the device has no usable WebView provider
    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable ex) {
            String msg = null;
            if (ex.getCause() == null) {
                msg = ex.toString();
            } else {
                msg = ex.getCause().toString();
            }

            // Matches on the full stack trace text, causes included, so a provider failure wrapped
            // inside another exception is still caught. Any trace without one of these three
            // markers is rethrown.
            if (Log.getStackTraceString(ex).contains("android.content.pm.PackageManager$NameNotFoundException")
                    || Log.getStackTraceString(ex).contains("java.lang.RuntimeException: Cannot load WebView")
                    || Log.getStackTraceString(ex).contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
            ) {

                ex.printStackTrace();
            } else {
                // Rethrowing a Throwable needs no throws clause here. ex is effectively final and
                // the try block can throw only unchecked types, so Java's precise rethrow applies.
                throw ex;
            }
        }
    }
}
