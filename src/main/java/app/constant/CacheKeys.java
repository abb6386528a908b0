/*
 * Defines string keys and integer codes shared across the app, grouped in nested interfaces. As
 * interface members they are implicitly public, static and final, and the strings are compile-time
 * constants usable in switch cases.
 */
package app.constant;

/**
 * 缓存key
 */
public interface CacheKeys {


    String HOME_CHANNEL_POSITION_KEY = "home_fragment_current_channel_position";

    /**
     * 频道编辑返回结果
     */
    String CHANNEL_EDIT_RESULT_LIST_KEY = "channel_edit_activity_result_list";

    /**
     * 频道编辑跳转后目标位置
     */
    String CHANNEL_EDIT_TARGET_POSITION_KEY = "channel_edit_activity_target_channel_position";


    /**
     * 首页缓存key
     */
    String EAGLE_HOME_CACHE_KEY = "eagle_home_cache";


    /**
     * Two distinct request codes; a result handler can tell the requests apart only while these
     * stay unique.
     */
    interface RequestCodes {

        int REQUEST_CODE_FIRST = 10011;
        int REQUEST_CODE_SECOND = 10012;
    }


    interface ChannelCodes {

        /**
         * Channel ids are zero-padded strings, so compare them with equals; "001" and "1" are
         * different ids.
         */
        String CHANNEL_ID_NONE = "-1";

        /**
         * 频道ID
         */
        String CHANNEL_ID_000 = "000";

        String CHANNEL_ID_001 = "001";

        String CHANNEL_ID_201 = "201";

        String CHANNEL_ID_002 = "002";

        String CHANNEL_ID_010 = "010";

        String CHANNEL_ID_301 = "301";

        String CHANNEL_ID_003 = "003";
    }


    /**
     * 频道名称
     */
    interface ChannelNames {

        /**
         * Display names are plain text, not string resources, so they are the same in every
         * locale.
         */
        String FOLLOW_NAME = "Follow";
        String FOR_YOU_NAME = "For You";
        String VIDEO_NAME = "Video";
        String FOOTBALL_NAME = "Football";
        String LOL_NAME = "LOL";
        String SPORTS_NAME = "Sports";
        String LIFESTYLE_NAME = "Lifestyle";
        String NOVEL_NAME = "Novel";
    }


    /**
     * 同步的key
     */
    interface SyncKeys {

        String NOVEL_VERSION_CHANNEL_CACHE_KEY = "novel_version_channel_cache";

        String NEWS_LIST_KEY = "news_list";

        /**
         * Deprecated, so referencing it draws a compiler warning, though its value is still
         * available.
         */
        @Deprecated
        String FOLLOW_SYNC_TYPE_KEY = "follow_sync_type";

        String INSTANT_VIEW_SYNC_TYPE_KEY = "instant_view_sync_type";

        /**
         * Key for saving google play store referrer info.
         */
        String GOOGLE_INSTALL_REFERRER_KEY = "google_install_referrer_info";

        String TAB_VIDEO_POINT_KEY = "tab_video_point_key";

        String TAB_MOMENT_POINT_KEY = "tab_moment_point_key";

        String TAB_ME_POINT_KEY = "tab_me_point_key";

        String TAB_VIDEO_COLORFUL_KEY = "tab_video_colorful_key";

        String TICKET_POP_SYNC_TYPE_KEY = "ticket_pop_sync_type";

        String TICKET_NOTIFICATION_SYNC_TYPE_KEY = "ticket_notification_sync_type";

        String TICKET_FLOAT_SYNC_TYPE_KEY = "ticket_float_sync_type";

        String TICKET_TIMER_SYNC_TYPE_KEY = "ticket_timer_sync_type";
    }


}
