/*
 * Keeps parsed copies of eight remote configuration values in static fields so callers avoid
 * re-parsing JSON on each read. Each getter asks RemoteConfigClient for a pair of (activated flag,
 * parsed value), stores the pair and returns the value. The flag is true only after Firebase has
 * activated fetched values, and entries whose flag is not true are re-read on every call, so only
 * activated values stay cached. RemoteConfigClient calls clearCache after each successful
 * activation, which makes the next read parse the new values.
 */
package app.config.client;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.obvelia.stats.common.FilterEventsConfig;

import app.config.model.AppConfig;
import app.config.model.FirebaseAbConfig;
import app.config.model.LoginConfig;
import app.config.model.PoolConfig;
import app.config.model.PushConfig;
import app.config.model.page.FeatureConfig;

import java.util.List;

public class CacheClient {

    public static final String TAG = "FC@CacheClient";

    /**
     * Each cache is a pair of (values were activated, parsed value); null means the entry was
     * never read or has been cleared.
     */
    private static Pair<Boolean, PushConfig> pushCache;

    private static Pair<Boolean, List<String>> insideCache;

    private static Pair<Boolean, List<AppConfig>> countryCache;

    private static Pair<Boolean, PoolConfig> poolCache;

    private static Pair<Boolean, FeatureConfig> featureCache;

    private static Pair<Boolean, FirebaseAbConfig> firebaseAbCache;

    private static Pair<Boolean, LoginConfig> loginConfigCache;

    private static Pair<Boolean, FilterEventsConfig> filterEventsCache;

    /**
     * 清空远程参数缓存
     */
    public static void clearCache() {
        // Dropping every entry makes each getter reload on its next call, so parsed objects built
        // from older values are not handed out after activation.
        pushCache = null;
        insideCache = null;
        countryCache = null;
        poolCache = null;
        featureCache = null;
        firebaseAbCache = null;
        loginConfigCache = null;
        filterEventsCache = null;
    }

    /**
     * 获取国家及语言配置
     */
    @Nullable
    public static List<AppConfig> getCountries(boolean refresh) {
        // Reloads when forced, when nothing is cached, or when the cached pair came from defaults
        // or unactivated values. Example: before activation, each call re-parses the "country"
        // JSON array. After activation, the first call stores a pair flagged true, and later calls
        // with refresh false return that same list object.
        if (refresh || countryCache == null || countryCache.first == null || !countryCache.first) {
            countryCache = RemoteConfigClient.getInstance().getList("country", AppConfig.class);
        }
        // Callers get the cached instance itself, so changes they make to it are seen by later
        // callers until the entry is reloaded.
        return countryCache.second;
    }

    /**
     * 获取登录配置
     */
    @Nullable
    public static LoginConfig getLoginConfig(boolean refresh) {
        if (refresh
                || loginConfigCache == null
                || loginConfigCache.first == null
                || !loginConfigCache.first) {
            // The remote key and the LoginConfig field share the name loginPermissions, so the
            // stored JSON is an object wrapping the list, not a bare array.
            loginConfigCache = RemoteConfigClient.getInstance().getObject("loginPermissions", LoginConfig.class);
        }
        return loginConfigCache.second;
    }

    /**
     * 获取页面功能配置
     */
    @Nullable
    public static FeatureConfig getFeatureConfig(boolean refresh) {
        if (refresh
                || featureCache == null
                || featureCache.first == null
                || !featureCache.first) {
            featureCache = RemoteConfigClient.getInstance().getObject("feature", FeatureConfig.class);
        }
        return featureCache.second;
    }

    /**
     * Follows the same reload rule as the other getters, for the "filterEvents" key parsed into a
     * FilterEventsConfig.
     */
    @Nullable
    public static FilterEventsConfig getFilterEventsConfig(boolean refresh) {
        if (refresh
                || filterEventsCache == null
                || filterEventsCache.first == null
                || !filterEventsCache.first) {
            filterEventsCache = RemoteConfigClient.getInstance().getObject("filterEvents", FilterEventsConfig.class);
        }
        return filterEventsCache.second;
    }

    /**
     * 获取 firebase ab 配置
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    public static FirebaseAbConfig getFirebaseAbConfig(boolean refresh) {
        if (refresh
                || firebaseAbCache == null
                || firebaseAbCache.first == null
                || !firebaseAbCache.first) {
            firebaseAbCache = RemoteConfigClient.getInstance().getObject("firebaseAB", FirebaseAbConfig.class);
        }
        return firebaseAbCache == null ? null : firebaseAbCache.second;
    }

    /**
     * 获取列表配置
     */
    @Nullable
    public static List<String> getInsideList(boolean refresh) {
        if (refresh
                || insideCache == null
                || insideCache.first == null
                || !insideCache.first) {
            // Read with getList, so the "inside" value is a JSON array of strings rather than an
            // object.
            insideCache = RemoteConfigClient.getInstance().getList("inside", String.class);
        }
        return insideCache.second;
    }

    /**
     * 获取池配置
     */
    @Nullable
    public static PoolConfig getPoolConfig(boolean refresh) {
        if (refresh
                || poolCache == null
                || poolCache.first == null
                || !poolCache.first) {
            poolCache = RemoteConfigClient.getInstance().getObject("pool", PoolConfig.class);
        }
        return poolCache.second;
    }

    /**
     * 获取推送配置
     */
    @Nullable
    public static PushConfig getPushConfig(boolean refresh) {
        if (refresh
                || pushCache == null
                || pushCache.first == null
                || !pushCache.first) {
            pushCache = RemoteConfigClient.getInstance().getObject("push", PushConfig.class);
        }
        return pushCache.second;
    }

}
