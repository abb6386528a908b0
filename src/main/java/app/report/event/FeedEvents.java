/*
 * Reports feed (list) page actions as statistics events: error-page refresh, follow, like,
 * comment, push clicks and valid impressions, list loading, opening the pgc page, video play and
 * sharing. Each static method builds a JSON extend map and sends a ReportEventData through
 * onEventRecNew. Where the caller supplies one, that ReportEventData also carries a SourceBean for
 * the jump source. The same event name is then sent again as an EventBean through onEvent, usually
 * with a smaller flat param set. Neither the SourceBean nor any track JSON is added to the
 * EventBean.
 */
package app.report.event;

import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.common.ReportEventData;

import com.alibaba.fastjson.JSONObject;
import app.stats.event.StatsManager;
import app.stats.event.StatsParamKeys;
import app.trace.source.SourceBean;

/**
 * 信息流（list）页事件上报类
 * <p>
 */
public class FeedEvents {

    /**
     * The private constructor stops instantiation, because every member is static.
     */
    private FeedEvents() {
    }

    /**
     * 出错页刷新上报
     *
     * @param sourceBean 跳转来源
     */
    public static void reportErrorRefresh(final SourceBean sourceBean) {
        // Only the jump source is recorded here; no extend map is built, and the EventBean has no
        // params at all.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("error_refresh")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("error_refresh")
                        .build());
    }

    /**
     * 点击关注按钮上报
     *
     * @param newsId   新闻id
     * @param authorId 作者id
     */
    public static void reportClickFollow(final String newsId, final String authorId, final SourceBean sourceBean) {
        // The extend map gets both news_id and author_id, so a follow can be tied to the item it
        // was tapped on as well as the author.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("author_id", authorId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("click_follow")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        // The flat params repeat the news and author ids but not the SourceBean, which exists only
        // on the ReportEventData channel.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("click_follow")
                        .addParams("news_id", newsId)
                        .addParams("author_id", authorId)
                        .build());
    }

    /**
     * 点赞上报
     *
     * @param newsId 新闻id
     */
    public static void reportClickLike(final String newsId, final SourceBean sourceBean) {
        // Like reports differ from unlike reports only by event name, so both share the same
        // fields: news_id plus the SourceBean.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("click_like")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("click_like")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * push点击上报
     *
     * @param newsId push的新闻id
     * @param track  点击图文配套的track
     */
    public static void reportPushClick(final String newsId, final JSONObject track) {
        // A null track becomes an empty string rather than being skipped; otherwise fastjson
        // serializes it. For example {"a":1} is stored as the text "{\"a\":1}" under the track
        // key, not as a nested object.
        final String trackStr = track == null ? "" : track.toJSONString();

        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("track", trackStr);

        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("push_click")
                        .setExtend(extend)
                        .build());
        // This onEvent send carries only news_id, so the track string appears only in the extend
        // map sent through onEventRecNew.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("push_click")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * push有效曝光上报
     *
     * @param newsId push的新闻id
     * @param track  点击图文配套的track
     */
    public static void reportPushImpValid(final String newsId, final JSONObject track) {
        // The track is handled the same way as in reportPushClick: null becomes "" and any other
        // object becomes its JSON text.
        final String trackStr = track == null ? "" : track.toJSONString();

        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("track", trackStr);

        // Push impressions have no SourceBean parameter, so the ReportEventData is built without a
        // jump source.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("push_impvalid")
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("push_impvalid")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * 信息流图文有效曝光上报
     *
     * @param newsId 图文news id
     * @param track  点击图文配套的track
     */
    public static void reportListImpValid(final String newsId, final JSONObject track, final SourceBean sourceBean) {
        // Feed impressions serialize the track the same way, and unlike the push variants they
        // also take a jump source.
        final String trackStr = track == null ? "" : track.toJSONString();

        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("track", trackStr);

        // The SourceBean and the track string both go only into this ReportEventData; the
        // EventBean below keeps just news_id.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("list_impvalid")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("list_impvalid")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * 点击取消关注上报
     *
     * @param authorId 作者id
     */
    public static void reportClickUnfollow(final String authorId, final SourceBean sourceBean) {
        // Unfollow records only the author id; no news id is available here, unlike
        // reportClickFollow.
        final JSONObject extend = new JSONObject();
        extend.put("author_id", authorId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("click_unfollow")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("click_unfollow")
                        .addParams("author_id", authorId)
                        .build());
    }

    /**
     * 点击取消点赞上报
     *
     * @param newsId 新闻id
     */
    public static void reportClickUnlike(final String newsId, final SourceBean sourceBean) {
        // The fields mirror reportClickLike, so like and unlike can be compared by news_id.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("click_unlike")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("click_unlike")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * 评论上报，新增一条评论时上报
     *
     * @param newsId 新闻id
     */
    public static void reportComment(final String newsId, final SourceBean sourceBean) {
        // One comment event is sent for each call, so callers must call this once per newly added
        // comment to keep counts correct.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("comment")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("comment")
                        .addParams("news_id", newsId)
                        .build());
    }

    /**
     * 信息流上拉下拉上报
     *
     * @param direction     加载方向
     * @param result        加载结果
     * @param errorCode     加载失败的错误码
     * @param sourceBean    跳转来源
     */
    public static void reportListLoad(final SourceBean sourceBean,
                                      final @StatsParamKeys.LoadType String direction,
                                      final @StatsParamKeys.ResultState String result,
                                      final String errorCode) {
        // The code key is always added, even on success, so errorCode may be null or empty when
        // the load worked. Direction and result are expected to come from the LoadType and
        // ResultState constants.
        final JSONObject extend = new JSONObject();
        extend.put("direction", direction);
        extend.put("result", result);
        extend.put("code", errorCode);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("list_load")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        // The flat params repeat all three load fields in the same order as the extend map.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("list_load")
                        .addParams("direction", direction)
                        .addParams("result", result)
                        .addParams("code", errorCode)
                        .build());
    }

    /**
     * 信息流item 进入pgc页面上报
     *
     * @param sourceBean 跳转来源
     * @param newsId     新闻ID
     * @param authorId   作者ID
     */
    public static void reportListToPgc(final SourceBean sourceBean, final String newsId, final String authorId) {
        // Opening a pgc page from a feed item records the item and its author, matching the fields
        // of the follow event.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("author_id", authorId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("list_to_pgc")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("list_to_pgc")
                        .addParams("news_id", newsId)
                        .addParams("author_id", authorId)
                        .build());
    }

    /**
     * 视频播放上报
     *
     * @param sourceBean       跳转来源
     * @param newsId           视频Id
     * @param track            视频对应的track信息
     * @param duration         视频时长
     * @param bufferDuration   buffer总时长
     * @param bufferFirstTime  首次buffer时长
     * @param pauseCount       暂停次数
     * @param dragCount        拖动播放次数
     * @param dragMaxTime      最长停滞时长
     */
    public static void reportPlay(final SourceBean sourceBean, final String newsId, final JSONObject track,
                                  final String duration,
                                  final String bufferDuration,
                                  final String bufferFirstTime,
                                  final String pauseCount,
                                  final String dragCount,
                                  final String dragMaxTime) {
        // The track becomes a string here and is used only in the extend map; the EventBean below
        // does not take it.
        final String trackStr = track == null ? "" : track.toJSONString();

        // Java parameter names differ from the keys sent: for example bufferFirstTime goes under
        // buffer_first_duration. A field renamed here must also be renamed in the EventBean
        // params.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("track", trackStr);
        extend.put("duration", duration);
        extend.put("buffer_duration", bufferDuration);
        extend.put("buffer_first_duration", bufferFirstTime);
        extend.put("pause_count", pauseCount);
        extend.put("drag_count", dragCount);
        extend.put("drag_max_time", dragMaxTime);

        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("play")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        // All play metrics arrive as strings and are sent unchanged, so the caller does the number
        // formatting. A duration passed as "12.5" is reported as exactly "12.5".
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("play")
                        .addParams("news_id", newsId)
                        .addParams("duration", duration)
                        .addParams("buffer_duration", bufferDuration)
                        .addParams("buffer_first_duration", bufferFirstTime)
                        .addParams("pause_count", pauseCount)
                        .addParams("drag_count", dragCount)
                        .addParams("drag_max_time", dragMaxTime)
                        .build());
    }

    /**
     * 图文分享点击上报
     *
     * @param newsId    新闻ID
     * @param socialUrl 分享渠道
     */
    public static void reportShareClick(final String newsId, final String socialUrl, final SourceBean sourceBean) {
        // The socialUrl parameter is stored under the key social_name in both the extend map and
        // the EventBean params.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        extend.put("social_name", socialUrl);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("share_click")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("share_click")
                        .addParams("news_id", newsId)
                        .addParams("social_name", socialUrl)
                        .build());
    }

    /**
     * 图文分享成功上报
     *
     * @param newsId 新闻ID
     */
    public static void reportShareComplete(final String newsId, final SourceBean sourceBean) {
        // Share completion carries only news_id; the channel from reportShareClick is not repeated
        // here.
        final JSONObject extend = new JSONObject();
        extend.put("news_id", newsId);
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("share_complete")
                        .setSourceBean(sourceBean)
                        .setExtend(extend)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("share_complete")
                        .addParams("news_id", newsId)
                        .build());
    }
}
