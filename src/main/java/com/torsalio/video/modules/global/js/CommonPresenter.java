/*
 * Mirrors the common JavaScript queries for presenters. Replies are built as ParamMap JSON and
 * handed to the abstract doJavaScriptMethod, which a subclass implements to deliver the string to
 * the page. The class is a DisposablePresenter whose SourceBean goes to the parent constructor. It
 * implements every ICommonNativeInterface method except getClientInfo, so concrete subclasses must
 * supply that one.
 */
package com.torsalio.video.modules.global.js;

import android.text.TextUtils;

import app.ui.presenter.DisposablePresenter;
import app.trace.source.SourceBean;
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
public abstract class CommonPresenter extends DisposablePresenter implements ICommonNativeInterface {

    public static final String TAG = "CommonPresenter";

    public CommonPresenter(SourceBean sourceBean) {
        super(sourceBean);
    }

    @Override
    public void getAppInfo(String method, String args) {
        // Replies go through the subclass's doJavaScriptMethod, not a WebView held here.
        ParamMap data = new ParamMap();
        data.put("appVersionName", DeviceInfo.getVersionName());
        data.put("appVersionCode", String.valueOf(DeviceInfo.getVersionCode()));

        doJavaScriptMethod(method, data.toJsonString());
    }


    @Override
    public void getCountry(String method, String args) {
        ParamMap data = new ParamMap();
        CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
        // With no current country, the reply has no keys but is still sent.
        if (country != null) {
            data.put("countryCode", country.countryCode);
            data.put("countryName", country.countryName);
            data.put("language", country.language);
        }
        doJavaScriptMethod(method, data.toJsonString());
    }


    @Override
    public void getDeviceId(String method, String args) {
        ParamMap data = new ParamMap();
        data.put("deviceId", DeviceInfo.getGadId());
        doJavaScriptMethod(method, data.toJsonString());
    }


    @Override
    public void getDeviceInfo(String method, String args) {
        // Sends the raw user-agent string, not JSON.
        doJavaScriptMethod(method, DeviceUtil.getUserAgent());
    }

    @Override
    public void recordLog(String method, String args) {
        ParamMap data = JsonUtils.parse(args);
        if (data == null) {
            return;
        }
        String countEventName = data.getString("eventName");
        if (TextUtils.isEmpty(countEventName)) {
            return;
        }
    }

    @Override
    public void reportImpList(String method, String args) {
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

    @Override
    public void reportImpValidList(String method, String args) {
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


    @Override
    public void reportRecommend(String method, String args) {
        try {
            ParamMap paramMap = JsonUtils.parse(args);
            if (paramMap == null) {
                return;
            }
            JSONObject params = StatsParamBuilder.buildCommonParams();
            // Stats fields come from a JSON string nested under an args key inside args, for
            // example {"args":"{\"cmd\":\"x\"}"}. When the merged map has a non-empty cmd and
            // method is non-empty, the page receives a freshly built set of common parameters.
            ParamMap argsParams = JsonUtils.parse(paramMap.getString("args"));
            params.putAll(argsParams);
            String cmd = params.getString("cmd");
            if (!TextUtils.isEmpty(cmd)) {
                if (!TextUtils.isEmpty(method)) {
                    doJavaScriptMethod(method, StatsParamBuilder.buildCommonParams().toJSONString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses implement this to call the page function named by method with data. Every reply
     * in this class goes through it.
     */
    public abstract void doJavaScriptMethod(final String method, String data);
}
