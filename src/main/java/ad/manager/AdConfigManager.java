/*
 * Holds the ad configuration in memory, keyed by page type, and fills it from a stored or fetched
 * AdConfBean. loadAdConfig is the entry point: it tries the copy in AdConfigPrefs first, falls
 * back to AdMaterialLoader, and only once the ad config is loaded runs a second step for the ecpm
 * configs. putModuleConfigs splits each module bean into request, position, cache, sort and
 * display configs, each stored in its own map under the PageType parsed from the module name, and
 * the getters read those maps back. The singleton shares these maps with every caller, while the
 * static configLoaded flag lets later loads skip straight to the ecpm step.
 */
package ad.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.config.display.DisplayConfig;
import ad.data.bean.AdConfBean;
import ad.data.bean.CacheConfBean;
import ad.data.bean.ChannelCacheConfigBean;
import ad.data.bean.DisplayConfBean;
import ad.data.bean.EcpmInfoBean;
import ad.data.bean.EcpmModuleBean;
import ad.data.bean.ModuleConfBean;
import ad.data.bean.PositionConfBean;
import ad.data.bean.ReqConfBean;
import ad.data.bean.SortConfBean;

import app.ad.client.AdMaterialLoader;
import app.ad.type.AdSource;
import app.ad.type.AdSortKey;
import app.ad.type.PageType;
import app.ad.type.SortOrder;
import app.config.ad.AdConfig;
import app.config.ecpm.EcpmConfig;
import app.config.pool.CachePoolConfig;
import app.config.pool.ChannelDistribConfig;
import app.config.position.AdPositionConfig;
import app.config.request.AdReqConfig;
import app.config.sort.AdSortConfig;
import ad.sort.AdComparator;
import ad.sort.ComparatorFactory;
import app.ad.prefs.AdConfigPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.util2.ValidationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告配置中心
 * <p>
 * 方便获取配置&&配置项更改
 */
public class AdConfigManager {
    public static final String TAG = "ad@" + AdConfigManager.class.getSimpleName();

    /**
     * volatile makes the double-checked locking in getInstance work: without it another thread
     * could see a non-null reference before the constructor has finished.
     */
    private static volatile AdConfigManager instance;
    /**
     * The maps are never cleared, only written entry by entry by the put methods, so a page type
     * missing from a newer bean keeps its older entry.
     */
    private HashMap<PageType, AdPositionConfig> positionConfigs = new HashMap<>();
    private HashMap<PageType, AdSortConfig> sortConfigs = new HashMap<>();
    private HashMap<PageType, CachePoolConfig> cacheConfigs = new HashMap<>();
    private HashMap<PageType, AdReqConfig> reqConfigs = new HashMap<>();
    private HashMap<PageType, EcpmConfig> ecpmConfigs = new HashMap<>();
    private HashMap<PageType, DisplayConfig> displayConfigs = new HashMap<>();

    private AdConfig switchConfig;
    /**
     * Set to true by loadAdConfig only after putModuleConfigs has filled the maps; while it stays
     * true, later loadAdConfig calls emit true without reading prefs or the network.
     */
    private static boolean configLoaded;
    /**
     * Stays null until setConfig is called; getConfig covers that case.
     */
    private AdRequestConfig config;

    private AdConfigManager() {
    }

    /**
     * The outer null check avoids taking the lock once the instance exists; the inner check stops
     * two threads that both passed the outer check from creating two instances.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    /**
     * 设置配置加载标志
     */
    public static void setConfigLoaded(boolean configLoaded) {
        AdConfigManager.configLoaded = configLoaded;
    }

    /**
     * 获取全部广告请求配置
     * @return: java.util.HashMap<app.ad.type.PageType,app.config.request.AdReqConfig>
     */
    @NonNull
    public HashMap<PageType, AdReqConfig> getReqConfigMap() {
        // Returns the live map rather than a copy, so a caller that changes it also changes what
        // getReqConfig returns.
        return reqConfigs;
    }

