/*
 * Supplies the HTTP settings for the client that downloads ad material: a base URL from the ad
 * configuration, no parameter interceptor, and an interceptor that adds two fixed headers to each
 * request. One shared instance is created on demand.
 */
package app.ad.client;

import android.text.TextUtils;

import ad.manager.AdConfigManager;

import app.net.BaseApiClient;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class DetailHttpConfig extends BaseApiClient {

    private static volatile DetailHttpConfig instance;

    private DetailHttpConfig() {
    }

    public static DetailHttpConfig getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (DetailHttpConfig.class) {
                if (instance == null) {
                    instance = new DetailHttpConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public String baseUrl() {
        String url = AdConfigManager.getInstance().getConfig().getDetailBaseUrl();
        // A configured URL that is empty or null falls back to the built-in address.
        return TextUtils.isEmpty(url) ? "http://cdn.portal.example/static/half/detail/" : url;
    }

    @Override
    public Interceptor interceptorParams() {
        return null;
    }

    @Override
    public Interceptor interceptorHost() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The original request is kept as it is, with the charset header and a request to
                // close the connection after the response.
                return chain.proceed(request.newBuilder()
                        .addHeader("HTTP_CHARSET", "UTF-8")
                        .addHeader("Connection", "close")
                        .build());
            }
        };
    }

    @Override
    public boolean isDebugMode() {
        // Debug mode is on for any nonzero environment, even when isDebug is false.
        return AdConfigManager.getInstance().getConfig().getEnvironment() != 0 || AdConfigManager.getInstance().getConfig().isDebug();
    }
}
