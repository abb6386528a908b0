/*
 * Hands callers configuration objects: most getters read either a section of the active country's
 * AppConfig or a standalone cached config through SupportConfigs, and substitute a newly
 * constructed default when it is missing. Nothing is cached here, so every call repeats the
 * lookup, including the country list scan behind getActiveEntry, and a default instance is new on
 * each call, so changes made to it are not kept.
 */
package app.support;

import androidx.annotation.NonNull;

import app.config.model.AppConfig;
import app.config.model.AudioConfig;
import app.config.model.DownloadConfig;
import app.config.model.FirebaseAbConfig;
import app.config.model.FollowConfig;
import app.config.model.LoginConfig;
import app.config.model.MomentConfig;
import app.config.model.NewsbarConfig;
import app.config.model.NovelConfig;
import app.config.model.PoolConfig;
import app.config.model.PushConfig;
import app.config.model.ShortVideoConfig;
import app.config.model.VideoConfig;
import app.config.model.ViralVideoConfig;
import app.config.model.page.FeatureConfig;
import app.config.model.page.FloatIconConfig;
import app.config.model.page.PageButtonConfig;
import app.util.DeviceInfo;

import com.obvelia.stats.common.FilterEventsConfig;

import app.json.JsonUtils;

import java.util.List;

public class SupportWrapper {// 对外提供的一些配置功能
    public static final String TAG = SupportConstants.TAG_PREFIX + "SupportWrapper";

    public static @NonNull String getSettingsKey() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        // With no entry for the current country this returns an empty string instead of null.
        return config != null ? config.facebookPageId : "";
    }

    public static @NonNull FollowConfig getCountryConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        // A new FollowConfig is returned both when no entry matches and when the entry lacks a
        // follow section; the getters below for audio, short video, viral video, video, download,
        // novel, newsbar and moment follow the same rule.
        return config != null && config.follow != null ? config.follow : new FollowConfig();
    }

    public static @NonNull AudioConfig getPermissionConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.audio != null ? config.audio : new AudioConfig();
    }

    public static @NonNull ShortVideoConfig getNetworkConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.shortVideo != null ? config.shortVideo : new ShortVideoConfig();
    }

    public static @NonNull ViralVideoConfig getAdConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.viralVideo != null ? config.viralVideo : new ViralVideoConfig();
    }

    public static @NonNull VideoConfig getTrackingConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.video != null ? config.video : new VideoConfig();
    }

    public static @NonNull DownloadConfig getFeatureMapConfig() {  // 获取下载配置
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.download != null ? config.download : new DownloadConfig();
    }

    public static @NonNull PushConfig getInsideConfig() {   // 获取推送配置
        Thread.currentThread().getName();
        // Push config comes from its own cache entry, not from the country entry, so it does not
        // depend on the current country; the pool and FirebaseAbConfig getters below work the same
        // way.
        PushConfig config = SupportConfigs.getInsideConfig();
        JsonUtils.toJsonString(config);
        return config != null ? config : new PushConfig();
    }

    public static @NonNull PoolConfig getPushConfig() {
        Thread.currentThread().getName();
        PoolConfig config = SupportConfigs.getPushConfig();
        JsonUtils.toJsonString(config);
        return config != null ? config : new PoolConfig();
    }

    public static @NonNull FirebaseAbConfig getPoolConfig() { // 获取FirebaseABConfig
        Thread.currentThread().getName();

        FirebaseAbConfig config = SupportConfigs.getPoolConfig();
        JsonUtils.toJsonString(config);
        return config != null ? config : new FirebaseAbConfig();
    }

    public static @NonNull FloatIconConfig getFirebaseAbExperiment() {
        Thread.currentThread().getName();
        // This getter and the next read the same FeatureConfig and return its floatIcon or
        // backHome section, defaulting when either the config or the section is missing.
        FeatureConfig config = SupportConfigs.getFirebaseAbSettings();
        JsonUtils.toJsonString(config);
        return config != null && config.floatIcon != null ? config.floatIcon : new FloatIconConfig();
    }

    public static @NonNull PageButtonConfig getFirebaseAbConfig() {
        Thread.currentThread().getName();
        FeatureConfig config = SupportConfigs.getFirebaseAbSettings();
        JsonUtils.toJsonString(config);
        return config != null && config.backHome != null ? config.backHome : new PageButtonConfig();
    }

    public static @NonNull NovelConfig getExperimentConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.novel != null ? config.novel : new NovelConfig();
    }

    public static @NonNull NewsbarConfig getSessionConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.newsbar != null ? config.newsbar : new NewsbarConfig();
    }

    public static @NonNull MomentConfig getLoginConfig() {
        Thread.currentThread().getName();
        AppConfig config = SupportConfigs.getActiveEntry();
        return config != null && config.moment != null ? config.moment : new MomentConfig();
    }

    public static @NonNull FilterEventsConfig getFilterEventsConfig() { // 获取FilterEvent配置
        Thread.currentThread().getName();
        FilterEventsConfig config = SupportConfigs.getFilterEventsConfig();
        return config;
    }

    public static @NonNull LoginConfig getFeatureConfig() {
        Thread.currentThread().getName();
        // LoginConfig also comes from a standalone cache entry and defaults to a new LoginConfig.
        LoginConfig config = SupportConfigs.getFeatureConfig();
        JsonUtils.toJsonString(config);
        return config != null ? config : new LoginConfig();
    }

    public static boolean isCountryAllowed() {
        Thread.currentThread().getName();
        List<String> list = SupportConfigs.getCountryCodes();
        JsonUtils.toJsonString(list);
        // True only when the cached list exists and contains DeviceInfo's version name exactly; a
        // null list or no match gives false.
        return list != null && list.contains(DeviceInfo.getVersionName());
    }
}
