/*
 * Static helpers that turn ad lifecycle moments into analytics events sent through the
 * AdStatsManager singleton: requests, fills, no-fills, resource loads, clicks, valid impressions,
 * skips and several failures. Each event name is either an EventNames prefix followed by the
 * PageType name, or a fixed name. Every call reads country and language from the current
 * AdConfigManager config and reads the network type at that moment. Fill, click and
 * valid-impression calls can also build a ReportInfo and send it as a second record through
 * onEventRec under the names adFill, click and impValid. That ReportInfo holds a placement code
 * from toPlacementCode, an extend map with the module and channel, and a track map.
 */
package app.ads.stats;

import ad.data.bean.SelfAdBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.obvelia.stats.BaseStatsManager;

import app.bean.AdBean;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import ad.manager.AdConfigManager;
import app.report.ReportInfo;
import app.json.JsonUtils;
import app.json.ParamMap;
import app.util2.NetworkUtil;

import java.util.Random;

/**
 * 广告数据上报简便入口
 */
public class AdStatsReporter {

    /**
     * Evaluates to "ad@AdStatsReporter".
     */
    public static final String TAG = "ad@" + AdStatsReporter.class.getSimpleName();

    /**
     * Fills from, extend and track on a ReportInfo owned by the caller, using the scene and
     * channel of the AdBean. The track map depends on the wrapped ad object: a SelfAdBean's own
     * track is converted through JsonUtils, and a NativeAd gets kind=ad. For any other type, track
     * keeps whatever value it already had.
     */
    public static void populateAdInfo(@NonNull ReportInfo reportInfo, @NonNull AdBean adBean) {
        // A scene with no case in toPlacementCode gives from = -1.
        reportInfo.from = toPlacementCode(adBean.getAdScene());
        Object originalAd = adBean.getAdBean();
        ParamMap extendParams = new ParamMap();
        extendParams.put(AdStatsKeys.ParamKeys.AD_MODULE, adBean.getAdScene().getName());
        extendParams.put(AdStatsKeys.ParamKeys.AD_CHANNEL, adBean.getAdChannel().getName());
        reportInfo.extend = extendParams;

        if (originalAd instanceof SelfAdBean) {
            reportInfo.track = JsonUtils.toParamMap(((SelfAdBean) originalAd).track);
        } else if (originalAd instanceof NativeAd) {
            ParamMap params = new ParamMap();
            params.put(AdStatsKeys.ParamKeys.KIND, "ad");
            reportInfo.track = params;
        }
    }

