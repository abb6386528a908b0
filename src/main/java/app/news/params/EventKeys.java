/*
 * Source-only annotation holding the string names of tracked events, such as impressions, clicks,
 * reading and watching time, shares, app starts and searches; the values are plain strings
 * compared as written.
 */
package app.news.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventKeys {
    String REPORT = "report";
    String READ_COMMENT_TIME = "readCommentTime";
    String DISLIKE_SPICY = "dislikeSpicy";
    String IMP = "imp";
    String IMP_VALID = "impValid";
    String CLICK = "click";
    String CLICK_VALID = "clickValid";
    String READING_TIME = "readingTime";
    String SHARE = "share";
    String NOT_INTR = "notIntr";
    String READ_COMMENT = "readComment";
    String READ_PERCENT = "readPercent";
    String REPLAY = "replay";
    String WATCHING_TIME = "watchingTime";
    String PAGE_TIME = "pageTime";
    String APP_START = "appStart";
    String APP_START_FIRST = "appStartFirst";
    /**
     * Unlike the other camelCase or single-word names, this value uses an underscore, so it must
     * be matched exactly as written.
     */
    String DOWNLOAD_VIDEO = "download_video";
    String SEARCH = "search";
}
