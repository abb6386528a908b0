/*
 * Answers common JavaScript queries from a WebView with app, user, device and country data. Most
 * queries build a ParamMap, serialise it to JSON and hand it to doJavaScriptMethod. That method
 * escapes single quotes and, on the UI thread, loads a javascript: URL that calls the page
 * function named by method with the payload as its single string argument. Subclasses add
 * page-specific bridge methods and reuse doJavaScriptMethod to reply.
 */
package com.torsalio.video.modules.global.js;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.evderen.sdk.hybird.method.NativeMethod;
import com.evderen.sdk.hybird.method.Parameter;
import com.torsalio.video.modules.browser.JsUserBean;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.common.AccountRepository;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.analytics.keys.StatsParamBuilder;
import app.util.DeviceInfo;
import app.util2.DeviceUtil;
import app.json.JsonUtils;
import app.json.ParamMap;
import com.alibaba.fastjson.JSONObject;

/**
 * 通用js接口
 */
public class CommonNativeInterface extends NativeInterface implements ICommonNativeInterface {

    public static final String TAG = "CommonInterface";

    public CommonNativeInterface(Activity activity, WebView webView) {
        super(activity, webView);

        mActivity = activity;
        mWebView = webView;

    }

    /**
     * Calls the page function named by method with data as a single-quoted string literal. For
     * example, method cb with data {"a":"it's"} loads javascript:cb('{"a":"it\'s"}'). Null or
     * empty data skips the escape, and StringBuilder then appends a null as the text null.
     */
    public void doJavaScriptMethod(final String method, String data) {
        // Single quotes are escaped because the payload is wrapped in '...', and an unescaped
        // quote would end the JS string early.
        if (!TextUtils.isEmpty(data)) {
            data = data.replace("'", "\\'");
        }
        // A final copy is needed so the anonymous Runnable can capture the possibly reassigned
        // value.
        final String finalData = data;
        // WebView methods such as loadUrl must run on the UI thread, so the call is posted there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(new StringBuilder("javascript:")
                        .append(method)
                        .append("(\'")
                        .append(finalData)
                        .append("\')").toString());
            }
        });
    }

    @NativeMethod
    @Override
    public void getAppInfo(@Parameter(value = "method") final String method,
                           @Parameter(value = "args") final String args) {
        ParamMap data = new ParamMap();
        data.put("appVersionName", DeviceInfo.getVersionName());
        // The version code is sent as a string, so 42 becomes "42".
        data.put("appVersionCode", String.valueOf(DeviceInfo.getVersionCode()));

        doJavaScriptMethod(method, data.toJsonString());
    }

    @NativeMethod
    @Override
    public void getClientInfo(@Parameter(value = "method") final String method,
                              @Parameter(value = "args") final String args) {
        // Combines user, version, device and country data in one reply. Keys are left out, not set
        // to null, when their source is unavailable.
        ParamMap data = new ParamMap();

        // 用户信息
        AccountRepository accountRepository = AccountFactory.createRepository();
        // userInfo is added only when the user is logged in and the repository returns a non-null
        // account.
        if (accountRepository.isLoggedIn()) {
            Account2 userInfo = accountRepository.getAccount();
            if (userInfo != null) {
                data.put("userInfo", new JsUserBean(userInfo));
            }
        }

        // 版本信息
        data.put("appVersionName", DeviceInfo.getVersionName());
        data.put("appVersionCode", String.valueOf(DeviceInfo.getVersionCode()));

        // 设备信息
        data.put("deviceInfo", DeviceUtil.getUserAgent());

        // 设备标识
        data.put("deviceId", DeviceInfo.getGadId());
        data.put("android_id", DeviceInfo.getAndroidId());

        // 国家信息
        CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
        // Country keys are omitted when no current country is set.
        if (country != null) {
            data.put("countryCode", country.countryCode);
            data.put("countryName", country.countryName);
            data.put("language", country.language);
        }

        doJavaScriptMethod(method, data.toJsonString());
    }

    @NativeMethod
    @Override
    public void getCountry(@Parameter(value = "method") final String method,
                           @Parameter(value = "args") final String args) {
        ParamMap data = new ParamMap();
        CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
        // With no current country the reply carries no keys but is still sent to the callback.
        if (country != null) {
            data.put("countryCode", country.countryCode);
            data.put("countryName", country.countryName);
            data.put("language", country.language);
        }
        doJavaScriptMethod(method, data.toJsonString());
    }

    @NativeMethod
    @Override
    public void getDeviceId(@Parameter(value = "method") final String method,
                            @Parameter(value = "args") final String args) {
        ParamMap data = new ParamMap();
        data.put("deviceId", DeviceInfo.getGadId());
        doJavaScriptMethod(method, data.toJsonString());
    }

    @NativeMethod
    @Override
    public void getDeviceInfo(@Parameter(value = "method") final String method,
                              @Parameter(value = "args") final String args) {
        // Sends the user-agent string itself, not wrapped in a JSON object like the other replies.
        doJavaScriptMethod(method, DeviceUtil.getUserAgent());
    }

    @NativeMethod
    @Override
    public void recordLog(@Parameter(value = "method") String method,
                          @Parameter(value = "args") String args) {
        ParamMap data = JsonUtils.parse(args);
        if (data == null) {
            return;
        }
        String countEventName = data.getString("eventName");
        if (TextUtils.isEmpty(countEventName)) {
            return;
        }
    }

    @NativeMethod
    @Override
    public void reportImpList(@Parameter(value = "method") String method,
                              @Parameter(value = "args") String args) {
        try {
            ParamMap paramMap = JsonUtils.parse(args);
            if (paramMap == null) {
                return;
            }
            if (paramMap.getArray("list") == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NativeMethod
    @Override
    public void reportImpValidList(@Parameter(value = "method") String method,
                                   @Parameter(value = "args") String args) {
        try {
            ParamMap paramMap = JsonUtils.parse(args);
            if (paramMap == null) {
                return;
            }
            if (paramMap.getArray("list") == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NativeMethod
    @Override
    public void reportRecommend(@Parameter(value = "method") String method,
                                @Parameter(value = "args") String args) {
        try {
            ParamMap paramMap = JsonUtils.parse(args);
            if (paramMap == null) {
                return;
            }
            JSONObject params = StatsParamBuilder.buildCommonParams();
            // Page-supplied keys are merged over the common stats parameters, so a page value
            // replaces a common value with the same key before cmd is read.
            params.putAll(paramMap);
            String cmd = params.getString("cmd");
            if (TextUtils.isEmpty(cmd)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
