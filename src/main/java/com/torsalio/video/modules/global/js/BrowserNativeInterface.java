/*
 * Bridges browser-page JavaScript calls to a BrowserContract presenter. Each native method
 * forwards its method and args strings, or no arguments, to the presenter method of the same name
 * without inspecting them. All except refreshToken first hop onto the activity's UI thread. The
 * class extends CommonNativeInterface, so the shared app, device and country queries are exposed
 * on the same bridge object.
 */
package com.torsalio.video.modules.global.js;

import android.app.Activity;
import android.webkit.WebView;

import com.evderen.sdk.hybird.method.NativeMethod;
import com.evderen.sdk.hybird.method.Parameter;

import app.browser.BrowserContract;

public class BrowserNativeInterface extends CommonNativeInterface implements IBrowserInterface {

    /**
     * Receives every delegated call. It is set once in the constructor and is not cleared by
     * onDestroy, unlike mActivity and mWebView.
     */
    private BrowserContract.BrowserPresenterContract mPresenter;

    public static final String TAG = "BrowserNativeInterface";

    /**
     * The activity and web view go to the base class, and the presenter is kept for the delegating
     * methods below.
     */
    public BrowserNativeInterface(Activity activity, WebView webView, BrowserContract.BrowserPresenterContract presenter) {
        super(activity, webView);

        mPresenter = presenter;
    }

    @NativeMethod
    @Override
    public void createDownloadTask(@Parameter(value = "method") final String method,
                                   @Parameter(value = "args") final String args) {
        // runOnUiThread runs the delegate at once when already on the UI thread and otherwise
        // posts it, so the presenter receives the call on the main thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.createDownloadTask(method, args);
            }
        });
    }

    @NativeMethod
    @Override
    public void findUsOnFacebook() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.findUsOnFacebook();
            }
        });
    }

    @NativeMethod
    @Override
    public void finish() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.finish();
            }
        });
    }

    @NativeMethod
    @Override
    public void getLoginInfo(@Parameter(value = "method") final String method,
                             @Parameter(value = "args") final String args) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.getLoginInfo(method, args);
            }
        });
    }

    @NativeMethod
    @Override
    public void getNewsStatsParameter(@Parameter(value = "method") final String method,
                                      @Parameter(value = "args") final String args) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.getNewsStatsParameter(method, args);
            }
        });
    }

    @NativeMethod
    @Override
    public void openSettingActivity() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.openSettingActivity();
            }
        });
    }

    @NativeMethod
    @Override
    public void refreshToken(@Parameter(value = "method") final String method,
                             @Parameter(value = "args") final String args) {
        // Delegated directly on whichever thread the bridge invokes it on, with no runOnUiThread
        // hop.
        mPresenter.refreshToken(method, args);
    }

    @NativeMethod
    @Override
    public void shareActivity(@Parameter(value = "method") final String method,
                              @Parameter(value = "args") final String args) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.shareActivity(method, args);
            }
        });
    }

    @NativeMethod
    @Override
    public void showLoginDialog(@Parameter(value = "method") final String method,
                                @Parameter(value = "args") final String args) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.showLoginDialog(method, args);
            }
        });
    }
}
