/*
 * Routes ad requests to a loader chosen by ad source and refills a page's ad cache from its
 * configured channels. The base constructor creates the loader and counter maps and then calls
 * registerLoaders, which fills the loader map with two entries. loadAd and loadAdRepeated hand off
 * to the matching loader. fill reads the page's cache config, starts one repeated load per channel
 * that has a nonzero cache size, and offers every emitted bean to the cache. A per-page cooldown
 * counter, shared through the base class's states map, goes up once per started load and down when
 * that load ends.
 */
package ad.manager2;

import androidx.annotation.NonNull;

import app.bean.AdBean;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import app.ads.loader.BaseAdLoader;
import app.ads.loader.admob.PlacementAdLoader;
import ad.selfad.SelfAdLoader;
import app.ad.cache.AdCache;
import ad.manager.AdConfigManager;
import app.config.pool.CachePoolConfig;
import app.config.pool.ChannelDistribConfig;

import app.util2.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AdManager extends AdManagerBase {

    public static final String TAG = "ad@" + AdManager.class.getSimpleName();

    @Override
    public void registerLoaders() {
        // Only ADMOB and ADSELF get a loader, so any other source falls through to the fallback in
        // loadAd and loadAdRepeated.
        final BaseAdLoader placement = new PlacementAdLoader();
        final BaseAdLoader customAd = new SelfAdLoader();
        loaders.put(AdSource.ADMOB, placement);
        loaders.put(AdSource.ADSELF, customAd);
    }

    @Override
    public Observable<AdBean> loadAd(@NonNull AdSource source, @NonNull PageType pageType, @NonNull EventType eventType) {
        final BaseAdLoader loader = getLoader(source);
        if (loader != null) {
            return loader.load(pageType, eventType);
        }

        // With no loader, the caller still gets exactly one AdBean built with true and then
        // completion, rather than an error.
        return Observable.just(new AdBean(true));
    }

    @Override
    public Observable<AdBean> loadAdRepeated(@NonNull AdSource source, @NonNull PageType pageType, int repeat, @NonNull EventType eventType) {
        final BaseAdLoader loader = getLoader(source);
        if (loader != null) {
            return loader.loadRepeated(pageType, repeat, eventType);
        }

        return Observable.just(new AdBean(true));
    }

    @Override
    public void fill(@NonNull final PageType pageType, @NonNull final AdCache adCache, @NonNull EventType eventType) {
        // isCoolingDown also creates the page's counter if it is missing, so the resetCooldown and
        // getCooldown calls below always find one.
        if (isCoolingDown(pageType)) {
            return;
        }

        // 清除counter状态
        resetCooldown(pageType);
        // 获取需要填充缓存的这个pageType的配置
        final CachePoolConfig config = AdConfigManager.getInstance().getCacheConfig(pageType);
        // Returning here leaves the counter reset but never marked as started.
        if (config == null) {
            return;
        }

        // 获取广告源列表
        final List<ChannelDistribConfig> configs = config.getDistribConfigList();
        if (!ValidationUtil.isCollectionNotEmpty(configs)) {
            return;
        }

        // 广告请求开始
        getCooldown(pageType).markStart();
        for (ChannelDistribConfig distribConfig : configs) {
            int cacheSize = distribConfig.getCacheSize();
            // Only a size of exactly zero is skipped; any other value, including a negative one,
            // is passed on as the repeat count.
            if (cacheSize == 0) { // 缓存为0，跳过这个渠道
                continue;
            }

            // 计数器+1，进入冷却状态
            getCooldown(pageType).increment();

            // The returned subscription is not kept, so nothing here can dispose it. Beans go into
            // adCache as they arrive, in whatever order the loader emits them.
            loadAdRepeated(distribConfig.getAdChannel(), pageType, cacheSize, eventType).subscribe(new Consumer<AdBean>() {
                @Override
                public void accept(AdBean adBean) throws Exception {
                    // 广告填充缓存
                    adCache.offer(adBean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // 计数器-1
                    getCooldown(pageType).decrement();
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    // 计数器-1
                    getCooldown(pageType).decrement();
                }
            });
        }

    }
}
