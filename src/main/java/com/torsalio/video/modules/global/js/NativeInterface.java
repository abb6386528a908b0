/*
 * Base bridge object holding the activity and web view that subclasses use to reach the UI thread
 * and call into the page.
 */
package com.torsalio.video.modules.global.js;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.evderen.sdk.hybird.method.INativeInterface;
import com.evderen.sdk.hybird.method.JsToAndroidBridge;

/**
 * js对java的接口基类
 */
@Keep
public class NativeInterface implements INativeInterface {

    public Activity mActivity;
    public WebView mWebView;


    public NativeInterface(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public JsToAndroidBridge getJsToAndroidBridge() {
        // Creates a new bridge wrapping this object on each call.
        return new JsToAndroidBridge(this);
    }

    /**
     * Drops both references, so bridge calls should not arrive after this.
     */
    public void onDestroy() {
        mActivity = null;
        mWebView = null;
    }
}
