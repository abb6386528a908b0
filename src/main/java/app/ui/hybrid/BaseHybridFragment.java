/*
 * Hosts a WebView that is created in code. onCreateView inflates the layout and finds the
 * container, onViewCreated adds a full-size WebView and applies its settings, and onDestroyView
 * tears it down. Subclasses can change the layout with getLayoutId2, allow universal file access
 * with isUniversalAccessAllowed, and extend configureSettings. A back action goes to the page
 * history first.
 */
package app.ui.hybrid;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.lazy.SourceFragment;
import app.ui.web.callback.HybridCallback;

public class BaseHybridFragment extends SourceFragment implements HybridCallback {

  public static final String TAG22 = "BaseHybirdFragment";

  /**
   * Name of the JavaScript interface that onDestroyView removes from the WebView.
   */
  public static final String JS_BRIDGE_NAME = "AndroidMethod";

  /**
   * Receives the same inflated view as the inherited rootView.
   */
  public View rootView4;

  public LinearLayout container;

  public WebView webView;

  /**
   * Needs container, so it must run after onCreateView; the transparent background lets the layout
   * behind the page show through.
   */
  public void initWebView() {
    webView = new WebView(getContext());
    webView.setBackgroundColor(Color.TRANSPARENT);
    container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
    configureSettings();
  }

  /**
   * Subclasses that override this must call super, which applies the base settings including the
   * user agent; settings they change afterwards take effect over these.
   */
  @androidx.annotation.CallSuper public void configureSettings() {
    WebSettings webSettings = webView.getSettings();
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDefaultZoom(WebSettings.ZoomDensity.valueOf("MEDIUM"));
    // 支持JS
    webSettings.setJavaScriptEnabled(true);
    webSettings.setBuiltInZoomControls(false);
    webSettings.setDisplayZoomControls(false);
    // 缓存模式
    webSettings.setCacheMode(-1);
    // 开启 DOM storage API 功能
    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);

    // Sets the application cache limit to 5 MB: 1024 * 1024 * 5 = 5,242,880 bytes.
    webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
    // 设置应用缓存路径，默认为私有目录下
    String appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
    webSettings.setAppCachePath(appCacheDir);
    // 设置webview中加载file内容，需要先开启文件访问权限
    webSettings.setAllowFileAccess(true);
    // 设置webview 默认支持缓存
    webSettings.setAppCacheEnabled(true);
    // Mixed content mode exists only from Lollipop (API 21) on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    webSettings.setAllowUniversalAccessFromFileURLs(isUniversalAccessAllowed());

    // This is a static call, so it turns off remote debugging for every WebView in the process.
    WebView.setWebContentsDebuggingEnabled(false);

    webSettings.setUserAgentString("VelvirioBrowser");
  }

  /**
   * Ignored before onViewCreated and after onDestroyView, because webView is null at those times.
   */
  public void loadData(String baseUrl, String data, String mimeType, String encoding,
          String historyUrl) {
    if (webView != null) {
      webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
  }

  public void loadUrl(String url) {
    if (webView != null && !TextUtils.isEmpty(url)) {
      webView.loadUrl(url);
    }
  }

  @Override public void onPageShow() {

  }

  @Override public void onPageHide() {

  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    // The layout from getLayoutId2 must contain webview_container for initWebView to have a
    // container.
    rootView = rootView4 = inflater.inflate(getLayoutId2(), container, false);
    this.container = rootView4.findViewById(R.id.webview_container);
    return rootView4;
  }

  /**
   * Detaches the WebView, clears its clients, content, history and form data, destroys it, and
   * nulls the field so loadUrl and intercept stop using it; super runs last.
   */
  @androidx.annotation.CallSuper @Override public void onDestroyView() {
    if (container != null) {
      container.removeAllViews();
      container = null;
    }
    if (webView != null) {
      webView.removeJavascriptInterface(JS_BRIDGE_NAME);
      webView.setWebChromeClient(null);
      webView.setWebViewClient(null);
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.stopLoading();
      webView.clearFormData();
      webView.clearHistory();
      webView.clearSslPreferences();
      webView.removeAllViews();
      webView.destroy();
      webView = null;
    }
    super.onDestroyView();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initWebView();
  }

  /**
   * Returns true when the back action was used for page history; otherwise the superclass decides.
   */
  @Override public boolean intercept() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    } else {
      return super.intercept();
    }
  }

  public int getLayoutId2() {
    return R.layout.base_hybrid_layout;
  }

  public boolean isUniversalAccessAllowed() {
    return false;
  }
}
