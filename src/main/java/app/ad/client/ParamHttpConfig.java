package app.ad.client;

import android.util.Pair;

import ad.manager.AdConfigManager;

import androidx.annotation.NonNull;

import app.api.interceptor.HostRewriteInterceptor;
import app.net.BaseApiClient;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ParamHttpConfig extends BaseApiClient {


    public static final String JSON_MEDIA_TYPE = "application/json";

    private static volatile ParamHttpConfig instance;

    private ParamHttpConfig() {
    }

    public static ParamHttpConfig getInstance() {
        if (instance == null) {
            synchronized (ParamHttpConfig.class) {
                if (instance == null) {
                    instance = new ParamHttpConfig();
                }
            }
        }
        return instance;
    }


    @Override
    public String baseUrl() {
        return "http://miss.host.in.api";
    }

    @Override
    public Interceptor interceptorParams() {

        return new Interceptor() {
            @Override
            @NonNull
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                Pair<String, String> location = DeviceUtil.getLocation();
                // 统一拼在链接后
                HttpUrl.Builder builder = request.url().newBuilder()
                        .g("clientVersionName", AdConfigManager.getInstance().getConfig().getVersionName())
                        .g("clientVersionCode", String.valueOf(AdConfigManager.getInstance().getConfig().getVersionCode()))
                        .g("deviceInfo", DeviceUtil.getUserAgent())
                        .g("timeZone", DeviceUtil.getTimeZoneName())
                        .g("systemLanguage", DeviceUtil.getLocaleString())
                        .g("networkType", NetworkUtil.getNetworkType())
                        .g("packageName", AdConfigManager.getInstance().getConfig().getPackageName())
                        .g("apkch", AdConfigManager.getInstance().getConfig().getApkChannel());

                // Header统一添加
                return chain.proceed(request.newBuilder()
                        .a("HTTP_CHARSET", "UTF-8")
                        .a("clientVersionName", AdConfigManager.getInstance().getConfig().getVersionName())
                        .a("clientVersionCode", String.valueOf(AdConfigManager.getInstance().getConfig().getVersionCode()))
                        .a("deviceInfo", DeviceUtil.getUserAgent())
                        .a("timeZone", DeviceUtil.getTimeZoneName())
                        .a("systemLanguage", DeviceUtil.getLocaleString())
                        .a("networkType", NetworkUtil.getNetworkType())
                        .a("packageName", AdConfigManager.getInstance().getConfig().getPackageName())
                        .a("apkch", AdConfigManager.getInstance().getConfig().getApkChannel())
                        .a("androidVersion", String.valueOf(DeviceUtil.getSdkInt()))
                        .a("location", location == null ? "" : location.second + "," + location.first)
                        .a("gaid", AdConfigManager.getInstance().getConfig().getGaid())
                        .a("dpid", AdConfigManager.getInstance().getConfig().getDpid())
                        .a("uuid", AdConfigManager.getInstance().getConfig().getUuid())
                        .a("mccMnc", DeviceUtil.getSimOperator())
                        .a("language", AdConfigManager.getInstance().getConfig().getLanguage())
                        .a("country", AdConfigManager.getInstance().getConfig().getCountry())
                        .url(builder.build())
                        .build());
            }
        };
    }

    @Override
    public Interceptor interceptorHost() {
        return new HostRewriteInterceptor(AdConfigManager.getInstance().getConfig().getEnvironment());
    }

    @Override
    public boolean isDebugMode() {
        return AdConfigManager.getInstance().getConfig().getEnvironment() != 0 || AdConfigManager.getInstance().getConfig().isDebug();
    }
}
