/*
 * Provides the single main API client. Its interceptor adds app version, device, locale, network,
 * channel, pool-config group and country headers to every request, and adds the account's
 * authorization header when an account exists. getInstance creates the instance once under a lock.
 * The overrides give BaseApiClient a fixed base URL, debug mode off, a HostRewriteInterceptor and
 * that interceptor.
 */
package com.torsalio.video.net;

import androidx.annotation.NonNull;

import app.account.AccountFactory;
import app.account.data.model.Account2;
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
     * MIME type string for JSON, suited to the Content-Type header arguments that the AppApi
     * methods with a Map body accept.
     */
    public static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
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
        // A new interceptor is built on each call, and it reads device, country and account values
        // at request time, so changes to them apply from the next request.
        return new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("HTTP_CHARSET", "UTF-8");
                builder.addHeader("packageName", DeviceInfo.getPackageName());
                builder.addHeader("clientVersionName", DeviceInfo.getVersionName());
                builder.addHeader("clientVersionCode", String.valueOf(DeviceInfo.getVersionCode()));
                builder.addHeader("deviceInfo", DeviceUtil.getUserAgent());
                builder.addHeader("androidVersion", String.valueOf(DeviceUtil.getSdkInt()));
                builder.addHeader("timeZone", DeviceUtil.getTimeZoneName());
                builder.addHeader("systemCountry", DeviceUtil.getCountry2());
                builder.addHeader("systemLanguage", DeviceUtil.getLanguage2());
                builder.addHeader("networkType", NetworkUtil.getNetworkType());
                builder.addHeader("packageName", DeviceInfo.getPackageName());
                builder.addHeader("apkch", DeviceInfo.getChannel());
                builder.addHeader("appStartTime", String.valueOf(ItemStateCache.lastUpdateTime)); // 进入APP时的本地时间
                builder.addHeader("gaid", DeviceInfo.getGadId());
                builder.addHeader("dpid", DeviceInfo.getAndroidId());
                builder.addHeader("uuid", DeviceInfo.getUuid());
                builder.addHeader("mccMnc", DeviceUtil.getSimOperator());
                builder.addHeader("firebaseAB", SupportWrapper.getPoolConfig().group);
                builder.addHeader("country", CountryHelper.getInstance().getCountryCode());
                builder.addHeader("language", CountryHelper.getInstance().getLanguageCode());
                // The account is fetched for each request, so logging in or out takes effect
                // without rebuilding the client.
                Account2 userInfo = AccountFactory.createRepository().getAccount();
                if (userInfo != null) {
                    // Removing first matters because addHeader appends: any Authorization header
                    // the caller set is replaced by the account's value. With no account, a
                    // caller's header is sent unchanged.
                    builder.removeHeader("Authorization");
                    builder.addHeader("Authorization", userInfo.getAuthorizationHeader());
                }
                return chain.proceed(builder.build());
            }
        };
    }
}