    /**
     * 请求入口
     */
    public static void reportRequest(@NonNull PageType pageType, @NonNull int size, @NonNull EventType eventType) {
        // The name is built as ad_req_ plus the page name. The size argument is sent under size,
        // and the EventType code is sent under scene.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.REQ_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .addParams(AdStatsKeys.ParamKeys.SIZE, size)
                .addParams(AdStatsKeys.ParamKeys.SCENE, eventType.getCode())
                .build());
    }

    /**
     * 有效请求
     */
    public static void reportRequestValid(@NonNull PageType pageType) {
        // Sends only the shared country, language and network params, under ad_req_valid_ plus the
        // page name.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.REQ_VALID_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * 广告填充
     */
    public static void reportFill(@NonNull PageType pageType, @NonNull AdSource adSource, int currentSize, boolean isReport) {
        // The ad_fill_ event is always sent, with current_size and the source name as channel. The
        // adFill record is added only when isReport is true.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.FILL_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .addParams(AdStatsKeys.ParamKeys.CURRENT_SIZE, currentSize)
                .addParams(AdStatsKeys.ParamKeys.CHANNEL, adSource.getName())
                .build());

        if (isReport) {
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.from = toPlacementCode(pageType);
            // Each call draws a new random value from 0 to 9999, so two fills can get the same
            // newsId, and a repeated fill gets a different one.
            reportInfo.newsId = String.valueOf(new Random().nextInt(10000));
            ParamMap extendParams = new ParamMap();
            extendParams.put(AdStatsKeys.ParamKeys.AD_MODULE, pageType.getName());
            extendParams.put(AdStatsKeys.ParamKeys.AD_CHANNEL, adSource.getName());
            reportInfo.extend = extendParams;

            // Fill records always use kind=ad as track, whatever the source. Click and impValid
            // records choose their track by source instead.
            ParamMap params = new ParamMap();
            params.put(AdStatsKeys.ParamKeys.KIND, "ad");
            reportInfo.track = params;

            // This goes through onEventRec rather than onEvent, and its params are the JSON built
            // from reportInfo rather than individual key/value pairs.
            AdStatsManager.getInstance().onEventRec(new BaseStatsManager.EventBean.Builder()
                    .setEvent("adFill")
                    .addJSON(reportInfo.buildParams())
                    .build());
        }
    }

    /**
     * 广告没有填充
     */
    public static void reportInvalid(@NonNull PageType pageType, @NonNull AdSource adSource) {
        // Carries the source name as channel, like fill, but without a size.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.INVALID_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .addParams(AdStatsKeys.ParamKeys.CHANNEL, adSource.getName())
                .build());
    }

    /**
     * 成功拉取广告信息
     */
    public static void reportResLoadSuccess(@NonNull PageType pageType) {
        // Sends only the shared params, under ad_res_load_success_ plus the page name.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.RES_LOAD_SUCCESS_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }



    /**
     * 拉取广告信息失败
     */
    public static void reportResLoadFail(@NonNull PageType pageType) {
        // Failure counterpart of reportResLoadSuccess, using the ad_res_load_fail_ prefix.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.RES_LOAD_FAIL_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * AdMob初始化失败
     */
    public static void reportAdmobInitFail() {
        // Uses a fixed event name, so it carries no placement information, only the shared params.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.ADMOB_INIT_FAIL)
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * 拉取广告配置信息失败
     */
    public static void reportConfReqFail() {
        // Fixed event name ad_conf_req_fail with the shared params only.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.CONF_REQ_FAIL)
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * eCPM信息配置异常
     */
    public static void reportEcpmInfoFail() {
        // Fixed event name ad_ecpm_info_fail with the shared params only.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.ECPM_INFO_FAIL)
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * 拉取广告失败
     */
    public static void reportFetchFail(@NonNull PageType pageType) {
        // Name is ad_fetch_fail_ plus the page name. Unlike reportInvalid, it carries no channel.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.FETCH_FAIL_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * 广告跳过自动关闭
     */
    public static void reportSkipAuto() {
        // Fixed name ad_skip_auto. reportSkipManual sends the same params under ad_skip_manual.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.SKIP_AUTO)
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * 广告手动关闭
     */
    public static void reportSkipManual() {
        // Manual counterpart of reportSkipAuto, with identical params.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.SKIP_MANUAL)
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * 广告点击
     */
    public static void reportClick(@NonNull PageType pageType, @NonNull AdSource adSource, @Nullable AdBean adBean, boolean isButtonContext) {
        // The ad_click_ event is always sent with the source as channel. The click record follows
        // only when isButtonContext is true.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.CLICK_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .addParams(AdStatsKeys.ParamKeys.CHANNEL, adSource.getName())
                .build());

        if (isButtonContext) {
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.from = toPlacementCode(pageType);
            // Random from 0 to 9999 on each call, the same as in reportFill.
            reportInfo.newsId = String.valueOf(new Random().nextInt(10000));
            ParamMap extendParams = new ParamMap();
            extendParams.put(AdStatsKeys.ParamKeys.AD_MODULE, pageType.getName());
            extendParams.put(AdStatsKeys.ParamKeys.AD_CHANNEL, adSource.getName());
            reportInfo.extend = extendParams;

            // For ADSELF, the object wrapped by the AdBean must be a SelfAdBean, because it is
            // cast without a check. With ADSELF and a null adBean, or with any source other than
            // ADSELF or ADMOB, track is left unset.
            if (adSource == AdSource.ADSELF && adBean != null) {
                reportInfo.track = JsonUtils.toParamMap(((SelfAdBean) adBean.getAdBean()).track);
            } else if (adSource == AdSource.ADMOB) {
                ParamMap params = new ParamMap();
                params.put(AdStatsKeys.ParamKeys.KIND, "ad");
                reportInfo.track = params;
            }

            // Click records set priority 1, which the adFill and impValid records do not set.
            AdStatsManager.getInstance().onEventRec(new BaseStatsManager.EventBean.Builder()
                    .setEvent("click")
                    .setPriority(1)
                    .addJSON(reportInfo.buildParams())
                    .build());
        }
    }

    public static void reportSdApkClick() {
        // Fixed event name sd_ad_apk_click with the shared params only.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.SD_AD_APK_CLICK)
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .build());
    }

    public static void reportSdApkExist(boolean state) {
        // The boolean is sent as a number: true becomes state=1 and false becomes state=0.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.SD_APK_EXIST)
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .addParams(AdStatsKeys.ParamKeys.STATE, state ? 1 : 0)
                .build());
    }

    /**
     * 有效展示（曝光）
     */
    public static void reportImpValid(@NonNull PageType pageType, @NonNull AdSource adSource, @Nullable AdBean adBean, boolean isButtonContext) {
        // The ad_imp_valid_ event is always sent with the source as channel. The impValid record
        // is added only when isButtonContext is true.
        AdStatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent(AdStatsKeys.EventNames.IMP_VALID_PREFIX + pageType.getName())
                .addParams(AdStatsKeys.ParamKeys.COUNTRY, AdConfigManager.getInstance().getConfig().getCountry())
                .addParams(AdStatsKeys.ParamKeys.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage())
                .addParams(AdStatsKeys.ParamKeys.NETWORK, NetworkUtil.getNetworkType())
                .addParams(AdStatsKeys.ParamKeys.CHANNEL, adSource.getName())
                .build());

        if (isButtonContext) {
            ReportInfo reportInfo = new ReportInfo();
            // Unlike the fill and click records, this record sets no newsId.
            reportInfo.from = toPlacementCode(pageType);

            // Uses the same source-based track rule as reportClick, including the unchecked
            // SelfAdBean cast for ADSELF.
            if (adSource == AdSource.ADSELF && adBean != null) {
                reportInfo.track = JsonUtils.toParamMap(((SelfAdBean) adBean.getAdBean()).track);
            } else if (adSource == AdSource.ADMOB) {
                ParamMap params = new ParamMap();
                params.put(AdStatsKeys.ParamKeys.KIND, "ad");
                reportInfo.track = params;
            }

            ParamMap extendParams = new ParamMap();
            // When adBean is present, its own scene and channel take precedence over pageType and
            // adSource. For example, a bean whose scene differs from pageType reports the bean's
            // scene name as ad_module, while from still comes from pageType.
            extendParams.put(AdStatsKeys.ParamKeys.AD_MODULE, adBean != null ? adBean.getAdScene().getName() : pageType.getName());
            extendParams.put(AdStatsKeys.ParamKeys.AD_CHANNEL, adBean != null ? adBean.getAdChannel().getName() : adSource.getName());
            reportInfo.extend = extendParams;

            // The builder is assembled in separate steps but ends up like the click record without
            // a priority.
            BaseStatsManager.EventBean.Builder builder = new BaseStatsManager.EventBean.Builder()
                    .setEvent("impValid");
            builder.addJSON(reportInfo.buildParams());
            AdStatsManager.getInstance().onEventRec(builder.build());
        }
    }

    /**
     * 广告位对应的上报来源码，未知广告位返回 -1
     */
    public static int toPlacementCode(@NonNull PageType pageType) {
        // The mapping is fixed here: SPLASH 201, NEWS_FEED 202, RELATED 203, VIDEO_DARK 204,
        // VIDEO_FEED 205, DETAIL 206. A PageType added without a case here falls to default, and
        // its records report from = -1.
        switch (pageType) {
            case SPLASH:
                return 201;
            case NEWS_FEED:
                return 202;
            case DETAIL:
                return 206;
            case VIDEO_FEED:
                return 205;
            case VIDEO_DARK:
                return 204;
            case RELATED:
                return 203;
            case DEFAULT:
            default:
                return -1;
        }
    }
}
