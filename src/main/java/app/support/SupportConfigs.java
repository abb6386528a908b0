/*
 * Reads cached configuration through CacheClient and resolves the AppConfig entry for the current
 * country. Each getter passes false to its CacheClient call and returns the result unchanged, so
 * any of them may return null; which config a getter reads is given by the CacheClient call it
 * makes and its return type.
 */
package app.support;

import android.text.TextUtils;

import app.config.client.CacheClient;
import app.config.model.AppConfig;
import app.config.model.FirebaseAbConfig;
import app.config.model.LoginConfig;
import app.config.model.PoolConfig;
import app.config.model.PushConfig;
import app.config.model.page.FeatureConfig;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.util2.ValidationUtil;

import androidx.annotation.Nullable;

import com.obvelia.stats.common.FilterEventsConfig;

import java.util.List;

public class SupportConfigs { // 支持模块
    public static final String TAG = SupportConstants.TAG_PREFIX + "Support";

    public static @Nullable AppConfig findEntry(@Nullable CountryInfo country) { // 获取国家AppEntry
        List<AppConfig> list = CacheClient.getCountries(false);
        // A null country or a null or empty country list yields null before any scan.
        if (country == null || !ValidationUtil.isCollectionNotEmpty(list))
            return null;

        for (AppConfig config : list) {
            // Both country code and language must match; TextUtils.equals treats two nulls as
            // equal, and the first match in list order is returned.
            if (TextUtils.equals(country.countryCode, config.countryCode) && TextUtils.equals(country.language, config.language)) {
                return config;
            }
        }
        return null;
    }

    public static @Nullable AppConfig getActiveEntry() {     // 获取App配置
        // CountryHelper is asked on every call, so the result follows whatever country it reports
        // at call time.
        return findEntry(CountryHelper.getInstance().getCurrentCountry());
    }

    public static @Nullable LoginConfig getFeatureConfig() {
        return CacheClient.getLoginConfig(false);
    }

    public static @Nullable FeatureConfig getFirebaseAbSettings() {    // 获取页面功能
        return CacheClient.getFeatureConfig(false);
    }

    public static @Nullable FilterEventsConfig getFilterEventsConfig() { // 获取统计事件
        return CacheClient.getFilterEventsConfig(false);
    }

    public static @Nullable FirebaseAbConfig getPoolConfig() {// 获取ABTest配置
        return CacheClient.getFirebaseAbConfig(false);
    }

    public static @Nullable List<String> getCountryCodes() {
        return CacheClient.getInsideList(false);
    }

    public static @Nullable PoolConfig getPushConfig() {
        return CacheClient.getPoolConfig(false);
    }

    public static @Nullable PushConfig getInsideConfig() {
        return CacheClient.getPushConfig(false);
    }
}
