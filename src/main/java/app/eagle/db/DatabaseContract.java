/*
 * Names the SQLite tables and columns, one nested class per table. Each nested class implements
 * BaseColumns, so besides its own columns it inherits _ID ("_id") and _COUNT ("_count");
 * TABLE_NAME is its only field that is not a column. Column strings repeat across tables ("newsID"
 * in three, "authorID" in two, "md5" and "time" in more than one) without conflict, because each
 * is qualified by its table. Inside one class every value is unique. Renaming a value changes the
 * SQL names the code asks for, so existing tables would no longer match them without a migration.
 */
package app.eagle.db;

import android.provider.BaseColumns;

/**
 * Only the nested classes carry data; the private constructor stops anyone creating an instance of
 * this holder.
 */
public final class DatabaseContract {
    private DatabaseContract() {
    }

    /**
     * Abstract with no abstract methods, like every table class here, which only stops direct
     * instantiation.
     */
    public static abstract class ActionColumns implements BaseColumns {
        public static final String TABLE_NAME = "actions";

        /**
         * Together with TIMES and COUNT, this table inherits _COUNT ("_count") from BaseColumns:
         * three similar but distinct names.
         */
        public static final String ACTION_ID = "actionId";
        public static final String ACTION_NAME = "actionName";
        public static final String TIMES = "times";
        public static final String COUNT = "count";
    }

    public static abstract class TaskColumns implements BaseColumns {
        public static final String TABLE_NAME = "task";

        public static final String TASK_ID = "taskId";
        /**
         * "desc" equals the SQL keyword DESC, so raw SQL that names this column has to quote it,
         * as in "desc" within double quotes.
         */
        public static final String DESC = "desc";
        public static final String NAME = "name";
        public static final String BANNER = "banner";
        public static final String TYPE = "type";
        public static final String TIME = "time";
        public static final String START_TIME = "startTime";
        public static final String END_TIME = "endTime";
        public static final String ACTION_LIST_STR = "actionListStr";
        /**
         * Stored beside ACTION_LIST_STR as a separate column; the two names differ only by the Str
         * suffix, so check which one a query needs.
         */
        public static final String ACTION_LIST = "actionList";
        public static final String TASK_GOLD_NUMBER = "taskGoldNumber";
    }

    /**
     * 小说信息表
     */
    public static abstract class NovelColumns implements BaseColumns {
        public static final String TABLE_NAME = "novel";

        public static final String BID = "bid";
        public static final String TITLE = "title";
        public static final String AUTHOR = "author";
        public static final String CATEGORY = "category";
        public static final String COVER_URL = "cover_url";
        public static final String INTRODUCTION = "introduction";
        public static final String TOTAL_WORDS = "total_words";
        public static final String CHAPTER_COUNT = "chapter_count";
        public static final String COMMENT_NUM = "comment_num";
        public static final String TOTAL_SIZE = "total_size";
        public static final String DOWNLOAD_URL = "download_url";
        public static final String MD5 = "md5";

        public static final String STATUS = "status";
        public static final String CHAPTER_READING = "chapter_reading";
        public static final String TIME = "time";
    }

    /**
     * 离线阅读下载记录列表
     */
    public static abstract class OfflineReadingColumns implements BaseColumns {
        public static final String TABLE_NAME = "offline_reading";

        /**
         * Here, as in EagleLogColumns, the value is snake_case "news_id", while other tables use
         * "newsID". A query must use the constant of the table it touches, not a same-named
         * constant from another class.
         */
        public static final String NEWS_ID = "news_id";
        public static final String CONTENT_TITLE = "content_title";
        public static final String IMAGE_URL = "image_url";
        public static final String NEWS_CONTENT = "news_content";
        public static final String DEEPLINK = "deeplink";
        public static final String SHOW_TYPE = "showType";
        public static final String HAS_BEEN_READ = "has_been_read";
    }

    /**
     * 比赛用户关联信息
     */
    public static abstract class FootballMatchColumns implements BaseColumns {
        public static final String TABLE_NAME = "football_match_info";

        public static final String MATCH_ID = "matchId";
        public static final String VOTE_TYPE = "voteType";
        public static final String INTEREST_TYPE = "interestType";
    }

    /**
     * 新闻收藏信息表
     */
    public static abstract class NewsCollectColumns implements BaseColumns {
        public static final String TABLE_NAME = "news_collect_info";

        public static final String NEWS_ID = "newsID";
        public static final String USER_ID = "userID";
    }

    /**
     * Same two column names as AuthorFollowColumns below; only TABLE_NAME tells the two tables
     * apart, so pick the class by the table you mean.
     */
    public static abstract class LocalAuthorFollowColumns implements BaseColumns {
        public static final String TABLE_NAME = "local_author_follow_info";

