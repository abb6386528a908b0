/*
 * Reports download screen actions (video delete, download success, the secondary download dialog,
 * the local download list, and the Multi-Video and VD tabs) as named statistics events. Every
 * method is static and builds a fresh event on each call; nothing is shared between calls. Methods
 * that carry a news id usually send the same event twice: first as a ReportEventData with a JSON
 * extend map through onEventRecNew, then as an EventBean with flat key/value params through
 * onEvent. Methods without an id use only onEvent. Both sends go through the same
 * StatsManager.getInstance() object.
 */
package app.report.event;

import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.common.ReportEventData;

import com.alibaba.fastjson.JSONObject;
import app.stats.event.StatsManager;
import app.stats.event.StatsParamKeys;

/**
 * 下载相关页面事件上报类
 * <p>
 */
public class DownloadEvents {

    /**
     * 视频删除结果上报
     *
     * @param newsId 视频id
     * @param result 删除结果
     */
    public static void reportVideoDelete(final String newsId,
                                         final @StatsParamKeys.IntResult int result) {
        // The extend map takes the same keys and values as the EventBean params below, so both
        // channels record matching fields for one delete.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("result", result);
        // The event name must stay identical in both builders so the two records of one delete can
        // be matched by name.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("download_video_delete")
                        .setExtend(extend)
                        .build());
        // The second send repeats the event as flat params; the result int goes in as a number,
        // not as a string.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_video_delete")
                        .addParams("news_id", newsId)
                        .addParams("result", result)
                        .build());
    }

    /**
     * 下载成功时上报
     *
     * @param newsId 新闻ID
     */
    public static void reportVideoDownloadSuccess(final String newsId) {
        // Only the onEvent channel is used here, so no ReportEventData is built for a download
        // success.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_video_success")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * 下载二次弹窗点击上报
     *
     * @param button 点的哪个按钮
     */
    public static void reportDownloadDialogueClick(@StatsParamKeys.IntResult final int button) {
        // The clicked button is sent as a raw int; the IntResult annotation limits which constants
        // callers pass, and the value is not checked at runtime.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_dailogue_click")
                        .addParams("button", button)
                        .build());
    }

    /**
     * 下载二次弹窗impression上报
     */
    public static void reportDownloadDialogueImpression() {
        // This impression event has no params, so each call only records that the dialog was
        // shown.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_dialogue_imp")
                        .build());
    }

    /**
     * 本地下载列表item的点击上报
     *
     * @param newsId 新闻iD
     */
    public static void reportDownloadListClick(final String newsId) {
        // The news id goes into both the extend map and the EventBean params, in the same order as
        // in reportVideoDelete.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("download_list_click")
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_list_click")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * Multi-Video tab的Cancel按钮点击上报
     */
    public static void reportMultiCancel() {
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_multi_cancel")
                        .build());
    }

    /**
     * Multi-Video Tab的Download Video按钮点击上报
     */
    public static void reportMultiClick() {
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_multi_click")
                        .build());
    }

    /**
     * 下载视频完成时上报
     *
     * @param cnt 上报的个数
     */
    public static void reportMultiSuccess(final int cnt) {
        // cnt is sent as given, with no range check, so zero or negative counts are reported
        // unchanged.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_multi_success")
                        .addParams("cnt", cnt)
                        .build());
    }

    /**
     * VD tab的Cancel按钮点击上报
     */
    public static void reportVdCancel() {
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_vd_cancel")
                        .build());
    }

    /**
     * VD Tab的Download video按钮点击时上报
     *
     * @param newsId 新闻ID
     */
    public static void reportVdClick(final String newsId) {
        // The VD tab click follows the same two-channel pattern as the download list click, under
        // the event name download_vd_click.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("download_vd_click")
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_vd_click")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * VD Tab的下载成功时上报
     *
     * @param newsId 新闻ID
     */
    public static void reportVdSuccess(final String newsId) {
        // A VD success is sent only through onEvent, like reportVideoDownloadSuccess, so only the
        // EventBean record exists.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("download_vd_success")
                        .addParams("news_id", newsId)
                        .build());
    }
}
