/*
 * Supplies the HTTP settings for the ad center API client: a fixed base URL, a host interceptor
 * built from the configured environment, and an interceptor that adds app and device details to
 * each request. That interceptor reads AdConfigManager, DeviceUtil and NetworkUtil again for every
 * request, so changed values apply to the next call without rebuilding the client. One shared
 * instance is created on demand with double-checked locking on a volatile field.
 */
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

        // Eight app and device values are added to the query string and sent again as headers.
        // Beside them go HTTP_CHARSET and eight header-only values such as androidVersion, gaid,
        // uuid and location, seventeen headers in all.
        return new Interceptor() {
            @Override
            @NonNull
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                // newBuilder keeps the request's method, body and existing headers. Only the URL
                // is replaced, and addHeader appends, so a header already present with the same
                // name stays beside the new one.
                Request request = chain.request();

                // A null location becomes an empty header. Otherwise the header is the pair's
                // second element, a comma, then its first, so a pair (a, b) is sent as "b,a".
                Pair<String, String> location = DeviceUtil.getLocation();
                // 统一拼在链接后
                HttpUrl.Builder builder = request.url().newBuilder()
                        .addQueryParameter("clientVersionName", AdConfigManager.getInstance().getConfig().getVersionName())
                        .addQueryParameter("clientVersionCode", String.valueOf(AdConfigManager.getInstance().getConfig().getVersionCode()))
                        .addQueryParameter("deviceInfo", DeviceUtil.getUserAgent())
                        .addQueryParameter("timeZone", DeviceUtil.getTimeZoneName())
                        .addQueryParameter("systemLanguage", DeviceUtil.getLocaleString())
                        .addQueryParameter("networkType", NetworkUtil.getNetworkType())
                        .addQueryParameter("packageName", AdConfigManager.getInstance().getConfig().getPackageName())
                        .addQueryParameter("apkch", AdConfigManager.getInstance().getConfig().getApkChannel());

                // Header统一添加
                return chain.proceed(request.newBuilder()
                        .addHeader("HTTP_CHARSET", "UTF-8")
                        .addHeader("clientVersionName", AdConfigManager.getInstance().getConfig().getVersionName())
                        .addHeader("clientVersionCode", String.valueOf(AdConfigManager.getInstance().getConfig().getVersionCode()))
                        .addHeader("deviceInfo", DeviceUtil.getUserAgent())
                        .addHeader("timeZone", DeviceUtil.getTimeZoneName())
                        .addHeader("systemLanguage", DeviceUtil.getLocaleString())
                        .addHeader("networkType", NetworkUtil.getNetworkType())
                        .addHeader("packageName", AdConfigManager.getInstance().getConfig().getPackageName())
                        .addHeader("apkch", AdConfigManager.getInstance().getConfig().getApkChannel())
                        .addHeader("androidVersion", String.valueOf(DeviceUtil.getSdkInt()))
                        .addHeader("location", location == null ? "" : location.second + "," + location.first)
                        .addHeader("gaid", AdConfigManager.getInstance().getConfig().getGaid())
                        .addHeader("dpid", AdConfigManager.getInstance().getConfig().getDpid())
                        .addHeader("uuid", AdConfigManager.getInstance().getConfig().getUuid())
                        .addHeader("mccMnc", DeviceUtil.getSimOperator())
                        .addHeader("language", AdConfigManager.getInstance().getConfig().getLanguage())
                        .addHeader("country", AdConfigManager.getInstance().getConfig().getCountry())
                        .url(builder.build())
                        .build());
            }
        };
    }

    @Override
    public Interceptor interceptorHost() {
        // The environment is read when this method is called, not per request, so the interceptor
        // keeps the value from that moment.
        return new HostRewriteInterceptor(AdConfigManager.getInstance().getConfig().getEnvironment());
    }

    @Override
    public boolean isDebugMode() {
        // Any nonzero environment turns debug mode on, whatever isDebug says.
        return AdConfigManager.getInstance().getConfig().getEnvironment() != 0 || AdConfigManager.getInstance().getConfig().isDebug();
    }
}
