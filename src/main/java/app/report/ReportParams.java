/*
 * Constant key names and a few int values shared by report building. ReportInfo.buildParams fills
 * its JSON with many of these keys, and the common group is written on every call.
 */
package app.report;

public interface ReportParams {

    //common params
    String PACKAGE_NAME = "packageName";
    /**
     * Together with PACKAGE_NAME above, these keys through LANGUAGE are the common device and app
     * fields that buildParams writes on every report.
     */
    String APKCH = "apkch";
    String GAID = "gaid";
    String DPID = "dpid";
    String CLIENT_VERSION_CODE = "clientVersionCode";
    String CLIENT_VERSION_NAME = "clientVersionName";
    String TIMESTAMP = "timestamp";
    String NETWORK_TYPE = "networkType";
    String UUID = "uuid";
    String DEVICE_INFO = "deviceInfo";
    String MCC_MNC = "mccMnc";
    String MOB_COUNTRY = "mobCountry";
    String COUNTRY_CODE = "countryCode";
    String LANGUAGE = "language";

    String APP_SOURCE = "appSource";
    String PAGE_SOURCE = "pageSource";
    String ROUTE_SOURCE = "routeSource";
    String APP_START_TIME = "appStartTime";


    //cmd
    String CMD = "cmd";
    String EXTEND = "extend";
    String TRACK = "track";

    String FROM = "from";
    String FEED_FROM = "feedFrom";
    String STYLE_TYPE = "styleType";
    String CONTENT_STYLE = "contentStyle";
    String SOURCE = "source";
    String CHANNEL_ID = "channelId";
    String PAGE = "page";
    String DIRECT = "direct";

    String IS_OFFLINE = "isOffline";
    String IS_WEAK_NET = "isWeakNet";

    String NEWS_ID = "newsId";
    String DETAIL_TYPE = "detailType";
    /**
     * buildParams uses this key for ReportInfo.percent, and only when that value is above zero.
     */
    String PCT = "pct";
    String DURATION = "duration";
    String AUTHOR_ID = "authorId";

    String SEARCH_CONTENT = "searchContent";
    String MATCH_ID = "matchId";

    String DISPLAY_TYPE = "displayType";

    String UID = "uid";

    String NOTIFICATION_ENABLE = "notificationEnable";
    String FIRST_INSTALL_TIME = "firstInstallTime";
    String LAST_UPDATE_TIME = "lastUpdateTime";
    String IS_FIRST_INSTALL  = "isFirstInstall";
    String VERSION_CODE_PREVIOUS = "versionCodePrevious";
    String LOCATION = "location";

    String SID = "sid";

    String FIREBASE_AB = "firebaseAB";

    //config_id
    String CONFIG_ID = "configId";
    String USER_FROM = "user_from";
    String USERNAME = "username";

    /**
     * These two are plain int values, 1 and 2, set among the string key names.
     */
    int STATE_ONE = 1;
    int STATE_TWO = 2;

    String PAGE_SIZE = "pageSize";
    String CONTENT_STYLE_VERSION = "contentStyleVersion";
    String COMMON = "common";

    String COUNTRY = "country";
    String IGNORE_CONTENT = "ignoreContent";
}
