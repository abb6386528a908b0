/*
 * Process-wide entry point that gates ad work on a one-time config load. initialize loads the ad
 * config, hands this manager to the cache as its QueueFactory and then sets the initialized flag.
 * Until then, fetchAd and loadAdWithTimeout return empty AdBean placeholders, and they and preload
 * start initialize again. Once ready, ads are polled from the AdCache. When a page's cache is
 * empty, or a pool callback reports it below threshold, the filler is asked to fill it. The
 * initialized and requesting flags are shared state read by several methods.
 */
package app.ad;

import app.ad.cache.AdCache;
import app.ad.cache.AdCacheManager;
import app.ad.core.AdDisplay;
import app.ad.core.AdDisplayFactory;
import app.ad.core.AdHolder;
import app.ad.prefs.AdConfigPrefs;
import app.ad.prefs.SplashAdPrefs;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import app.bean.AdBean;
import app.ads.listener.QueueCallback;
import app.ads.listener.QueueFactory;
import ad.manager.AdConfigManager;
import ad.manager2.AdManagerBase;
import app.rx.AppSchedulers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * 广告管理类，对外的单例
 */
public class AdManager implements QueueFactory {

    public static final String TAG = AdConstants.TAG_PREFIX + AdManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile AdManager instance;

    private AdManagerCallback listener;

    /**
     * 广告缓存（Cache）
     */
    private AdCache cache = new AdCacheManager();

    /**
     * 广告源填充器
     */
    private AdManagerBase filler = new ad.manager2.AdManager();

    /**
     * 初始化状态
     */
    private boolean initialized = false;

    /**
     * One pool-refill callback per page, keyed by PageType name and created lazily by create; a
     * later request for the same name gets the stored callback back.
     */
    private HashMap<String, QueueCallback> loaders = new HashMap<>();

    /**
     * 是否正在请求中
     */
    private boolean requesting = false;

    private AdManager() {
    }

    /**
     * The outer null check skips the lock once the manager exists; the inner check stops two
     * racing threads from each building one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取或创建页面对应的缓存池补充回调
     *
     * @param pageType 页面
     * @return 缓存池补充回调
     */
    @Override
    public QueueCallback create(@NonNull PageType pageType) {
        QueueCallback callback = loaders.get(pageType.getName());
        if (callback == null) {
            callback = new QueueCallback() {
                // Size updates are ignored; only the below-threshold signal triggers a refill.
                @Override
                public void onSizeChanged(@NonNull PageType pageType, int size) {
                }

                @Override
                public void onBelowThreshold(@NonNull PageType pageType) {
                    // Refills with EventType.FILL for the page the pool passes in, which need not
                    // be the page this callback was stored under.
                    if (filler != null) {
                        filler.fill(pageType, cache, EventType.FILL);
                    }
                }
            };
            loaders.put(pageType.getName(), callback);
        }
        return callback;
    }


    /**
     * 检查广告是否准备好
     * @return 已初始化或已保存广告配置
     */
    public boolean isReady() {
        // A saved ad config counts as ready even before initialize finishes, so true here does not
        // mean the cache is wired yet.
        if (isInitialized()) {
            return true;
        }
        return AdConfigPrefs.isAdConfigSaved();
    }