    /**
     * 读取广告数据请求配置
     */
    public AdRequestConfig getConfig() {
        // When nothing was set, a new default object is built on every call and not stored, so
        // changes made to it are not kept between calls.
        return config == null ? new AdRequestConfig() : config;
    }

    /**
     * 加载广告配置，优先读取本地缓存，无本地缓存则从网络获取，网络获取异常时再读取本地缓存
     *
     * @return: io.reactivex.Observable<java.lang.Boolean>
     */
    public Observable<Boolean> loadAdConfig() {
        // The first stage emits true when the ad config is in memory and false when both network
        // and cache gave nothing. The flatMap then adds the ecpm step only on true.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Boolean> emitter) throws Exception {
                // Already loaded: skip straight to the ecpm stage.
                if (!isConfigLoaded()) {
                    // 1 优先加载本地配置，更快的完成配置加载以满足首次渲染等需求
                    AdConfBean adConfBean = AdConfigPrefs.getAdConfig();
                    if (adConfBean != null) {
                        // The maps are filled before the flag is set, so a reader on this thread
                        // that checks isConfigLoaded finds them populated.
                        putModuleConfigs(adConfBean);
                        setConfigLoaded(true);
                        // 2 根据本地配置状态以及配置下发间隔决定是否立即刷新广告配置
                        if (AdConfigPrefs.isAdConfigRefreshDue()) {
                            // This background refresh only saves the fetched bean to prefs; the
                            // maps keep the local values until a later load reads the saved copy.
                            AdMaterialLoader.fetchAdConfig()
                                    .subscribe(new Consumer<AdConfBean>() {
                                        @Override
                                        public void accept(AdConfBean adConfBean) throws Exception {
                                            // 5 更新本地缓存配置
                                            AdConfigPrefs.saveAdConfig(adConfBean);
                                        }
                                    }, new Consumer<Throwable>() {
                                        // A refresh failure is dropped, and the local config
                                        // already applied stays in use.
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        }

                        // Emits true whether or not a refresh was started, without waiting for it.
                        emitter.onNext(true);
                    } else {
                        // 3 拉取广告配置，如果失败，则尝试从本地缓存中初始化配置
                        AdMaterialLoader.fetchAdConfig()
                                .subscribe(new Consumer<AdConfBean>() {
                                    @Override
                                    public void accept(AdConfBean adConfBean) throws Exception {
                                        // 4 更新本地缓存配置
                                        AdConfigPrefs.saveAdConfig(adConfBean);
                                        // saveAdConfig runs before this null check, so it is also
                                        // called when the bean is null.
                                        if (adConfBean != null) {
                                            putModuleConfigs(adConfBean);
                                            // Only this network path records a refresh time; the
                                            // local-first branch above only reads it through
                                            // isAdConfigRefreshDue.
                                            AdConfigPrefs.updateConfigRefreshTime();
                                            setConfigLoaded(true);
                                            emitter.onNext(true);
                                        } else {
                                            // False reaches the flatMap, which returns just(false)
                                            // and skips the ecpm step.
                                            emitter.onNext(false);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // 拉取配置数据失败从本地缓存加载
                                        if (!isConfigLoaded()) {
                                            AdConfBean adConfBean = AdConfigPrefs.getAdConfig();
                                            if (adConfBean != null) {
                                                putModuleConfigs(adConfBean);
                                                setConfigLoaded(true);
                                                emitter.onNext(true);
                                            } else {
                                                // 拉取配置数据失败，无本地缓存，宣告配置拉取失败
                                                emitter.onNext(false);
                                            }
                                        } else {
                                            // In that case this subscriber gets false, even though
                                            // the config is in memory.
                                            emitter.onNext(false);
                                        }
                                    }
                                });
                    }
                } else {
                    emitter.onNext(true);
                }
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Boolean configLoaded) throws Exception {
                // Ecpm configs are only loaded once the ad config is in memory.
                if (configLoaded) {
                    return Observable
                            .create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Boolean> emitter) throws Exception {

                                    /**
                                     * Ad config loaded, begin fetch all ecpm configs
                                     */
                                    // 从本地缓存拉取Ecpm拉去配置
                                    List<EcpmModuleBean> ecpmModuleBeans = AdConfigPrefs.getEcpmList();
                                    // An empty cached list counts the same as none, so it leads to
                                    // a network fetch.
                                    if (ValidationUtil.isCollectionNotEmpty(ecpmModuleBeans)) {
                                        // 如果本地有数据，则优先使用本地ecpm配置数据
                                        putEcpmConfigs(ecpmModuleBeans);
                                        // As with the ad config, the refreshed ecpm list is only
                                        // saved here and is not applied to ecpmConfigs.
                                        if (AdConfigPrefs.isEcpmRefreshDue()) {
                                            AdMaterialLoader.fetchEcpmModules().subscribe(new Consumer<List<EcpmModuleBean>>() {
                                                @Override
                                                public void accept(final List<EcpmModuleBean> ecpmModuleBeans) throws Exception {
                                                    // 更新本地缓存配置
                                                    AdConfigPrefs.saveEcpmList(ecpmModuleBeans);
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {

                                                }
                                            });
                                        }
                                        // Emits true without waiting for any refresh.
                                        emitter.onNext(true);
                                    } else {
                                        // 如果没有ecpm数据，则从网络中拉取数据
                                        AdMaterialLoader.fetchEcpmModules().subscribe(new Consumer<List<EcpmModuleBean>>() {
                                            @Override
                                            public void accept(final List<EcpmModuleBean> ecpmModuleBeans) throws Exception {
                                                // 更新本地缓存
                                                AdConfigPrefs.saveEcpmList(ecpmModuleBeans);
                                                // A null list is still passed to saveEcpmList; an
                                                // empty list passes this check but adds no entries.
                                                if (ecpmModuleBeans != null) {
                                                    putEcpmConfigs(ecpmModuleBeans);
                                                    AdConfigPrefs.updateEcpmRefreshTime();
                                                }
                                                // 加载完ecpm数据后更新数据并通知上层
                                                emitter.onNext(true);
                                            }
                                        }, new Consumer<Throwable>() {
                                            // Failure still emits true because the ad config
                                            // itself loaded; ecpmConfigs may then stay empty and
                                            // getEcpmConfig returns null.
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // 拉取失败也通知上层继续
                                                emitter.onNext(true);
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    // The false from the first stage passes through unchanged.
                    return Observable.just(false);
                }
            }
        });
    }

    @Nullable
    public AdConfig getSwitchConfig() {
        // Null until setSwitchConfig (reached through putModuleConfigs) has run once.
        return switchConfig;
    }

    /**
     * 获取广告位配置信息
     * @param: [pageType]
     * @return: app.config.position.AdPositionConfig
     */
    @Nullable
    public AdPositionConfig getPositionConfig(@NonNull PageType pageType) {
        // Like the other getters, returns null for a page type whose module bean was absent or
        // lacked this section.
        return positionConfigs.get(pageType);
    }

    /**
     * 获取广告请求配置信息
     * @param: [pageType]
     * @return: app.config.request.AdReqConfig
     */
    @Nullable
    public AdReqConfig getReqConfig(@NonNull PageType pageType) {
        return reqConfigs.get(pageType);
    }

    /**
     * 获取广告排序配置
     * @param: [pageType]
     * @return: app.config.sort.AdSortConfig
     */
    @Nullable
    public AdSortConfig getSortConfig(@NonNull PageType pageType) {
        return sortConfigs.get(pageType);
    }

    /**
     * 获取广告缓存配置信息
     * @param: [pageType]
     * @return: app.config.pool.CachePoolConfig
     */
    @Nullable
    public CachePoolConfig getCacheConfig(@NonNull PageType pageType) {
        return cacheConfigs.get(pageType);
    }

    /**
     * 获取广告展示配置信息
     * @param: [pageType]
     * @return: ad.config.display.DisplayConfig
     */
    @Nullable
    public DisplayConfig getDisplayConfig(@NonNull PageType pageType) {
        return displayConfigs.get(pageType);
    }

    /**
     * 广告位对应Ecpm配置数据
     * @param: [pageType]
     * @return: app.config.ecpm.EcpmConfig
     */
    @Nullable
    public EcpmConfig getEcpmConfig(@NonNull PageType pageType) {
        return ecpmConfigs.get(pageType);
    }

    /**
     * 设置开关配置
     * @param: [_adConfig]
     * @return: void
     */
    public void setSwitchConfig(@Nullable AdConfBean _adConfig) {
        // Created once and then changed in place, so a caller holding the returned object sees
        // later updates. A null bean leaves the earlier values as they are.
        if (switchConfig == null) {
            switchConfig = new AdConfig();
        }
        if (_adConfig != null) {
            switchConfig.setAdSwitch(_adConfig.adSwitch);
            switchConfig.setConfInterval(_adConfig.confInterval);
        }
    }

    /**
     * 设置广告位配置信息
     */
    public void putPositionConfig(@Nullable ModuleConfBean _moduleConfigBean) {
        if (_moduleConfigBean != null) {
            // Every put method keys by PageType.fromName(moduleName), so two modules whose names
            // give the same type share one slot and the later one wins.
            PageType pageType = PageType.fromName(_moduleConfigBean.moduleName);
            PositionConfBean positionBean = _moduleConfigBean.positionConfBean;
            if (positionBean != null) {
                // The start position and gap are passed straight through from the bean.
                AdPositionConfig positionConfig = new AdPositionConfig(positionBean.startPosition, positionBean.adGap);
                positionConfigs.put(pageType, positionConfig);
            }
        }
    }

    /**
     * 设置广告请求配置信息
     */
    public void putReqConfig(@Nullable ModuleConfBean _moduleConfigBean) {
        if (_moduleConfigBean != null) {
            PageType pageType = PageType.fromName(_moduleConfigBean.moduleName);
            ReqConfBean reqConfBean = _moduleConfigBean.reqConfBean;
            if (reqConfBean != null) {
                AdReqConfig reqConfig = new AdReqConfig();
                reqConfig.setReqInterval(reqConfBean.reqInterval);
                reqConfig.setSceneList(reqConfBean.reqScene);
                reqConfigs.put(pageType, reqConfig);
            }
        }
    }

    /**
     * 设置广告缓存配置信息
     */
    public void putCacheConfig(@Nullable ModuleConfBean _moduleConfigBean) {
        if (_moduleConfigBean != null) {
            PageType pageType = PageType.fromName(_moduleConfigBean.moduleName);
            CacheConfBean cacheBean = _moduleConfigBean.cacheConfBean;
            if (cacheBean != null) {
                CachePoolConfig cacheConfig = new CachePoolConfig();

                // 设置低阀值请求数量
                cacheConfig.resetMinimumThreshold(cacheBean.reqSizeLimit);
                // 更新缓存配置
                ArrayList<ChannelDistribConfig> curDistribConfigList = new ArrayList<>();
                // Sum of the channel sizes; it becomes the pool's maximum size below.
                int totalPoolSize = 0;
                // 对每个渠道解出缓存配置数据
                List<ChannelCacheConfigBean> channelConfList = cacheBean.channelConfList;
                if (channelConfList != null) {
                    for (ChannelCacheConfigBean configBean : channelConfList) {
                        ChannelDistribConfig distribConfig = new ChannelDistribConfig();
                        // Each channel entry keeps its own order in the list and its own cache
                        // size.
                        distribConfig.setAdChannel(AdSource.fromName(configBean.channel));
                        distribConfig.setCacheSize(configBean.size);
                        totalPoolSize += configBean.size;
                        curDistribConfigList.add(distribConfig);
                    }
                }
                cacheConfig.setDistribConfigList(curDistribConfigList);
                // 渠道未配置缓存大小时使用默认值 5
                cacheConfig.setMMaxPoolSize(totalPoolSize == 0 ? 5 : totalPoolSize);
                cacheConfigs.put(pageType, cacheConfig);
            }
        }
    }

    /**
     * 设置广告展示配置信息
     */
    public void putDisplayConfig(@NonNull ModuleConfBean _moduleConfigBean) {
        if (_moduleConfigBean != null) {
            PageType pageType = PageType.fromName(_moduleConfigBean.moduleName);
            DisplayConfBean configBean = _moduleConfigBean.displayConfigBean;
            if (configBean != null) {
                // The raw strategy JSON string and the page type go to DisplayConfig unparsed
                // here.
                DisplayConfig displayConfig = new DisplayConfig(configBean.strategyJsonStr, pageType);
                displayConfigs.put(pageType, displayConfig);
            }
        }
    }

    /**
     * 设置Ecpm配置数据
     */
    public void putEcpmConfigs(@Nullable List<EcpmModuleBean> _list) {
        if (_list != null) {
            for (EcpmModuleBean entity : _list) {
                PageType curPageType = PageType.fromName(entity.module);
                List<EcpmInfoBean> ecpmInfoBeans = entity.ecpmInfo;
                if (ecpmInfoBeans != null) {
                    for (EcpmInfoBean item : ecpmInfoBeans) {
                        EcpmConfig ecpmConfig = new EcpmConfig();
                        ecpmConfig.setChannel(AdSource.fromName(item.channel));
                        ecpmConfig.setEcpm(item.ecpm);
                        // Each put replaces the previous one for the same page type. Example: a
                        // module listing channel A with ecpm 1 and then channel B with ecpm 2 ends
                        // up holding only B's config.
                        ecpmConfigs.put(curPageType, ecpmConfig);
                    }
                }
            }
        }
    }

    /**
     * 设置广告排序配置信息
     */
    public void putSortConfig(@Nullable ModuleConfBean _moduleConfigBean) {
        if (_moduleConfigBean != null) {
            PageType pageType = PageType.fromName(_moduleConfigBean.moduleName);
            List<SortConfBean> sortBeans = _moduleConfigBean.sortConfBeans;
            if (sortBeans != null) {
                AdSortConfig sortConfig = new AdSortConfig();
                ArrayList<AdComparator> strategyGroup = new ArrayList<>();
                // The comparators keep the order of sortBeans. An empty list still stores a config
                // whose strategy group is empty.
                for (SortConfBean bean : sortBeans) {
                    AdSortKey sortKey = AdSortKey.fromName(bean.name);
                    SortOrder sortOrder = SortOrder.fromName(bean.order);
                    strategyGroup.add(ComparatorFactory.create(sortKey, sortOrder, bean.rankList));
                }
                sortConfig.setStrategyGroup(strategyGroup);
                sortConfigs.put(pageType, sortConfig);
            }
        }
    }

    /**
     * 设置广告请求配置信息：请求地址，签名信息，上报地址等
     */
    public void setConfig(AdRequestConfig config) {
        // Replaces the whole object; passing null makes getConfig return fresh defaults again.
        this.config = config;
    }

    /**
     * 设置广告模块配置信息
     */
    public void putModuleConfigs(@Nullable AdConfBean _adConfig) {
        if (_adConfig != null) {
            // The switch config is updated even when the bean has no module list.
            setSwitchConfig(_adConfig);
            List<ModuleConfBean> moduleConfBeans = _adConfig.moduleConfBeans;
            if (moduleConfBeans != null) {
                // The five put calls do not depend on one another; each one skips a module whose
                // section is null, so a module can fill some maps and not others.
                for (ModuleConfBean moduleConfig : moduleConfBeans) {
                    putReqConfig(moduleConfig);
                    putPositionConfig(moduleConfig);
                    putCacheConfig(moduleConfig);
                    putSortConfig(moduleConfig);
                    putDisplayConfig(moduleConfig);
                }
            }
        }
    }
}
