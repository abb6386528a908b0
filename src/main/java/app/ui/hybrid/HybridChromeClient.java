/*
 * Extends WebChromeClient with overrides that each hand their arguments to the default
 * implementation and return its result, so installing it behaves like a plain WebChromeClient.
 * Only onConsoleMessage does anything first: it reads the message according to its level inside a
 * catch-all block, then defers to the default.
 */
package app.ui.hybrid;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class HybridChromeClient extends WebChromeClient {
    public static final String TAG = "EagleWebChromeClient";

    @Override 
    public Bitmap getDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    @Override 
    public View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    @Override 
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        super.getVisitedHistory(valueCallback);
    }

    @Override 
    public void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
    }

    /**
     * The switch branches on the message level (WARNING, ERROR, or anything else) and reads the
     * text in each branch. Any Throwable is caught here, so the method always reaches the default
     * return below.
     */
    @Override 
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            switch (consoleMessage.messageLevel()) {
                case WARNING:
                    consoleMessage.message();
                    break;
                case ERROR:
                    consoleMessage.message();
                    break;
                default:
                    consoleMessage.message();
                    break;
            }
        } catch (Throwable th) {
            String str = "onConsoleMessage Throwable: " + th;
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * This is the older overload taking the message, a line number and a source id; it is left at
     * the default.
     */
    @Override 
    public void onConsoleMessage(String str, int i2, String str2) {
        super.onConsoleMessage(str, i2, str2);
    }

    /**
     * The default returns false, so a page's request to open a new window is not honoured.
     */
    @Override 
    public boolean onCreateWindow(WebView webView, boolean z2, boolean z3, Message message) {
        return super.onCreateWindow(webView, z2, z3, message);
    }

    @Override 
    public void onExceededDatabaseQuota(String str, String str2, long j2, long j3, long j4, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(str, str2, j2, j3, j4, quotaUpdater);
    }

    @Override 
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * Default handling never invokes the geolocation callback, so no origin is granted location
     * through this client.
     */
    @Override 
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(str, callback);
    }

    @Override 
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    /**
     * Returning the default false for alert, beforeunload, confirm and prompt lets WebView handle
     * these dialogs itself.
     */
    @Override 
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    @Override 
    public boolean onJsBeforeUnload(WebView webView, String str, String str2, JsResult jsResult) {
        return super.onJsBeforeUnload(webView, str, str2, jsResult);
    }

    @Override 
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        return super.onJsConfirm(webView, str, str2, jsResult);
    }

    @Override 
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }

    @Override 
    public boolean onJsTimeout() {
        return super.onJsTimeout();
    }

    /**
     * The default denies a page's request for resources such as the camera or microphone.
     */
    @Override 
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        super.onPermissionRequest(permissionRequest);
    }

    @Override 
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        super.onPermissionRequestCanceled(permissionRequest);
    }

    /**
     * i2 is the load progress, from 0 to 100.
     */
    @Override 
    public void onProgressChanged(WebView webView, int i2) {
        super.onProgressChanged(webView, i2);
    }

    @Override 
    public void onReachedMaxAppCacheSize(long j2, long j3, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(j2, j3, quotaUpdater);
    }

    @Override 
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    @Override 
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }

    @Override 
    public void onReceivedTouchIconUrl(WebView webView, String str, boolean z2) {
        super.onReceivedTouchIconUrl(webView, str, z2);
    }

    @Override 
    public void onRequestFocus(WebView webView) {
        super.onRequestFocus(webView);
    }

    /**
     * The default does not display the custom view. The fragment's own chrome client sends this
     * call to FullscreenHelper instead.
     */
    @Override 
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
    }

    /**
     * This overload also carries a requested orientation and is likewise left at the default.
     */
    @Override 
    public void onShowCustomView(View view, int i2, CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, i2, customViewCallback);
    }

    /**
     * Returning the default false makes WebView cancel the file request. The fragment's client
     * returns true and answers the callback itself.
     */
    @Override 
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }
}
