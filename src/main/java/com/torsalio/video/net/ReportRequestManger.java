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
     * Volatile, so the double-checked lookup in getInstance never hands another thread a
     * half-built instance.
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
        // Every value is read again each time the callback runs. Changes in country, location or
        // network therefore reach the next request without a new client.
        return chain -> {
            Request request = chain.request();
            Request.a_2 builder = request.h();
            builder.a("topic","meow");
            builder.a("verCode", String.valueOf(DeviceInfo.getVersionCode()));
            builder.a("verName", DeviceInfo.getVersionName());
            builder.a("channel", DeviceInfo.getChannel());
            builder.a("osVer",SystemUtil.getOsVersion());
            builder.a("devModel",DeviceUtil.getModel());
            builder.a("devBrand",DeviceUtil.getBrand());
            builder.a("ip",SystemUtil.getIpAddress());
            builder.a("platform","android");
            builder.a("dpid",DeviceInfo.getAndroidId());
            builder.a("imei","");
            builder.a("uuid",DeviceInfo.getUuid());
            // This takes the cached id, while RequestManager calls getGadId.
            builder.a("gaid", DeviceInfo.getCachedGadId());
            builder.a("network",NetworkUtil.getNetworkType());
            // lon and lat are added only when a location is known. The first value is the
            // longitude and the second is the latitude.
            Pair<String, String> pair = DeviceUtil.getLocation();
            if (pair != null) {
                builder.a("lon",pair.first);
                builder.a("lat",pair.second);
            }
            // When no current country is set, country and language are both skipped.
            CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
            if (country != null) {
                builder.a("country",country.countryCode);
                builder.a("language",country.language);
            }
            return chain.e(builder.b());
        };
    }
}
