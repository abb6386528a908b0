/*
 * Adds getNewsStatsParameter to the common bridge for info-list pages. The data comes from an
 * optional listener set through setListener and is sent back through doJavaScriptMethod.
 */
package com.torsalio.video.modules.global.js;

import android.app.Activity;
import android.webkit.WebView;

import com.evderen.sdk.hybird.method.NativeMethod;
import com.evderen.sdk.hybird.method.Parameter;

import app.json.ParamMap;

public class InfoListNativeInterface extends CommonNativeInterface implements IInfoListInterface {

    public static final String TAG = "NewsDetailInterface";
    /**
     * Stays null until setListener is called, because the constructor does not take a listener.
     */
    private InfoListJsListener mListener;

    public InfoListNativeInterface(Activity activity, WebView webView) {
        super(activity, webView);
    }

    @NativeMethod
    @Override
    public void getNewsStatsParameter(@Parameter(value = "method") final String method,
                                      @Parameter(value = "args") final String args) {

        ParamMap data = new ParamMap();
        // Without a listener, or when it returns null, the reply is sent without a newsExtra key,
        // so the page callback still fires.
        if (mListener != null) {
            ParamMap newsExtra = mListener.getNewsStatsParameter();
            if (newsExtra != null) {
                data.put("newsExtra", newsExtra);
            }
        }

        doJavaScriptMethod(method, data.toJsonString());

    }

    public void setListener(InfoListJsListener listener) {
        mListener = listener;
    }
}
