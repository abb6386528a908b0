/*
 * Declares the shared key names and fixed values used in analytics parameters, with nested
 * annotation types grouping the allowed values for results, load type, dialog actions and tabs.
 * All members are implicit public static final constants.
 */
package app.stats.event;

public interface StatsParamKeys {

    @interface ResultState {
        String success = "success";
        String failed = "failed";
        String noMore = "nomore";
    }

    @interface IntResult {
        /**
         * Integer form of the result: 0 is success and 1 is failure, alongside the string form in
         * ResultState.
         */
        int resultSuccess = 0;
        int resultFailure = 1;
    }

    @interface LoadType {
        String refresh = "refresh";
        String loadMore = "loadmore";
    }

    @interface DialogAction {
        String cancel = "cancel";
        String confirm = "confirm";
    }

    @interface MainTab {
        String home = "home";
        String me = "me";
    }

    /**
     * Tab values are case-sensitive and differ in casing from MainTab, so they must be sent
     * exactly as written.
     */
    @interface FeedTab {
        String forYou = "ForYou";
        String follow = "Follow";
    }

    @interface LibraryTab {
        String favorited = "Favorited";
        String downloaded = "Downloaded";
    }

    String newsId = "news_id";
    String authorId = "author_id";
    String track = "track";
    String name = "name";

    String result = "result";
    /**
     * 列表的上下拉加载类型
     */
    String direction = "direction";

    /**
     * Same key string as result, so writing both into one map stores only the later value.
     */
    String resultStatus = "result";
    /**
     * 结果的原因码
     */
    String code = "code";
    String radio = "radio";
    /**
     * 播放时长
     */
    String duration = "duration";
    /**
     * 缓存时间
     */
    String bufferDuration = "buffer_duration";
    /**
     * 首次缓存耗费时间
     */
    String bufferFirstDuration = "buffer_first_duration";
    /**
     * 暂停次数
     */
    String pauseCount = "pause_count";
    /**
     * 拖动次数
     */
    String dragCount = "drag_count";
    /**
     * 最大拖动时长
     */
    String dragMaxTime = "drag_max_time";
    /**
     * 点击行为的类型
     */
    String button = "button";

}
