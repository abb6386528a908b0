/*
 * String constants for the ad analytics code, in two groups: parameter keys attached to each
 * event, and event names. Names in EventNames that end with an underscore are prefixes;
 * AdStatsReporter appends a PageType name to them, so REQ_PREFIX with a placement named splash
 * becomes ad_req_splash. The other names are sent exactly as written. Because reporters and the
 * analytics backend share these strings, renaming a value changes the event or key that is
 * recorded.
 */
package app.ads.stats;

public interface AdStatsKeys {

    interface AdPrefixes {
        /**
         * Every EventNames value starts with this text except SD_AD_APK_CLICK, which starts with
         * sd_.
         */
        String PREFIX = "ad";
    }

    interface ParamKeys {
        /**
         * 网络环境信息
         */
        String NETWORK = "network";
        /**
         * 广告数据源
         */
        String SOURCE = "source";

        /**
         * Carries the EventType code passed to reportRequest.
         */
        String SCENE = "scene";
        /**
         * 国家信息
         */
        String COUNTRY = "country";
        /**
         * 语言信息
         */
        String LANGUAGE = "language";

        String UNIT = "unit";

        /**
         * Carries the size argument of reportRequest; fill events use CURRENT_SIZE instead.
         */
        String SIZE = "size";
        /**
         * 当前广告数量
         */
        String CURRENT_SIZE = "current_size";
        /**
         * 广告数据源
         */
        String CHANNEL = "channel";
        /**
         * 广告来源页面
         */
        String AD_MODULE = "ad_module";
        /**
         * 广告来源渠道
         */
        String AD_CHANNEL = "ad_channel";

        /**
         * Set to "ad" in the track map of fill records and of AdMob or NativeAd click and
         * impression records.
         */
        String KIND = "kind";
        /**
         * 状态码
         */
        String STATE = "state";
    }

    interface EventNames {
        /**
         * ad_req_广告位code
         */
        String REQ_PREFIX = "ad_req_";
        /**
         * 有效广告请求
         */
        String REQ_VALID_PREFIX = "ad_req_valid_";
        /**
         * 有效广告展现
         */
        String IMP_VALID_PREFIX = "ad_imp_valid_";
        /**
         * 广告填充
         */
        String FILL_PREFIX = "ad_fill_";
        /**
         * 广告点击统计
         */
        String CLICK_PREFIX = "ad_click_";
        /**
         * 广告无效加载
         */
        String INVALID_PREFIX = "ad_invalid_";
        /**
         * 资源加载失败 广告
         */
        String RES_LOAD_FAIL_PREFIX = "ad_res_load_fail_";
        /**
         * 资源加载成功 广告
         */
        String RES_LOAD_SUCCESS_PREFIX = "ad_res_load_success_";
        /**
         * 广告配置请求失败
         */
        String CONF_REQ_FAIL = "ad_conf_req_fail";
        /**
         * 广告eCPM信息异常
         */
        String ECPM_INFO_FAIL = "ad_ecpm_info_fail";
        /**
         * 广告拉取失败
         */
        String FETCH_FAIL_PREFIX = "ad_fetch_fail_";
        /**
         * AdMob初始化失败
         */
        String ADMOB_INIT_FAIL = "ad_admob_init_fail";
        /**
         * 广告自动跳过关闭
         */
        String SKIP_AUTO = "ad_skip_auto";
        /**
         * 广告手动跳过关闭
         */
        String SKIP_MANUAL = "ad_skip_manual";

        /**
         * Sent by reportSdApkExist together with STATE, which is 1 or 0.
         */
        String SD_APK_EXIST = "ad_sd_apk_exist";

        String SD_AD_APK_CLICK = "sd_ad_apk_click";
    }

}
