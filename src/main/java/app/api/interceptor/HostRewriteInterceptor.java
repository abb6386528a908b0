/*
 * OkHttp interceptor that rewrites the URL of each request it sees, using an environment code
 * fixed at construction. Codes 1, 2 and 3 put the matching prefix from ApiConstants in front of
 * the host and switch to http. Code 0 keeps the host and switches to https, and any other code
 * only switches to http. Hosts written as IPv4 addresses are passed on with scheme and host
 * unchanged. The rebuilt request keeps the original method, body and headers and is handed on
 * through chain.proceed.
 */
package app.api.interceptor;

import app.api.ApiConstants;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 主机名 重写
 * 每个请求都会经过这个拦截器
 */
public class HostRewriteInterceptor implements Interceptor {
    private final int environment;

    public HostRewriteInterceptor(int environment) {
        this.environment = environment;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder newUrl = request.url().newBuilder();
        String originHost = request.url().host();

        //IP地址不做调整
        if (!originHost.matches("^((25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d\\d?)$")) {
            // 0: production, 1: beta, 2: sit, 3: pre, anything else: plain http
            switch (environment) {
                case 2:
                    // With code 2, host api.h is sent as sit-api.h over http; path and query come
                    // from the original URL through newBuilder.
                    newUrl.scheme("http").host(ApiConstants.EnvPrefixes.SIT_PREFIX + originHost);
                    break;
                case 3:
                    newUrl.scheme("http").host(ApiConstants.EnvPrefixes.PRE_PREFIX + originHost);
                    break;
                case 1:
                    newUrl.scheme("http").host(ApiConstants.EnvPrefixes.BETA_PREFIX + originHost);
                    break;
                case 0:
                    newUrl.scheme("https").host(originHost);
                    break;
                default:
                    newUrl.scheme("http").host(originHost);
                    break;
            }
        }

        // Only URL, method, body and headers are copied into the new request; nothing else from
        // the original request is carried over.
        Request newRequest = new Request.Builder()
                .url(newUrl.build())
                .method(request.method(), request.body())
                .headers(request.headers())
                .build();
        return chain.proceed(newRequest);
    }
}
