/*
 * Extends the common bridge with news detail calls that delegate to a NewsDetailJsListener given
 * at construction. changeAuthorStatus and showFollowMore parse args as JSON and return early on
 * bad input. The status and stats queries answer the page through doJavaScriptMethod. With a null
 * listener each call does nothing, except getNewsStatsParameter, which still replies without
 * newsExtra.
 */
package com.torsalio.video.modules.global.js;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.evderen.sdk.hybird.method.NativeMethod;
import com.evderen.sdk.hybird.method.Parameter;

import app.json.JsonUtils;
import app.json.ParamMap;

public class NewsDetailNativeInterface extends CommonNativeInterface implements IDetailInterface {

    public static final String TAG = "NewsDetailInterface";
    private NewsDetailJsListener mListener;

    public NewsDetailNativeInterface(Activity activity, WebView webView, NewsDetailJsListener listener) {
        super(activity, webView);

        mListener = listener;
    }

    @NativeMethod
    @Override
    public void changeAuthorStatus(@Parameter(value = "method") String method,
                                   @Parameter(value = "args") String args) {

        ParamMap data = JsonUtils.parse(args);
        if (data == null) {
            return;
        }
        // status comes from the parsed args, and method is forwarded with it, leaving any reply to
        // the listener.
        boolean status = data.getBoolean("status");
        if (mListener != null) {
            mListener.changeAuthorStatus(status, method);
        }
    }

    @NativeMethod
    @Override
    public void getAuthorStatus(@Parameter(value = "method") final String method,
                                @Parameter(value = "args") final String args) {
        // With no listener, the page callback is never invoked.
        if (mListener != null) {
            boolean hasFollowed = mListener.getAuthorStatus();
            // The JSON is built by hand rather than through ParamMap, so a followed author yields
            // {"authorStatus":true}.
            String data = new StringBuilder("{\"authorStatus\":")
                    .append(hasFollowed)
                    .append("}")
                    .toString();

            doJavaScriptMethod(method, data);
        }
    }

    @NativeMethod
    @Override
    public void getNewsStatsParameter(@Parameter(value = "method") final String method,
                                      @Parameter(value = "args") final String args) {

        ParamMap data = new ParamMap();
        if (mListener != null) {
            ParamMap newsExtra = mListener.getNewsStatsParameter();
            if (newsExtra != null) {
                data.put("newsExtra", newsExtra);
            }
        }

        doJavaScriptMethod(method, data.toJsonString());

    }

    @NativeMethod
    @Override
    public void showFollowMore(@Parameter(value = "method") String method,
                               @Parameter(value = "args") String args) {

        ParamMap data = JsonUtils.parse(args);
        if (data == null) {
            return;
        }
        String authorId = data.getString("authorId");
        // A missing or empty authorId stops here, before the listener is called.
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        if (mListener != null) {
            mListener.showFollowMore(authorId);
        }
    }
}
