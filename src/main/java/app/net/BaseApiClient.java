/*
 * Abstract base for Retrofit service clients: a subclass supplies the base URL, two interceptors
 * and a debug flag, and createApi builds the shared Retrofit instance through init on first use.
 * init puts the optional interceptors, the timeouts, a Stetho network interceptor and, in debug
 * mode, HTTP body logging and call event logging into one OkHttpClient, then wraps it in Retrofit
 * with an RxJava2 call adapter and a FastJson converter.
 */
package app.net;

import androidx.annotation.NonNull;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.LoggingEventListener;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 基础的网络访问客户端
 */

public abstract class BaseApiClient {
    public static final String TAG = "RequestManager";
    public static final String LOG_TAG = "OkME";
    private Retrofit mRetrofit;

    /**
     * 服务的基础地址
     */
    public abstract String baseUrl();

    /**
     * 获取不同的服务
     */
    @NonNull
    public <T> T createApi(Class<T> clazz) {
        // mRetrofit is private and is set only in init, so an overriding init must call
        // super.init(); otherwise the create call below runs on null.
        if (mRetrofit == null)
            init();

        return mRetrofit.create(clazz);
    }

    /**
     * Read timeout in seconds; init pairs both timeout values with TimeUnit.SECONDS, giving 20 s
     * for reads and 15 s for connecting.
     */
    public int fetchReadTimeout() {
        return 20;
    }

    public int fetchConnectionTimeout() {
        return 15;
    }

    public class OkLogger implements HttpLoggingInterceptor.Logger {
        private String tag;

        public OkLogger(String tag) {
            this.tag = tag;
        }

        @Override
        public void log(@NonNull String message) {
        }
    }

    /**
     * 初始化网络客户端，子类可覆写
     */
    public void init() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Either interceptor may be null and is then skipped. The host one goes through addInterceptor;
        // the params one goes through addNetworkInterceptor, like the Stetho and logging interceptors.
        Interceptor inter = interceptorHost();
        if (inter != null)
            builder.addInterceptor(inter);

        inter = interceptorParams();
        if (inter != null)
            builder.addNetworkInterceptor(inter);

        final TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(fetchConnectionTimeout(), timeUnit)
                .readTimeout(fetchReadTimeout(), timeUnit)
                .addNetworkInterceptor(new StethoInterceptor());

        if (isDebugMode()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new OkLogger(LOG_TAG));
            // BODY level logs the headers and bodies of requests and responses, so it is added
            // only when isDebugMode() is true.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addNetworkInterceptor(interceptor);

            builder.eventListenerFactory(new LoggingEventListener.Factory(new OkLogger("OkME")));
        }

        // Retrofit rejects a baseUrl() whose path does not end in '/'.
        mRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .baseUrl(baseUrl())
                .client(builder.build())
                .build();
    }

    /**
     * 主机名拦截
     */
    public abstract Interceptor interceptorHost();

    /**
     * 网络通用参数拦截
     */
    public abstract Interceptor interceptorParams();

    /**
     * Read once, in init, so changing it later does not alter a client that is already built.
     */
    public abstract boolean isDebugMode();
}
