/*
 * Constants shared by the news and comment screens. They cover bundle and intent key names, two
 * request codes and a refresh interval. Small int enumerations for reply modes, reactions, comment
 * depth and where a news item was opened from are grouped in nested interfaces. Interface fields
 * are implicitly public static final, so every nested value is a compile-time constant.
 */
package app.news.constants;

public class NewsConstants {
    // 30 seconds
    public final static long REFRESH_INTERVAL_MS = 30 * 1000;
    /**
     * Ad unit id strings; they are kept as text and not parsed as numbers.
     */
    public static final String PRIMARY_AD_ID = "62104010437";
    public static final String SECONDARY_AD_ID = "62104010436";

    public static final String COMMENT_PARCELABLE_KEY = "comment_parcelable";
    public static final String COMMENT_NEWS_ID_KEY = "comment_news_id";
    public static final String REPLY_WITH_COMMENT_KEY = "reply_with_comment";
    public static final String REPLY_COMMENT_ID_KEY = "reply_comment_id";
    public static final String REPLY_TO_UID_KEY = "reply_to_uid";
    public static final String NEWS_LIKE_ANIM_REMINDER_KEY = "news_like_anim_reminder_key";

    /**
     * The two codes differ by one, so a result callback can tell a comment result from a reply
     * result.
     */
    public static int REQUEST_CODE_COMMENT = 11201;
    public static int REQUEST_CODE_REPLY = 11202;

    public interface NovelDetailKeys {
        // 标示当前页面是小说详情页
        String PAGE_TYPE = "pageType";
        /**
         * Value stored under PAGE_TYPE in the same bundle.
         */
        String NOVEL_DETAIL_PAGE = "novel_detail_page";

        String OPEN_REPLY_DIALOG = "openReplyDialog";
    }

    public interface ReplyMode {
        public static final int REPLY_TO_NEWS = 1;
        public static final int REPLY_TO_COMMENT = 2;
    }

    /**
     * Values start at 1, so a default int of 0 matches none of these actions.
     */
    public interface NewsActionType {
        public static final int NONE = 1;
        public static final int LIKE = 2;
        public static final int DISSLIKE = 3;
        public static final int EMOJI_LOVE = 4;
        public static final int EMOJI_HAHA = 5;
        public static final int EMOJI_WOW = 6;
    }

    /**
     * Nesting depth of a comment: top level, a reply, and a reply inside a reply thread.
     */
    public interface CommentTypes {
        int TYPE_TOP_COMMENT = 1;
        int TYPE_REPLY_COMMENT = 2;
        int TYPE_INNER_REPLY_COMMENT = 3;
    }

    /**
     * Written in hex; 0x5 has no constant, so TYPE_FEED_DETAIL is 6.
     */
    public interface NewsSourceTypes {
        int TYPE_SUB_ID = 0x1;
        int TYPE_TOPIC_ID = 0x2;
        int TYPE_HOME_FEED = 0x3;
        int TYPE_SEARCH = 0x4;
        int TYPE_FEED_DETAIL = 0x6;
    }

    public interface NewsKeys {
        /**
         * Three spaces, not an empty string.
         */
        String BLANK = "   ";
        String NEWS_TITLE = "newsTitle";
        String NEWS_CONTENT = "newsContent";
        String APP_NAME = "Meow";
        String NEWS_ID = "newsId";
        String COMMENT_FLAG = "commentFlag";
        String FIRST_GO_PICS = "firstgopics";
    }

    public interface NewsExtraKeys {
        String NEWS_EXTRA = "newsExtra";
        String TRACK = "track";
        String FROM = "from";
        String FEED_FROM = "feedFrom";
        String ACTIVITY_ID = "activityId";
        String STATS_PARAMETER = "stats_parameter";
        String COMMENT_TYPE = "comment_type";

        String COMMENT_CONTENT = "CommentContent";
        String COMMENT_PAGE_NUM = "CommentPageNum";
        String COMMENT_IS_SHOW_INPUT = "CommentIsShowInput";
    }
}
