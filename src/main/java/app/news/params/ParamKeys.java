/*
 * Constant key names for the statistics JSON that NewsStatParams.buildParams assembles: device,
 * app, account and locale keys, plus per-item and event keys. Each key is a plain string, so a
 * rename changes the JSON that is sent. The two trailing ints are plain constants, separate from
 * the keys.
 */
package app.news.params;

public interface ParamKeys {
    String NEWS_ID_KEY = "newsId";
    String TRACK_KEY = "track";
    String FROM_KEY = "from";
    String CHANNEL_ID_KEY = "channelId";
    String FEED_FROM_KEY = "feedFrom";
    String DURATION_KEY = "duration";
    String DETAIL_TYPE_KEY = "detailType";
    String PCT_KEY = "pct";
    String AUTHOR_ID_KEY = "authorId";

    // 专题
    String TOPIC_KEY = "topic";

    String APK_CHANNEL_KEY = "apkch";
    String PACKAGE_NAME_KEY = "packageName";
    String CMD_KEY = "cmd";
    /**
     * buildParams stores the account sid under this key, and only while the user is logged in.
     */
    String UID_KEY = "uid";
    String GAID_KEY = "gaid";
    String DPID_KEY = "dpid";
    String LOCATION_KEY = "location";
    String CLIENT_VERSION_CODE_KEY = "clientVersionCode";
    String CLIENT_VERSION_NAME_KEY = "clientVersionName";
    String VERSION_CODE_PREVIOUS_KEY = "versionCodePrevious";
    String TIMESTAMP_KEY = "timestamp";
    String NETWORK_TYPE_KEY = "networkType";
    String UUID_KEY = "uuid";
    String DEVICE_INFO_KEY = "deviceInfo";
    String MCC_MNC_KEY = "mccMnc";
    String FIREBASE_AB_KEY = "firebaseAB";
    String MOB_COUNTRY_KEY = "mobCountry";
    String COUNTRY_CODE_KEY = "countryCode";
    String LANGUAGE_KEY = "language";
    String FIRST_INSTALL_TIME_KEY = "firstInstallTime";
    String LAST_UPDATE_TIME_KEY = "lastUpdateTime";
    /**
     * buildParams fills this key from ItemStateCache.lastUpdateTime.
     */
    String APP_START_TIME_KEY = "appStartTime";
    String USERNAME_KEY = "username";
    String USER_FROM_KEY = "user_from";
    String SID_KEY = "sid";
    String MATCH_ID_KEY = "matchId";
    String SEARCH_CONTENT_KEY = "searchContent";
    String IS_FIRST_INSTALL_KEY = "isFirstInstall";

    // 通知栏
    String NOTIFICATION_ENABLE_KEY = "notificationEnable";

    String PAGE_KEY = "page";
    /**
     * The JSON name is "direct"; buildParams fills it from the direction field when that field is
     * nonzero.
     */
    String DIRECT_KEY = "direct";
    String STYLE_TYPE_KEY = "styleType";

    String APP_SOURCE_KEY = "appSource";
    String PAGE_SOURCE_KEY = "pageSource";
    String ROUTE_SOURCE_KEY = "routeSource";

    int TYPE_1 = 1;
    int TYPE_2 = 2;
}
