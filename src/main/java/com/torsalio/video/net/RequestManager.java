package com.torsalio.video.net;

import androidx.annotation.NonNull;

import app.account.AccountFactory;
import app.client.core.module.account.data.model.AccountInfo;
import app.cache.ItemStateCache;
import app.country.CountryHelper;
import app.support.SupportWrapper;
import app.util.DeviceInfo;
import app.net.BaseApiClient;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import app.api.interceptor.HostRewriteInterceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class RequestManager extends BaseApiClient {
    /**
     * This is a value for the Content-Type argument of the AppApi methods that take a Map body.
     */
    public static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * Volatile, so the double-checked lookup in getInstance never returns a partly built instance
     * to another thread.
     */
    private static volatile RequestManager sInstance = null;

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        if (sInstance == null) {
            synchronized (RequestManager.class) {
                if (sInstance == null) {
                    sInstance = new RequestManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public String baseUrl() {
        return "http://miss.host.in.api";
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public Interceptor interceptorHost() {
        return new HostRewriteInterceptor(0);
    }

    @Override
    public Interceptor interceptorParams() {
        // All values are looked up each time the callback runs, so changes to account, country and
        // network apply to the next request.
        return new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Interceptor.a_2 chain) throws IOException {
                Request request = chain.request();
                Request.a_2 builder = request.h();
                builder.a("HTTP_CHARSET", "UTF-8");
                builder.a("packageName", DeviceInfo.getPackageName());
                builder.a("clientVersionName", DeviceInfo.getVersionName());
                builder.a("clientVersionCode", String.valueOf(DeviceInfo.getVersionCode()));
                builder.a("deviceInfo", DeviceUtil.getUserAgent());
                builder.a("androidVersion", String.valueOf(DeviceUtil.getSdkInt()));
                builder.a("timeZone", DeviceUtil.getTimeZoneName());
                builder.a("systemCountry", DeviceUtil.getSystemCountry());
                builder.a("systemLanguage", DeviceUtil.getSystemLanguage());
                builder.a("networkType", NetworkUtil.getNetworkType());
                builder.a("packageName", DeviceInfo.getPackageName());
                builder.a("apkch", DeviceInfo.getChannel());
                builder.a("appStartTime", String.valueOf(ItemStateCache.lastUpdateTime)); // 进入APP时的本地时间
                builder.a("gaid", DeviceInfo.getGadId());
                builder.a("dpid", DeviceInfo.getAndroidId());
                builder.a("uuid", DeviceInfo.getUuid());
                builder.a("mccMnc", DeviceUtil.getSimOperator());
                builder.a("firebaseAB", SupportWrapper.getPoolConfig().firebaseAb);
                // There is no null check here, unlike ReportRequestManger. Country and language
                // are added with whatever CountryHelper returns.
                builder.a("country", CountryHelper.getInstance().getCountryCode());
                builder.a("language", CountryHelper.getInstance().getLanguageCode());
                // Authorization is set only for a current account. With no account, this callback
                // adds no Authorization value.
                AccountInfo userInfo = AccountFactory.createRepository().getCurrentAccount();
                if (userInfo != null) {
                    builder.n("Authorization");
                    builder.a("Authorization", userInfo.getAuthorizationHeader());
                }
                return chain.e(builder.b());
            }
        };
    }
}