    /**
     * 获取特定场景的缓存广告数量
     * @param pageType 场景类型
     * @return 缓存中的广告数量
     */
    public int getCachedCount(@NonNull PageType pageType) {
        // Returns 0 until initialize has succeeded, without querying the cache.
        if (isInitialized()) {
            return cache.size(pageType);
        } else {
            return 0;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Each page whose request config lists this event goes through preload, with its initialized
     * and empty-cache checks.
     */
    public void preloadByType(@NonNull EventType eventType) {
        List<PageType> scenes = AdSceneUtil.getScenesForType(eventType);
        for (PageType pageType : scenes) {
            // The splash page is skipped whenever SplashAdPrefs reports a non-zero stored count;
            // for example, a count of 2 means no request.
            if(pageType == PageType.SPLASH) {
                // 开屏已有缓存时跳过
                int splashSize = SplashAdPrefs.getSplashBeanSize();
                if (splashSize != 0){
                    continue;
                }
            }
            preload(pageType, eventType);
        }
    }

    /**
     * 初始化广告管理器
     * @param listener 初始化结果回调监听器
     */
    public void initialize(@Nullable AdManagerCallback listener) {
        // An already initialized manager reports success at once. A call made while a load is in
        // flight gets failure straight away instead of waiting for that load.
        if (initialized) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        if (requesting) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // Set before subscribing, so overlapping calls take the in-flight branch above.
        requesting = true;
        AdConfigManager.getInstance()
                .loadAdConfig()
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) throws Exception {
                                if (success) {
                                    // The cache receives this manager as its QueueFactory before
                                    // initialized becomes true.
                                    cache.setLoader(AdManager.this);
                                    setInitialized(true);
                                    requesting = false;
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                } else {
                                    // A false result leaves initialized unset; requesting is
                                    // cleared by the completion action, not here.
                                    if (listener != null) {
                                        listener.onFailure();
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Clearing requesting on error lets a later initialize call retry.
                                requesting = false;
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                requesting = false;
                            }
                        });
    }

    /**
     * 异步加载特定场景的广告
     * @param pageType 场景类型
     * @return 广告对象的Observable
     */
    public Observable<AdBean> loadAdWithTimeout(PageType pageType, long timeoutMs, final boolean fetchIfEmpty) {
        // Once initialized, polls the cache asynchronously with timeoutMs on the background
        // scheduler. Otherwise it starts initialize and emits one empty placeholder.
        if (isInitialized()) {
            return cache.pollAsync(pageType, timeoutMs)
                    .subscribeOn(AppSchedulers.background())
                    .doOnNext(new Consumer<AdBean>() {
                        @Override
                        public void accept(AdBean adBean) throws Exception {
                            // A null or empty result triggers a FILL preload only when
                            // fetchIfEmpty is set; the bean is still passed downstream unchanged.
                            if ((adBean == null || adBean.isEmpty())
                                    && fetchIfEmpty) {
                                preload(pageType, EventType.FILL);
                            }
                        }
                    });
        }
        // Not initialized: start the config load and return new AdBean(true), so callers test
        // isEmpty instead of handling null.
        initialize(null);
        return Observable.just(new AdBean(true));
    }

    /**
     * 异步加载特定场景的广告
     * @param pageType 场景类型
     * @return 广告对象的Observable
     */
    public Observable<AdBean> loadAd(PageType pageType, boolean fetchIfEmpty) {
        return loadAdWithTimeout(pageType, AdConstants.REQUEST_TIMEOUT_MS, fetchIfEmpty);
    }

    /**
     * 获取特定场景的广告
     * @param pageType 场景类型
     * @return 广告对象
     */
    public AdBean fetchAd(@NonNull PageType pageType, boolean fetchIfEmpty) {
        if (isInitialized()) {
            // Synchronous variant that polls with a timeout of 0; whatever the cache returns, null
            // included, is passed back to the caller.
            AdBean bean = cache.poll(pageType, 0);
            if ((bean == null || bean.isEmpty()) && fetchIfEmpty) {
                preload(pageType, EventType.FILL);
            }
            return bean;
        } else {
            initialize(null);
            return new AdBean(true);
        }
    }

    /**
     * 通过渠道对应的展示器把广告绑定到容器
     *
     * @param adBean    广告对象
     * @param viewGroup 广告容器
     * @param channel   渠道
     */
    public void reportEvent(@NonNull AdBean adBean, @NonNull AdHolder viewGroup, @NonNull AdSource channel) {
        // Looks up the display for the channel and binds the ad into the holder; if the factory
        // returns null, nothing happens.
        AdDisplay display = AdDisplayFactory.create(channel);
        if (display != null) {
            display.bind(adBean, viewGroup);
        }
    }

    /**
     * 设置初始化状态
     * @param initialized 是否初始化成功
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * 预加载特定场景的广告
     * @param pageType 场景类型
     */
    public void preload(@NonNull PageType pageType, @NonNull EventType eventType) {
        // Requests only when initialized, the page's cache is empty and the filler is not
        // registered for that page.
        if (isInitialized()) {
            int cachedSize = getCachedCount(pageType);
            // A page holding even one cached ad, for example a size of 1, gets no request here.
            if(cachedSize == 0) {
                AdManagerBase currentFiller = filler;
                if (currentFiller != null
                        && !currentFiller.isRegistered(pageType)) {
                    filler.fill(pageType, cache, eventType);
                }
            }
        } else {
            // This only starts initialize; the requested preload is not queued and has to be
            // called again afterwards.
            initialize(null);
        }
    }

}
