package ad.manager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bean.AdBean;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import app.ads.cooldown.AdCooldown;
import app.ads.loader.BaseAdLoader;
import app.ad.cache.AdCache;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 广告管理
 */
public abstract class AdManagerBase {
    // 可用广告源的loader
    public HashMap<AdSource, BaseAdLoader> loaders;
    // 展示位状态
    public HashMap<PageType, AdCooldown> states;

    /**
     * Both maps must exist before registerLoaders runs, because subclasses fill loaders from
     * inside this constructor. Subclass field initializers have not run yet at this point.
     */
    public AdManagerBase() {
        loaders = new HashMap<>();
        states = new HashMap<>();

        // 注册广告源Loader
        registerLoaders();
    }

    public abstract void registerLoaders();

    /**
     * 获取某个广告位冷却计数器
     * @param sceneType 动态广告位
     * @return counter
     */
    public AdCooldown getCooldown(@NonNull PageType sceneType) {
        // Creates and stores a counter on first use, so this never returns null.
        AdCooldown cooldown = states.get(sceneType);
        if (cooldown == null) {
            cooldown = new AdCooldown();
            states.put(sceneType, cooldown);
        }
        return cooldown;
    }

    /**
     * 判断某个广告位是否冷却中
     * @param pageType 动态广告位
     * @return {@code true} yes {@code false} no
     */
    public boolean isCoolingDown(@NonNull PageType pageType) {
        // A first query also creates and stores a counter, so the page has state from then on.
        AdCooldown cooldown = states.get(pageType);
        if (cooldown == null) {
            cooldown = new AdCooldown();
            states.put(pageType, cooldown);
        }
        return cooldown.isCoolingDown();
    }

    /**
     * Whether the filler has handled this page before (it has a counter): unlike isCoolingDown,
     * this only looks and creates none.
     */
    public boolean isRegistered(@NonNull PageType pageType) {
        return states.containsKey(pageType);
    }

    /**
     * 获取某个广告源Loader
     * @param source 广告源
     * @return loader
     */
    @Nullable
    public BaseAdLoader getLoader(@NonNull AdSource source) {
        // Returns null when no loader was registered for the source.
        return loaders.get(source);
    }

    /**
     * 重置某个广告位的冷却时间
     * @param sceneType 动态广告位
     */
    public void resetCooldown(@NonNull PageType sceneType) {
        // Only an existing counter is reset. A page that was never seen is left without one.
        AdCooldown cooldown = states.get(sceneType);
        if (cooldown != null) {
            cooldown.reset();
        }
    }

    /**
     * 请求一个广告
     *
     * @param source     广告源
     * @param pageType   广告展示位
     * @param eventType  触发此次请求的事件类型
     * @return 异步流
     */
    public abstract Observable<AdBean> loadAd(@NonNull AdSource source, @NonNull PageType pageType, @NonNull EventType eventType);

    /**
     * 请求多个一样的广告
     *
     * @param adSource  广告源
     * @param pageType  广告展示位
     * @param repeat    重复次数
     * @param eventType 触发此次请求的事件类型
     * @return 包含多个广告的异步流
     */
    public abstract Observable<AdBean> loadAdRepeated(@NonNull AdSource adSource, @NonNull PageType pageType, int repeat, @NonNull EventType eventType);

    /**
     * 填充指定广告位缓存
     *
     * @param sceneType 广告展示位
     * @param adCache   广告缓存池
     */
    public abstract void fill(@NonNull PageType sceneType, @NonNull AdCache adCache, @NonNull EventType eventType);
}
