/*
 * Reports user-level actions: app start and first open after install or update, favorite-list
 * clicks, home/main/Me tab switches, login, register and the preference page. reportAppStart is
 * the only method with state. It reads the last first-open version code from preferences, compares
 * it with the current version, sends app_first_open when the current one is higher and then stores
 * it. After that it always tries to send app_start. The other methods are stateless, and most send
 * the same event name through both onEventRecNew (ReportEventData) and onEvent (EventBean). The
 * tab methods send only the EventBean.
 */
package app.report.event;

import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.common.ReportEventData;

import com.alibaba.fastjson.JSONObject;
import app.stats.event.StatsManager;
import app.stats.event.StatsParamKeys;
import app.trace.source.SourceBean;
import app.util.DeviceInfo;
import app.util2.AppUtil;
import app.util2.DeviceUtil;
import app.core.context.AppHolder;
import app.prefs.PrefsUtil;

/**
 * 用户行为事件上报类
 * <p>
 */
public class UserActionEvents {

    /**
     * 应用启动后上报
     *
     * @param sourceFrom 启动来源
     */
    public static void reportAppStart(@NonNull final String sourceFrom) {
        // A missing PackageInfo falls back to 0 for both times below, instead of failing the start
        // report.
        final PackageInfo packageInfo = AppUtil.getPackageInfo2(AppHolder.getAppContext(),
                DeviceInfo.getPackageName());
        //上报首次安装，更新，notification enable
        final long firstInstallTime = packageInfo != null ? packageInfo.firstInstallTime : 0;
        // is_first_install is true only when the install time is positive and equal to the last
        // update time. For example 1000/1000 gives true, 1000/5000 after an update gives false,
        // and 0/0 when package info is missing gives false.
        final long lastUpdateTime = packageInfo != null ? packageInfo.lastUpdateTime : 0;
        try {
            // The stored version code defaults to 0, so on a fresh install any positive current
            // version code counts as a first open.
            final int versionCodePrefs = PrefsUtil.getInt2("eagle_SharedPreferences_file",
                    "app_first_open_version",
                    0);
            final int versionCodeCurrent = DeviceInfo.getVersionCode();
            // A first open is only reported when the current version code is positive and greater
            // than the stored one. For example, stored 0 and current 12 sends the event and stores
            // 12; the next start compares 12 with 12 and skips it. A downgrade also skips it.
            if (versionCodeCurrent > 0 && versionCodeCurrent > versionCodePrefs) {
                StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("app_first_open")
                        .addParams("app_source", sourceFrom)
                        .addParams("version_code_previous", versionCodePrefs)
                        .addParams("first_install_time", firstInstallTime)
                        .addParams("last_update_time", lastUpdateTime)
                        .addParams("is_first_install",
                                firstInstallTime > 0
                                        && firstInstallTime == lastUpdateTime)
                        .build());
                // The extend map uses camelCase keys, while the EventBean above uses snake_case
                // keys for the same values, so the two channels do not share key names.
                final JSONObject extend = new JSONObject();
                extend.put("versionCodePrevious", versionCodePrefs);
                extend.put("firstInstallTime", firstInstallTime);
                extend.put("lastUpdateTime", lastUpdateTime);
                extend.put("isFirstInstall",
                        firstInstallTime > 0 && firstInstallTime == lastUpdateTime);
                // A new SourceBean holds the start source, so the first-open record carries it as
                // app source without any caller-supplied bean.
                final SourceBean sourceBean = new SourceBean();
                sourceBean.setAppSource(sourceFrom);
                StatsManager.getInstance()
                        .onEventRecNew(new ReportEventData.Builder()
                                .setEvent("app_first_open")
                                .setExtend(extend)
                                .setSourceBean(sourceBean)
                                .build());

                // The version is stored only after both first-open events are sent. If either send
                // throws, the catch below skips this write, and the first open is retried on the
                // next start.
                PrefsUtil.putInt("eagle_SharedPreferences_file",
                        "app_first_open_version",
                        versionCodeCurrent);
            }

            // app_start is sent on every call, whether or not a first open was reported, as long
            // as nothing above threw.
            StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                    .setEvent("app_start")
                    .addParams("app_source", sourceFrom)
                    .addParams("notification_enable", DeviceUtil.isPlayServicesAvailable())
                    .addParams("first_install_time", firstInstallTime)
                    .addParams("last_update_time", lastUpdateTime)
                    .build());
            final JSONObject extend = new JSONObject();
            extend.put("notificationEnable", DeviceUtil.isPlayServicesAvailable());
            extend.put("firstInstallTime", firstInstallTime);
            extend.put("lastUpdateTime", lastUpdateTime);
            extend.put("isFirstInstall",
                    firstInstallTime > 0 && firstInstallTime == lastUpdateTime);
            // The location string is second + "," + first of the pair; for a pair ("a", "b") it
            // reports "b,a". If the pair is null or either part is empty, it reports "".
            final Pair<String, String> location = DeviceUtil.getLocation();
            extend.put("location",
                    (location != null
                            && !TextUtils.isEmpty(location.first)
                            && !TextUtils.isEmpty(location.second)) ?
                            location.second + "," + location.first : "");
            final SourceBean sourceBean = new SourceBean();
            sourceBean.setAppSource(sourceFrom);
            StatsManager.getInstance()
                    .onEventRecNew(new ReportEventData.Builder()
                            .setEvent("app_start")
                            .setExtend(extend)
                            .setSourceBean(sourceBean)
                            .build());
        } catch (Exception e) {
            // Any exception inside the try only prints its stack trace. The rest of the start
            // reporting is then skipped, including app_start if the failure came earlier.
            e.printStackTrace();
        }
    }

    /**
     * 收藏列表点击
     *
     * @param id    点击图文的ID
     * @param track 点击图文配套的track
     */
    public static void reportFavoriteListClick(final String id, final JSONObject track) {
        // Unlike the feed events, this method also puts the track string into the EventBean
        // params, so both channels carry it.
        final String trackStr = track == null ? "" : track.toJSONString();

        final JSONObject extend = new JSONObject();
        extend.put("news_id", id);
        extend.put("track", trackStr);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("favorite_list_click")
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("favorite_list_click")
                        .addParams("news_id", id)
                        .addParams("track", trackStr)
                        .build());
    }

    /**
     * 上报首页Tab切换
     *
     * @param name tab名称字符串
     */
    public static void reportHomeTabClick(final @StatsParamKeys.MainTab String name) {
        // Tab names go only to the onEvent channel; the MainTab annotation limits callers to its
        // string constants.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("home_tab_click")
                        .addParams("name", name)
                        .build());
    }

    /**
     * 登录行为进行上报
     *
     * @param source     作为news_id上报的值
     * @param sourceBean source跳转来源
     */
    public static void reportLogin(final String source, final SourceBean sourceBean) {
        // The source argument is reported under the key news_id, as the parameter doc states, on
        // both channels.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", source);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("login")
                        .setExtend(extend)
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("login")
                        .addParams("news_id", source)
                        .build());
    }

    /**
     * 上报底部Tab切换
     *
     * @param name String tab名称字符串
     */
    public static void reportMainTabClick(final @StatsParamKeys.MainTab String name) {
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("main_tab_click")
                        .addParams("name", name)
                        .build());
    }

    /**
     * 上报Me Tab切换埋点
     *
     * @param name String tab名称字符串
     */
    public static void reportMeTabClick(final @StatsParamKeys.MainTab String name) {
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("me_tab_click")
                        .addParams("name", name)
                        .build());
    }

    /**
     * 订阅页面进行上报
     *
     * @param sourceBean source跳转来源
     */
    public static void reportPreferencePop(final SourceBean sourceBean) {
        // Only the jump source is attached; reportPreferenceSave follows the same shape under the
        // name preference_save.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("preference_pop")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("preference_pop")
                        .build());
    }

    /**
     * 保存事件进行上报
     *
     * @param sourceBean source跳转来源
     */
    public static void reportPreferenceSave(final SourceBean sourceBean) {
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("preference_save")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("preference_save")
                        .build());
    }

    /**
     * 注册行为进行上报
     *
     * @param source     作为news_id上报的值
     * @param sourceBean source跳转来源
     */
    public static void reportRegister(final String source, final SourceBean sourceBean) {
        final JSONObject extend = new JSONObject();
        extend.put("news_id", source);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("register")
                        .setExtend(extend)
                        .setSourceBean(sourceBean)
                        .build());
        // Register mirrors reportLogin: the same news_id field and a SourceBean only on the
        // ReportEventData.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("register")
                        .addParams("news_id", source)
                        .build());
    }
}
