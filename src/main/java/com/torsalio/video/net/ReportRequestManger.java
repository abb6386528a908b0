/*
 * Provides a single API client whose interceptor stamps each outgoing request with app, device,
 * network, location and country headers before passing it on. getInstance creates the one instance
 * lazily. The BaseApiClient overrides supply a fixed base URL, debug mode off, a
 * HostRewriteInterceptor and the header interceptor.
 */
package com.torsalio.video.net;

import android.util.Pair;

import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.util.DeviceInfo;
import app.client.core.util.SystemUtil;
import app.net.BaseApiClient;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import app.api.interceptor.HostRewriteInterceptor;

import okhttp3.Request;
import okhttp3.Interceptor;

public class ReportRequestManger extends BaseApiClient {
    /**
     * volatile is needed for the double-checked locking in getInstance; without it, another thread
     * could see a non-null reference before the constructor's writes are visible.
     */
    private static volatile ReportRequestManger sInstance = null;

    private ReportRequestManger() {
    }

    public static ReportRequestManger getInstance() {
        if (sInstance == null) {
            synchronized (ReportRequestManger.class) {
                if (sInstance == null) {
                    sInstance = new ReportRequestManger();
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
        // addHeader appends rather than replaces, so if the request already has a header with the
        // same name, that header is kept and the name is sent twice.
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.addHeader("topic","meow");
            builder.addHeader("verCode", String.valueOf(DeviceInfo.getVersionCode()));
            builder.addHeader("verName", DeviceInfo.getVersionName());
            builder.addHeader("channel", DeviceInfo.getChannel());
            builder.addHeader("osVer",SystemUtil.getOsVersion());
            builder.addHeader("devModel",DeviceUtil.getModel());
            builder.addHeader("devBrand",DeviceUtil.getBrand());
            builder.addHeader("ip",SystemUtil.getIpAddress());
            builder.addHeader("platform","android");
            builder.addHeader("dpid",DeviceInfo.getAndroidId());
            builder.addHeader("imei","");
            builder.addHeader("uuid",DeviceInfo.getUuid());
            builder.addHeader("gaid", DeviceInfo.getCachedGadId());
            builder.addHeader("network",NetworkUtil.getNetworkType());
            Pair<String, String> pair = DeviceUtil.getLocation();
            // lon and lat are added only together, and only when a location pair is returned;
            // first is longitude and second is latitude.
            if (pair != null) {
                builder.addHeader("lon",pair.first);
                builder.addHeader("lat",pair.second);
            }
            CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
            // Without a current country, both the country and language headers are left out.
            if (country != null) {
                builder.addHeader("country",country.countryCode);
                builder.addHeader("language",country.language);
            }
            return chain.proceed(builder.build());
        };
    }
}
