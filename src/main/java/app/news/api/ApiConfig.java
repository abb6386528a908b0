/*
 * Singleton configuration for the shared HTTP client base class: it adds fixed headers to every
 * request, supplies no parameter interceptor and picks the base URL. getInstance builds the single
 * object lazily with double-checked locking on the volatile field, so concurrent first calls still
 * get one instance.
 */
package app.news.api;

import android.text.TextUtils;

import app.cache.ItemStateCache;
import app.net.BaseApiClient;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class ApiConfig extends BaseApiClient {

    private static volatile ApiConfig instance = null;

    private ApiConfig() {

    }

    public static ApiConfig getInstance() {
        if (instance == null) {
            synchronized (ApiConfig.class) {
                if (instance == null) {
                    instance = new ApiConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public Interceptor interceptorHost() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request().newBuilder().addHeader("HTTP_CHARSET", "UTF-8").addHeader("Connection", "close").build());
                return response;
            }
        };
    }

    @Override
    public Interceptor interceptorParams() {
        return null;
    }

    @Override
    public String baseUrl() {
        // Uses ItemStateCache.currentCategory whenever it is non-empty and the fixed detail path
        // otherwise. The field is read again on every call.
        return TextUtils.isEmpty(ItemStateCache.currentCategory) ? "http://cdn.newsapp.example/static/half/detail/" : ItemStateCache.currentCategory;
    }

}
