/*
 * String constants in two nested groups: host prefixes that HostRewriteInterceptor puts in front
 * of a host for the beta, sit and pre environments, and the names used as request header keys.
 */
package app.api;

public interface ApiConstants {
    /**
     * Each prefix ends in a hyphen, so it joins the original host as a new first label; for
     * example, host h becomes beta-h.
     */
    interface EnvPrefixes {
        String PRE_PREFIX = "pre-";
        String SIT_PREFIX = "sit-";
        String BETA_PREFIX = "beta-";
    }

    interface HeaderKeys{
        String CLIENT_VERSION_CODE = "clientVersionCode";
        String CLIENT_VERSION_NAME = "clientVersionName";
        String DEVICE_INFO = "deviceInfo";
        String DEVICE_ID = "deviceId";
        String TIME_ZONE = "timeZone";
        String SYSTEM_COUNTRY = "systemCountry";
        String SYSTEM_LANGUAGE = "systemLanguage";
        String NETWORK_TYPE = "networkType";
        String PACKAGE_NAME = "packageName";
        String LANGUAGE = "language";
        String COUNTRY = "country";
        String APK_CHANNEL = "apkch";
        String ANDROID_VERSION = "androidVersion";
        String LOCATION = "location";
    }
}
