/*
 * String constants for sharing. They are extra keys for the channel, news id, title, content,
 * author and two flags, plus the app name, a three-space separator, a download prompt, and store
 * and website links.
 */
package app.share.model;

public class ShareStrings {
    public static final String SHARE_CHANNEL_KEY = "shareChannel";
    public static final String SEPARATOR = "   ";
    public static final String APP_NAME = "Paperkite";
    public static final String NEWS_ID_KEY ="newsId";
    public static final String COMMENT_FLAG_KEY = "commentFlag";
    public static final String FIRST_GO_PICS_KEY = "firstgopics";
    public static final String NEWS_TITLE_KEY="newsTitle";
    public static final String NEWS_CONTENT_KEY="newsContent";
    public static final String AUTHOR_ID_KEY="authorId";
    public static final String SHARE_TEXT_PREFIX = " Download Paperkite app to get latest news & Save data: ";
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.paperkite";
    public static final String WEBSITE_URL = " http://paperkite.example";
}
