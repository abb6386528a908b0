/*
 * Carries the identity, device, app and server values that ad requests read, as public fields with
 * getters. Builder collects the values, and build copies them into a new instance. Any builder
 * field left unset is copied as null or zero, replacing the empty-string defaults declared here.
 * After building, only countryCode, language, token and userId have setters, though every field is
 * public and can be assigned directly.
 */
package ad.manager;

import app.ad.type.PageType;
import app.util.DeviceInfo;

import com.obvelia.stats.api.IOldReportApiHelper;

import java.util.HashMap;

/**
 * 存储请求广告所需配置
 */
public class AdRequestConfig {

    // 设备标识
    public String deviceId = "";

    // 用户标识
    public String userId = "";

    // 会话标识
    public String sessionId = "";

    // 令牌
    public String token = "";

    /**
     * Also returned by getPackageName.
     */
    public String appId = "";

    // app应用名称
    public String appName = "";

    // app应用版本
    public String appVersion = "";

    // 渠道
    public String channel = "";

    /**
     * build fills these three from setServerInfo, one step along: serverHost goes into serverPath,
     * the serverPath argument into serverKey, and signKey into sign.
     */
    public String serverPath;
    public String serverKey;
    public String sign;
    /**
     * Copied as is by build; 0 when setMaxRetry is never called.
     */
    public int maxRetry;
    public String region = "";

    // 请求超时时长
    public int timeoutMs;
    /**
     * False unless Builder.setEnabled(true) was called.
     */
    public boolean enabled;

    // 上报接口
    public String reportUrl;
    /**
     * Null unless Builder.setReportHelper was called.
     */
    public IOldReportApiHelper reportHelper;

    // 页面广告配置
    public HashMap<PageType, String> moduleValues = new HashMap<>();

    public String versionName = "";
    public int versionCode;
    public boolean debug;
    public String androidId = "";
    public String imei = "";
    public String osVersion = "";
    public String countryCode = "";
    public String language = "";
    public String deviceModel = "";
    // 0 prod, 1 beta, 2 sit, 3 pre (HostRewriteInterceptor)
    public int environment;
    /**
     * Builder does not set this field either, so it stays null unless assigned directly.
     */
    public String detailBaseUrl;

    // 广告跳转 uri: scheme://authority/path
    public String scheme = "";
    public String authority = "";
    public String path = "";

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<PageType, String> getModuleValues() {
        return moduleValues;
    }

    // 获取app包名
    public String getAppId() {
        return appId;
    }

    // 获取设备id
    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getSign() {
        return sign;
    }

    public String getServerKey() {
        return serverKey;
    }

    // 服务器地址
    public String getServerPath() {
        return serverPath;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public String getChannel() {
        return channel;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public String getRegion() {
        return region;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    // app版本
    public String getAppVersion() {
        return appVersion;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IOldReportApiHelper getReportHelper() {
        return reportHelper;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the same field as getCountryCode.
     */
    public String getCountry() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    // the advertising id once DeviceInfo has fetched it, else empty
    public String getGaid() {
        String gadId = DeviceInfo.getCachedGadId();
        // A null from DeviceInfo becomes the empty string, so callers never get null here.
        return gadId != null ? gadId : "";
    }

    // the app's dpid is the Android id, as in its other requests
    public String getDpid() {
        // build copies null into androidId when setAndroidId was not called; this maps it to the
        // empty string.
        return androidId != null ? androidId : "";
    }

    public int getEnvironment() {
        return environment;
    }

    public String getDetailBaseUrl() {
        return detailBaseUrl;
    }

    public String getScheme() {
        return scheme;
    }

    public String getAuthority() {
        return authority;
    }

    public String getPath() {
        return path;
    }

    // app包名
    public String getPackageName() {
        // Returns the same field as getAppId.
        return appId;
    }

    /**
     * Returns the same field as getChannel.
     */
    public String getApkChannel() {
        return channel;
    }

    /**
     * Returns the same field as getUserId.
     */
    public String getUuid() {
        return userId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    // 设置令牌
    public void setToken(String token) {
        this.token = token;
    }

    // 设置用户 ID
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each setter stores one value and returns this for chaining. build can be called more than
     * once, and each call makes a new config with its own copy of moduleValues.
     */
    public static class Builder {

        private String deviceId;
        private int timeoutMs;
        private String userId;
        private String sessionId;
        private String region;
        private String appId;
        private String appName;
        private String appVersion;
        private String channel;

        private String token;
        private String serverHost;
        private String serverPath;
        private String serverKey;
        private boolean enabled;
        private String reportUrl;
        private int maxRetry;

        /**
         * Filled one entry at a time by putModuleValue.
         */
        private HashMap<PageType, String> moduleValues = new HashMap<>();

        private IOldReportApiHelper reportHelper;

        private String versionName;
        private int versionCode;
        private boolean debug;
        private String androidId;
        private String imei;
        private String osVersion;
        private String countryCode;
        private String language;
        private String deviceModel;
        private String scheme;
        private String authority;
        private String path;

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        // 广告跳转 uri 的 scheme、authority 和 path
        public Builder setAppInfo(String scheme, String authority, String path) {
            this.scheme = scheme;
            this.authority = authority;
            this.path = path;
            return this;
        }

        public Builder putModuleValue(PageType pageType, String moduleValue) {
            // A second call for the same page type replaces the earlier value.
            moduleValues.put(pageType, moduleValue);
            return this;
        }

        // 设置app版本
        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        // 设置app包名
        public Builder setAppId(String packageName) {
            this.appId = packageName;
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        // 设置区域
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        // 设置超时时间
        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        // 设置会话id
        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Copies every builder field, including nulls for fields never set; the empty-string
         * defaults of the config survive only for fields that are assigned directly later.
         */
        public AdRequestConfig build() {
            AdRequestConfig config = new AdRequestConfig();
            config.appId = appId;
            config.appName = appName;
            config.appVersion = appVersion;
            config.channel = channel;
            config.deviceId = deviceId;
            config.userId = userId;
            config.sessionId = sessionId;
            config.token = token;
            config.timeoutMs = timeoutMs;
            config.region = region;
            config.maxRetry = maxRetry;
            config.enabled = enabled;
            config.reportUrl = reportUrl;
            // putAll copies the entries into the config's own map, so later putModuleValue calls
            // on the builder do not change configs already built.
            config.moduleValues.putAll(moduleValues);
            // Each server value lands one field along: serverHost in serverPath, serverPath in
            // serverKey, serverKey in sign.
            config.serverPath = serverHost;
            config.serverKey = serverPath;
            config.sign = serverKey;
            config.reportHelper = reportHelper;
            config.versionName = versionName;
            config.versionCode = versionCode;
            config.debug = debug;
            config.androidId = androidId;
            config.imei = imei;
            config.osVersion = osVersion;
            config.countryCode = countryCode;
            config.language = language;
            config.deviceModel = deviceModel;
            config.scheme = scheme;
            config.authority = authority;
            config.path = path;
            return config;
        }

        public Builder setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * The three arguments are stored as serverHost, serverPath and serverKey; build then moves
         * them into the config's serverPath, serverKey and sign.
         */
        public Builder setServerInfo(String serverHost, String serverPath, String signKey) {
            this.serverHost = serverHost;
            this.serverPath = serverPath;
            this.serverKey = signKey;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setReportHelper(IOldReportApiHelper reportHelper) {
            this.reportHelper = reportHelper;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }
    }
}
