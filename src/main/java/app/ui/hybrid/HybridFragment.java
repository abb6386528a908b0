/*
 * Hosts a WebView page in a fragment, wiring a WebViewClient and a WebChromeClient, both built in
 * configureSettings, to the fragment's state and hooks. The WebViewClient records the current URL
 * when a page starts. It serves .js and .css files from a local cache directory and .ttf files
 * from the system fonts folder. It swaps images for a bundled placeholder when image loading is
 * off, and routes non-web schemes to other apps. The chrome client sends fullscreen views to a
 * FullscreenHelper built on first use, shows alerts as dialogs, and opens an image picker. The
 * picker's result returns through onActivityResult to the saved callback. Subclasses react through
 * the empty page hooks and createNativeInterface.
 */
package app.ui.hybrid;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.js.NativeInterface;
import com.torsalio.video.modules.global.model.JumpWithUri;

import app.common.io.IoUtils;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.DialogUtils;
import app.util2.AppUtil;
import app.util2.ImageModeUtil;
import app.util2.ValidationUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class HybridFragment extends BaseHybridFragment {
    /**
     * This request code ties the chooser started by openImageChooser to its result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 10000;
    private static final String TAG = "EagleHybirdFragment";

    /**
     * These static accessors give the anonymous clients below access to private state; the setters
     * return the value they store.
     */
    public static String getCacheDir(HybridFragment fragment) {
        return fragment.cacheDir;
    }

    public static String getCurrentUrl(HybridFragment fragment) {
        return fragment.currentUrl;
    }

    public static boolean setPageStarted(HybridFragment fragment, boolean z2) {
        fragment.pageStarted = z2;
        return z2;
    }

    public static boolean isImageUrl(HybridFragment fragment, String str) {
        return fragment.isImageFile(str);
    }


    public static void startFileChooser(HybridFragment fragment, ValueCallback valueCallback) {
        fragment.openImageChooser(valueCallback);
    }

    public static FullscreenHelper getCustomViewHelper(HybridFragment fragment) {
        return fragment.obtainCustomViewHelper();
    }

    public static String setCurrentUrl(HybridFragment fragment, String str) {
        fragment.currentUrl = str;
        return str;
    }

    public boolean forceLoad;
    private FullscreenHelper customViewHelper;
    private String currentUrl;
    private boolean pageStarted = true;
    /**
     * Directory for cached scripts and stylesheets. It is null until configureSettings sets it.
     */
    private String cacheDir;
    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";
    private static final String FILE_SCHEME = "file";
    private static final String FTP_SCHEME = "ftp";
    private static final String SSH_SCHEME = "ssh";
    private WebViewClient webViewClient;
    private WebChromeClient chromeClient;
    private NativeInterface nativeInterface;
    /**
     * Holds the page's pending file-chooser answer until onActivityResult delivers it, and is then
     * cleared.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * The helper is built on first use with the WebView the fragment holds at that moment. Later
     * calls return the same instance, so fullscreen state carries over from enter to exit.
     */
    private FullscreenHelper obtainCustomViewHelper() {
        if (customViewHelper == null) {
            customViewHelper = new FullscreenHelper(webView);
        }
        return customViewHelper;
    }

    /**
     * Matches by suffix only and is case-sensitive. For example, "a.PNG" and "a.png?x=1" are not
     * matched, and null gives false.
     */
    private boolean isImageFile(String str) {
        return str != null && (str.endsWith(".png") || str.endsWith(".jpg") || str.endsWith(".jpeg") || str.endsWith(".bmp") || str.endsWith(".webp") || str.endsWith(".gif"));
    }

    private void openImageChooser(ValueCallback<Uri[]> valueCallback) {
        filePathCallback = valueCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public final void configureSettings() {
        super.configureSettings();
        // getActivity() must be non-null here. The cache path is the app's files directory
        // followed by js_disk_cache.
        cacheDir = getActivity().getFilesDir().getAbsolutePath() + File.separator + "js_disk_cache";
        webViewClient = new WebViewClient() {
            @Override
            
            public void doUpdateVisitedHistory(WebView webView, String str, boolean z2) {
                super.doUpdateVisitedHistory(webView, str, z2);
            }

            @Override
            public void onPageCommitVisible(WebView webView, String str) {
                // Both visible-commit and page-finished call onPageShow, so it can run more than
                // once per load; each then calls its own subclass hook.
                HybridFragment.this.onPageShow();
                HybridFragment.this.onPageVisible();
                super.onPageCommitVisible(webView, str);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                HybridFragment.this.onPageShow();
                HybridFragment.this.onPageLoaded();
                super.onPageFinished(webView, str);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // Records the URL of the page now loading. onReceivedError compares against it to
                // tell a main-page failure from a sub-resource failure.
                HybridFragment.setCurrentUrl(HybridFragment.this, str);
                HybridFragment.setPageStarted(HybridFragment.this, true);
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int i2, String str, String str2) {
                // Only a failure of the page recorded as current is reported, and onLoadError runs
                // only while the activity is alive. Errors for other URLs go straight to the
                // default.
                if (TextUtils.equals(str2, getCurrentUrl(HybridFragment.this))) {
                    HybridFragment.this.onPageShow();
                    if (ValidationUtil.isActivityAlive(HybridFragment.this.getActivity())) {
                        HybridFragment.this.onLoadError();
                    }
                }
                super.onReceivedError(webView, i2, str, str2);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // Returns early before API 21, for a null request, or when the request has no URL.
                if (Build.VERSION.SDK_INT < 21 || webResourceRequest == null) {
                    return;
                }
                String str = Build.VERSION.SDK_INT >= 21 ? webResourceRequest.getUrl() != null ? webResourceRequest.getUrl().toString() : "" : "";
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                str.equals(getCurrentUrl(HybridFragment.this));
            }

            @Override
            
            public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
                FileNotFoundException e2;
                // Suffixes are checked in the order .js, .ttf, .css, then images. A URL with a
                // query, such as "app.js?v=2", matches no suffix and loads normally.
                if (str == null || !str.endsWith(".js")) {
                    if (str == null || !str.endsWith(".ttf")) {
                        if (str == null || !str.endsWith(".css")) {
                            // Nothing is intercepted when image loading is on or when the URL is
                            // not an image.
                            if (ImageModeUtil.isImageLoadEnabled() || !HybridFragment.isImageUrl(HybridFragment.this, str)) {
                                return super.shouldInterceptRequest(webView, str);
                            }
                            try {
                                // Any image request gets the bundled web_default.png asset as
                                // image/png. If reading the asset fails, the request loads
                                // normally.
                                return new WebResourceResponse("image/png", "UTF-8", new ByteArrayInputStream(IoUtils.readBytes(HybridFragment.this.getResources().getAssets().open("web_default.png"))));
                            } catch (IOException e3) {
                                e3.printStackTrace();
                                return super.shouldInterceptRequest(webView, str);
                            }
                        }
                        File file = new File(HybridFragment.getCacheDir(HybridFragment.this), str.substring(str.lastIndexOf("/") + 1));
                        // A missing file, or one that cannot be opened after exists() passes,
                        // falls back to the normal load.
                        if (file.exists()) {
                            try {
                                return new WebResourceResponse("text/css", "UTF-8", new FileInputStream(file));
                            } catch (FileNotFoundException e4) {
                                e2 = e4;
                            }
                        } else {
                            file.getAbsolutePath();
                        }
                        return super.shouldInterceptRequest(webView, str);
                    }
                    // Fonts are looked up by file name in /system/fonts. For example,
                    // ".../Font.ttf" is served from /system/fonts/Font.ttf when that file exists.
                    File file2 = new File("/system/fonts/", str.substring(str.lastIndexOf("/") + 1));
                    if (file2.exists()) {
                        try {
                            return new WebResourceResponse("application/x-font-ttf", "UTF-8", new FileInputStream(file2));
                        } catch (FileNotFoundException e5) {
                            e2 = e5;
                        }
                    } else {
                        file2.getAbsolutePath();
                    }
                    return super.shouldInterceptRequest(webView, str);
                }
                // Scripts use the same cache lookup as stylesheets and are returned as
                // text/javascript.
                File file3 = new File(HybridFragment.getCacheDir(HybridFragment.this), str.substring(str.lastIndexOf("/") + 1));
                if (file3.exists()) {
                    try {
                        return new WebResourceResponse("text/javascript", "UTF-8", new FileInputStream(file3));
                    } catch (FileNotFoundException e6) {
                        e2 = e6;
                    }
                } else {
                    file3.getAbsolutePath();
                }
                return super.shouldInterceptRequest(webView, str);
            }

            @Override
            
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                boolean z2 = false;
                // Empty URLs and URLs without a scheme are left to WebView.
                if (TextUtils.isEmpty(str)) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                Uri parse = Uri.parse(str);
                String scheme = parse.getScheme();
                if (scheme == null) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                switch (scheme) {
                    // When no activity can handle this app-scheme intent, only the path_source
                    // path is handled, by opening the "url" query parameter; other paths go to the
                    // default.
                    case "evderen": {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, parse);
                        if (HybridFragment.this.getActivity().getPackageManager().queryIntentActivities(intent2, 0).isEmpty()) {
                            if (!TextUtils.equals(HybridFragment.this.getString(R.string.path_source), parse.getPath())) {
                                return super.shouldOverrideUrlLoading(webView, str);
                            }
                            JumpWithUri.jumpToOriginal(HybridFragment.this.getActivity(), parse.getQueryParameter("url"), (String) null, null);
                            return true;
                        }
                        // The path_home path starts the target and finishes the current activity.
                        // Any other path starts the target with the "nbh" extra set to false and
                        // keeps this activity.
                        if (TextUtils.equals(HybridFragment.this.getString(R.string.path_home), parse.getPath())) {
                            HybridFragment.this.startActivity(intent2);
                            HybridFragment.this.getActivity().finish();
                        } else {
                            intent2.putExtra("nbh", false);
                            HybridFragment.this.startActivity(intent2);
                        }
                        return true;
                    }
                    case "mailto":
                        // Returns whatever sendMail reports. A false result leaves the mailto URL
                        // to WebView.
                        return AppUtil.sendMail(HybridFragment.this.getActivity(), str);
                    case "market": {
                        // The link is consumed when the Play Store opens. Otherwise the default
                        // answer decides.
                        boolean o2 = AppUtil.openInPlayStore(HybridFragment.this.getActivity(), str);
                        if (!o2 && super.shouldOverrideUrlLoading(webView, str)) {
                            z2 = true;
                        }
                        return o2 || z2;
                    }
                    // Standard web, file, ftp and ssh schemes stay inside WebView.
                    case FTP_SCHEME:
                    case SSH_SCHEME:
                    case FILE_SCHEME:
                    case HTTP_SCHEME:
                    case HTTPS_SCHEME:
                        return super.shouldOverrideUrlLoading(webView, str);
                    default:
                        // Any other scheme is offered to outside apps first. WebView handles it
                        // only if no app takes it.
                        if (AppUtil.openUrl(HybridFragment.this.getActivity(), str)) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(webView, str);
                }
            }
        };
        webView.setWebViewClient(webViewClient);
        chromeClient = new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                // Enter and exit both go through the same helper instance, which holds the shown
                // view and the saved flags between the two calls.
                HybridFragment.getCustomViewHelper(HybridFragment.this).exitFullscreen();
            }

            @Override
            public boolean onJsAlert(WebView webView, String str, String str2, final JsResult jsResult) {
                // Empty messages use WebView's default alert. Others show a dialog and return
                // true, so the script waits until cancel or dismiss answers jsResult.
                if (TextUtils.isEmpty(str2)) {
                    return super.onJsAlert(webView, str, str2, jsResult);
                }
                DialogUtils.show(str2, new ConfirmDialogFragment.DialogListener() {
                    @Override 
                    
                    public void onCancel(DialogInterface dialogInterface) {
                        jsResult.cancel();
                    }

                    @Override 
                    public void onDismiss(DialogInterface dialogInterface) {
                        jsResult.confirm();
                    }
                }).show(HybridFragment.this.getChildFragmentManager(), "ConfirmDialogFragment");
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i2) {
                // Content counts as showable from 85 percent progress, before onPageFinished
                // fires.
                if (i2 >= 85) {
                    HybridFragment.this.onPageShow();
                }
                super.onProgressChanged(webView, i2);
            }

            @Override
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
                // The title goes to the subclass hook after the default handling.
                HybridFragment.this.onTitleReceived(str);
            }

            @Override
            
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                HybridFragment.getCustomViewHelper(HybridFragment.this).enterFullscreen(view, customViewCallback);
            }

            @Override
            
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to answering valueCallback, which onActivityResult does
                // once the chooser closes.
                HybridFragment.startFileChooser(HybridFragment.this, valueCallback);
                return true;
            }
        };
        webView.setWebChromeClient(chromeClient);
        nativeInterface = createNativeInterface();
        // Exposes the bridge object to page scripts as window.AndroidMethod.
        webView.addJavascriptInterface(nativeInterface.getJsToAndroidBridge(), "AndroidMethod");
    }

    @Override 
    public void onActivityResult(int i2, int i3, Intent intent) {
        if (i2 == REQUEST_CODE_FILE_CHOOSER) {
            if (filePathCallback == null) {
                return;
            }
            Uri[] uriArr = null;
            // Only a result code of -1 (Activity.RESULT_OK) with an intent yields a URI. A cancel
            // or missing data is answered with an empty array, and the callback is cleared so it
            // is answered only once.
            Uri data = (intent == null || i3 != -1) ? null : intent.getData();
            if (data != null) {
                uriArr = new Uri[]{data};
            }
            if (uriArr != null) {
                filePathCallback.onReceiveValue(uriArr);
            } else {
                filePathCallback.onReceiveValue(new Uri[0]);
            }
            filePathCallback = null;
            return;
        }
        // Other request codes go to the superclass.
        super.onActivityResult(i2, i3, intent);
    }

    
    /**
     * Overridable factory for the JS bridge. configureSettings calls it after both clients are
     * installed.
     */
    public NativeInterface createNativeInterface() {
        return new NativeInterface(getActivity(), webView);
    }

    /**
     * Empty hooks for subclasses: onLoadError runs after a main-page failure, onPageLoaded on
     * finish, onTitleReceived with each title, and onPageVisible on visible commit.
     */
    public void onLoadError() {
    }

    public void onPageLoaded() {
    }

    public void onTitleReceived(String str) {
    }

    public void onPageVisible() {
    }

}
