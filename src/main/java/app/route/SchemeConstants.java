/*
 * String parts of URIs: the app scheme with two package-style authorities, the market and mailto
 * schemes, and nested groups of query parameter names and path values.
 */
package app.route;

public interface SchemeConstants {

    /**
     * Used as the URI scheme by DeepLinkIntents, with EVDEREN_PACKAGE or VIDEO_PACKAGE as the
     * authority.
     */
    String SCHEME = "evderen";
    /**
     * market and mailto are standard schemes, for app store pages and mail drafts.
     */
    String MARKET_SCHEME = "market";
    String MAILTO_SCHEME = "mailto";
    String EVDEREN_PACKAGE = "com.hatsune.evderen";
    String VIDEO_PACKAGE = "com.torsalio.video";

    /**
     * Literal query parameter names; Uri query lookups are case-sensitive, so names such as
     * isfunction, NSI and sUrl must be spelled exactly as written here.
     */
    interface QueryKeys {
        String NEWS_COMMENT_NUM = "newsCommentNum";
        String VIDEO_URL = "videoUrl";
        String PREVIEW_URL = "previewUrl";
        String CONTENT = "content";
        String CDN_URL = "cdnUrl";
        String COMMENT = "comment";
        String COMMENT_NEWS_FLAG = "commentNewsFlag";
        String LOTTERY_CENTER = "lotteryCenter";
        String NEWS_SLIDE = "newsSlide";
        String NEWS_ID = "newsId";
        String URL = "url";
        String TITLE = "title";
        String IS_FUNCTION = "isfunction";
        String S_URL = "sUrl";
        String NSI_KEY = "NSI";
        String AUTHOR_ID = "authorId";
        String SOURCE = "source";
        String MATCH_ID = "matchId";
        String IS_WITH_COMMENT= "isWithComment";
        String COMMENT_JSON="commentJsonStr";
        String REPLY_OPEN_DIALOG="replyOpenDialog";
        String COMMENT_ID="commentId";
        String TO_UID="toUid";
        String QID="qid";
        String PAGE_TYPE = "pageType";
        String AUTHOR_INFO = "authorInfo";
        String PUBLISH_TIME = "publishTime";
        String DETAIL_INFO = "detailInfo";
        String NEWS_REAL_FLAG = "newsRealFlag";
        String IMAGE_INFO = "imageInfo";
        String NEWS_SOURCE = "newsSource";
        String NEWS_LIKE_NUM = "newsLikeNum";
        String NEWS_CONTENT = "newsContent";
        String POSITION = "position";
        String NEWS_CONTENT_STYLE = "newsContentStyle";
    }

    /**
     * Values such as football/detail and author/more hold two segments joined by a slash, unlike
     * single-segment values such as home.
     */
    interface PathConstants {
        String HOME = "home";
        String YOUTUBE = "youtube";
        String GIF = "gif";
        String MP4 = "mp4";
        String DETAILS = "details";
        String GALLERY = "gallery";
        String REPORT = "report";
        String AUTHOR = "author";
        String BROWSER = "browser";
        String FOOTBALL_DETAIL = "football/detail";
        String FOOTBALL_LIST = "football/list";
        String FOOTBALL_LEAGUE = "football/league";
        String REPLY = "reply";
        String PRIZE="prize";
        String COMMENT_REPLY="commentReply";
        String MESSAGES="messages";
        String AUTHOR_MORE="author/more";
        String DOWNLOAD_CENTER="downloadcenter";
        String CUSTOM_TAB = "customtab";
    }
}
