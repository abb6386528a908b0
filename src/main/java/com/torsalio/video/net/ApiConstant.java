/*
 * Holds the string keys and numeric codes that request code shares: version strings, request
 * parameter and header names, action, source, refresh and reading-mode codes, and page sizes.
 * Every member is an interface field, so each is implicitly public, static and final. These
 * literal values are compile-time constants, copied into the classes that read them, so after
 * changing one, every user must be rebuilt. The nested interfaces only group the values and hold
 * no behavior.
 */
package com.torsalio.video.net;

public interface ApiConstant {

    /**
     * Config versions are plain strings; nothing here orders them, so comparing two versions
     * numerically would mean parsing their parts.
     */
    interface ConfigVersion {
        String V_1_0_1 = "1.0.1";
        String V_1_0_2 = "1.0.2";
        String V_1_0_3 = "1.0.3";

        String V_1_0_4 = "1.0.4";
        String V_1_0_5 = "1.0.5";
        String V_1_0_9 = "1.0.9";
        String V_1_1_1 = "1.1.1";

    }

    interface InterfaceVersion {
        String V_1_0 = "1.0";
        String V_1_1 = "1.1";
        String V_2_0 = "2.0";
        String V_2_1 = "2.1";
    }

    /**
     * Parameter names as they go on the wire. Several keys share one value: PAGE_SIZE and
     * B_PAGE_SIZE are both "pageSize", PAGE_NUMBER and B_PAGE_NUMBER are both "pageNumber", and
     * six keys resolve to "actionType". Editing one key's string changes only that key, not the
     * others that had the same value.
     */
    interface Key {
        String CHANNEL_ID = "channelId";
        String LAST_TIME = "lastPublishTime";
        String PAGE_SIZE = "pageSize";
        String B_PAGE_SIZE = "pageSize";
        String B_PAGE_NUMBER = "pageNumber";


        String NEWS_ID = "newsId";
        String UID = "uid";
        String GADID = "gaid";
        String ANDROIDID = "anid";
        String UUID = "uuid";
        /**
         * These two keys are HTTP header names, not body field names.
         */
        String REQUEST_ID = "x-request-id";
        String AUTHORIZATION = "Authorization";

        String CONFIG_VERSION = "configVersion";
        String INTERFACE_VERSION = "interfaceVersion";
        String UPDATE_VERSION = "updateVersion";

        String NEED_COMMENT_NUM = "needCommentNum";

        String REFRESH_TYPE = "refreshType";
        String PAGE_NUMBER = "pageNumber";
        /**
         * Snake case, unlike the camel-case PAGE_SIZE above; a server sees these as two different
         * keys.
         */
        String PAGE_SIZE_KEY = "page_size";

        String PAGE_NUM = "pageNum";
        String SUPPORT_WEBP = "isWebp";

        String RELATED_ID = "relatedId";
        String PAGE_SOURCE = "pageSource";
        String APP_SOURCE = "appSource";

        String C_ID = "cid";
        String SID = "sid";
        String B_ID = "bid";

        String COLLECT_NEWSID = "newsIdStr";

        String REPLY_TYPE = "replyType";
        String REPLY_ID = "replyId";
        String COMMENT_TYPE = "commentType";
        String COMMENT_ID = "commentId";

        String LANGUAGE = "language";
        String COUNTRY = "country";
        String COUNTRY_CODE = "countryCode";

        /**
         * LIKE_TYPE uses the generic name "type", while NEWS_LIKE_TYPE below uses "likeType".
         */
        String LIKE_TYPE = "type";

        String MATCH_ID = "matchId";
        String MATCH_IS_LIVE = "isLive";

        String PAGE = "page";

        String FROM_TYPE = "fromType";
        String FROM_ID = "fromUid";
        String TO_UID = "toUid";
        String MATCH_SCHEDULE_MATCH_TIME = "matchTime";

        String COMMENT_CONTENT = "content";
        String REPLY_CONTENT = "content";
        String IS_ANONYMOUS = "isAnonymous";
        String NEWS_LIKE_TYPE = "likeType";

        String UPLOAD_TIME = "uploadTime";

        String SYNC_FLAG = "syncFlag";

        String NEWS_ACTION_TYPE = "actionType";
        String ACTION_TYPE = "actionType";
        String ACTION_DESC = "actionDesc";

        // 第三方登录
        String THIRD_TOKEN = "token";
        String THIRD_ID = "thirdId";
        String THIRD_NAME = "name";
        String THIRD_HEAD_PORTRAIT = "headPortrait";
        String THIRD_ACCOUNT_TYPE = "accountType";

        String CATEGORY_ID = "category_id";

        String AUTHOR_ID = "authorId";
        String AUTHOR_ACTION_TYPE = "actionType";

        String MATCH_SCHEDULE_ACTION_TYPE = "actionType";

        String FOLLOW_ACTION_TYPE = "actionType";

        // 球队投票接口
        String VOTE_FOR = "voteFor";

        String SLIDE_TYPE = "slideType";

        String FLASH_READING = "flashReading";

        String FOOTBALL_NEWS_LIST_ACTION_TYPE = "actionType";

        String TIMESTAMP = "timestamp";

        String MCC = "mcc";
        String CHANNEL_VERSION = "channelVersion";
        String WITH_COMMENT = "withComment";

    }

    interface ActionType {
        int LIKE = 1;
        int REVOKE_LIKE = 3;

        int REPORT_USER_READ_SOURCE_PAGE = 21;
    }

    interface FromType {
        int FROM_CHANNEL_LIST = 1;
        int FROM_RELATED_NEWS = 2;
        int FROM_DEEP_LINK = 3;
    }

    /**
     * 第三方登陆类型
     */
    interface PlatformName {
        String PLATFORM_FACEBOOK = "facebook";
        String PLATFORM_GOOGLE_PLUS = "google";
        String PLATFORM_TWITTER = "twitter";

        String PLATFORM_VELVIRIO = "velvirio";
    }

    interface ChannelVersion {
        String V_1_0_0 = "1.0.0";
        String V_1_0_1 = "1.0.1";
        String V_1_0_2 = "1.0.2";
    }

    interface RefreshType {
        int REFRESH = 1; //下拉刷新
        int LOAD_MORE = 2; // 上拉刷新
    }

    interface ReadingMode {
        int FLASH_READING_MODE = 1;
        int NORMAL_MODE = 2;
    }

    //Page size
    int PAGE_SIZE = 10;
    /**
     * Top-level page sizes: general lists use 10, the same value as
     * DefaultPageSize.DEFAULT_PAGE_SIZE, and video lists use 8.
     */
    int VIDEO_PAGE_SIZE = 8;

    /**
     * 赛事比分页类型
     */
    interface MatchScheduleActionType {
        /**
         * Codes run from 0 to 3, and TOP_TWO_MATCH is 0, so an int field left at its default of
         * zero selects it.
         */
        int TOP_TWO_MATCH = 0;
        int CURRENT_SCHEDULE = 1;
        int PAST_SCHEDULE = 2;
        int FUTURE_SCHEDULE = 3;
    }

    interface FootballNewsListActionType {
        int NORMAL_LIST_TYPE = 1;
        int VIDEO_LIST_TYPE = 2;
    }

    interface DefaultPageSize {
        int DEFAULT_PAGE_SIZE = 10;
    }

    interface NovelPageSize{
        /**
         * Shadows the outer PAGE_SIZE: inside NovelPageSize the name means 20, while
         * ApiConstant.PAGE_SIZE stays 10.
         */
        int PAGE_SIZE = 20;
    }
}