        public static final String AUTHOR_ID = "authorID";
        public static final String AUTHOR_HEAD = "authorHead";
    }


    public static abstract class AuthorFollowColumns implements BaseColumns {
        public static final String TABLE_NAME = "author_follow_info";

        public static final String AUTHOR_ID = "authorID";
        public static final String AUTHOR_HEAD = "authorHead";
    }

    /**
     * 视频播放信息表
     */
    public static abstract class VideoPlayColumns implements BaseColumns {
        public static final String TABLE_NAME = "video_play_info";

        public static final String VIDEO_ID = "videoID";
        public static final String PLAY_TIME = "playTime";
    }

    /**
     * 新闻点赞/点踩信息表
     */
    public static abstract class DetailPreferColumns implements BaseColumns {
        public static final String TABLE_NAME = "detail_prefer_info";

        public static final String NEWS_ID = "newsID";
        public static final String LIKE_STATUS = "likeStatus";
        public static final String DISLIKE_STATUS = "dislikeStatus";
    }

    /**
     * 评论回复点赞信息表
     */
    public static abstract class ReplyLikeColumns implements BaseColumns {
        public static final String TABLE_NAME = "reply_like_info";

        public static final String REPLY_ID = "replyID";
        public static final String REPLY_LIKE_STATUS = "replyLikeStatus";
    }

    /**
     * 评论区点赞信息表
     */
    public static abstract class CommentLikeColumns implements BaseColumns {
        public static final String TABLE_NAME = "comment_like_info";

        public static final String NEWS_ID = "newsID";
        public static final String USER_ID = "userID";
        public static final String COMMENT_ID = "commentID";
        public static final String LIKE_STATUS = "likeStatus";
    }

    public static abstract class CssJsConfigColumns implements BaseColumns {
        public static final String TABLE_NAME = "css_and_js_config";

        public static final String FILE_NAME = "fileName";
        public static final String URL = "url";
        public static final String MD5 = "md5";
    }

    /**
     * 新闻广告位配置表
     */
    public static abstract class NewsAdConfigColumns implements BaseColumns {
        public static final String TABLE_NAME = "news_ad_config";

        public static final String NEWS_SOURCE = "newsSource";
        public static final String SLOT_ID = "slotId";
    }


    /**
     * general_config表
     */
    public static abstract class GeneralConfigColumns implements BaseColumns {
        public static final String TABLE_NAME = "general_config";

        public static final String FOLLOWING_CONFIG = "followingConfig";
        public static final String AD_CONFIG = "adConfig";
        public static final String CONFIG_VERSION = "configVersion";
        public static final String URL_CONFIG = "urlConfig";
        public static final String FACEBOOK_HOME_PAGE = "facebookHomePage";
        public static final String GOLD_COUNTRY = "goldCountry";
        public static final String GOLD_TIPS_URL = "goldTipsUrl";
    }

    /**
     * 用户信息表
     */
    public static abstract class UserInfoColumns implements BaseColumns {
        public static final String TABLE_NAME = "eagle_user_info";

        public static final String UID = "uid";
        public static final String USER_NAME = "userName";
        public static final String USER_HEAD_POR = "userHeadPor";
        public static final String ACCOUNT_TYPE = "accountType";
        public static final String LAST_LOGIN_TIME = "lastLoginTime";
        public static final String SEX = "sex";
        public static final String AGE = "age";
        public static final String MARRIAGE = "marriage";
        public static final String TOKEN = "token";
    }

    /**
     * The inner class that defines the table contents
     */
    public static abstract class EagleLogColumns implements BaseColumns {
        //eagle 表列
        public static final String TABLE_NAME = "eagle";

        /**
         * Columns of the "eagle" table use snake_case, as offline_reading does, unlike the
         * camelCase names of most other tables.
         */
        public static final String LOG_TYPE = "log_type";
        public static final String DATE = "date";
        public static final String TIME = "time";
        public static final String PAGE = "page";
        public static final String EVENT = "event";
        public static final String ACTION = "action";

        public static final String NEWS_ID = "news_id";
        public static final String NEWS_URL = "news_url";
        public static final String DURATION = "duration";
        /**
         * ap_code and ap_codes below are distinct columns that differ only by the trailing s.
         */
        public static final String AP_CODE = "ap_code";
        public static final String NEWS_TYPE = "news_type";

        public static final String AP_CODES = "ap_codes";
        /**
         * language_sys and language_app are separate columns, so one row can record two different
         * languages.
         */
        public static final String LANGUAGE_SYS = "language_sys";
        public static final String LANGUAGE_APP = "language_app";
        public static final String SOURCE = "source";
        public static final String AUTHOR_ID = "author_id";

        public static final String PAGE_CATE = "page_cate";
    }


}
