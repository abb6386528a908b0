/*
 * Static helpers for news lists. The collect methods walk an inclusive index range of a list and
 * add cards to a result list, skipping cards already active or already collected. The date helpers
 * form a chain: date text is parsed to a millisecond string, and that string is formatted with a
 * pattern. Failures along the chain come back as "" rather than exceptions. The remaining helpers
 * convert a NewsArticle into a NewsItem, round floats, and format a time of day.
 */
package app.news.util;

import android.text.TextUtils;

import app.model.news.NewsArticle;
import app.news.model2.NewsItem;
import app.news.model2.NewsListItem;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NewsListUtils {
    private static final int DATE_LENGTH = 10;
    private static final String DEFAULT_TIME_SUFFIX = "00:00:00";

    /**
     * Visits startIndex through endIndex inclusive, clipped to the list size. For example, start 2
     * and end 4 on a three-item list visits only index 2. Only rows whose item type is 5
     * contribute their newsItem.
     */
    public static void collectNewsCardsInRange(int startIndex, int endIndex, List<NewsListItem> sourceList,
                                               List<NewsItem> activeNewsList, List<NewsItem> resultList) {
        if (sourceList != null) {
            // A start of -1 yields nothing at all; any other start must be a valid index or get()
            // throws.
            for (; startIndex != -1 && startIndex <= endIndex && startIndex < sourceList.size(); startIndex++) {
                // Every element is already a NewsListItem by type, so this check only filters out
                // null entries.
                if (sourceList.get(startIndex) instanceof NewsListItem) {
                    NewsListItem newsItem = sourceList.get(startIndex);
                    if (newsItem.getItemType() == 5) {
                        addCardIfAbsent(newsItem.newsItem, activeNewsList, resultList);
                    }
                }
            }
        }
    }

    /**
     * Drops a card that is null, has an empty id, matches an id in activeNewsList (null entries
     * there are skipped) or is already in resultList. Otherwise the card is appended. Both lists
     * must be non-null, and resultList must hold no nulls.
     */
    private static void addCardIfAbsent(NewsItem newsItem, List<NewsItem> activeNewsList, List<NewsItem> resultList) {
        if (newsItem == null || TextUtils.isEmpty(newsItem.newsId)) {
            return;
        }
        boolean existsInActive = false;
        for (NewsItem activeNews : activeNewsList) {
            if (activeNews == null) {
                continue;
            }
            if (TextUtils.equals(newsItem.newsId, activeNews.newsId)) {
                existsInActive = true;
                break;
            }
        }
        if (!existsInActive) {
            boolean existsInResult = false;
            for (NewsItem resultNews : resultList) {
                if (TextUtils.equals(resultNews.newsId, newsItem.newsId)) {
                    existsInResult = true;
                    break;
                }
            }
            if (!existsInResult) {
                resultList.add(newsItem);
            }
        }
    }

    /**
     * Same walk and rules as collectNewsCardsInRange, but each non-null NewsItem counts, with no
     * item-type filter.
     */
    public static void collectCardsInRange(int startIndex, int endIndex, List<NewsItem> sourceList,
                                           List<NewsItem> activeNewsList, List<NewsItem> resultList) {
        if (sourceList != null) {
            for (; startIndex != -1 && startIndex <= endIndex && startIndex < sourceList.size(); startIndex++) {
                if (sourceList.get(startIndex) instanceof NewsItem) {
                    NewsItem newsItem = sourceList.get(startIndex);
                    addCardIfAbsent(newsItem, activeNewsList, resultList);
                }
            }
        }
    }

    public static String formatShortDateString(String millis) {
        return formatDateString(millis, "MMM dd, yyyy");
    }

    /**
     * Despite the parameter name, the input is date text. Empty input gives "", and text shorter
     * than 10 characters comes back unchanged. Exactly 10 characters, a yyyy-MM-dd date, gets "
     * 00:00:00" appended before parsing. A parse failure yields null, which formatMillis turns
     * into "".
     */
    public static String formatDateString(String millis, String pattern) {
        if (!TextUtils.isEmpty(millis)) {
            if (millis.length() < DATE_LENGTH) {
                return millis;
            }
            String newsPublishTime = millis;
            if (millis.length() == DATE_LENGTH) {
                newsPublishTime = newsPublishTime + " " + DEFAULT_TIME_SUFFIX;
            }
            return formatMillis(parseDateTimeToMillis(newsPublishTime), pattern);
        }
        return "";
    }

    public static String parseDateTimeToMillis(String dateString) {
        return parseToMillis(dateString, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Uses the default locale and time zone, and returns null when parsing fails. A null
     * dateString throws NullPointerException, which this catch does not handle.
     */
    public static String parseToMillis(String dateString, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            long millis = dateFormat.parse(dateString).getTime();
            return String.valueOf(millis);
        } catch (ParseException ignore) {
        }
        return null;
    }

    /**
     * Copies fields one to one; a null source throws. tag takes publishedAt, sourceTag takes
     * realFlag, and reportInfo takes detailInfo.
     */
    public static NewsItem toNewsCard(NewsArticle source) {
        NewsItem card = new NewsItem();
        card.newsId = source.newsId;
        card.newsTitle = source.title;
        card.imageUrl = source.imageUrl;
        card.newsType = source.contentType;
        card.newsContentStyle = source.newsType;
        card.newsSource = source.source;
        card.deepLink = source.deeplink;
        card.newsUrl = source.url;
        card.reportInfo = source.detailInfo;
        card.tag = source.publishedAt;
        card.authorInfo = source.authorInfo;
        card.sourceTag = source.realFlag;
        card.track = source.track;
        card.newsContent = source.content;

        card.isFollowed = source.isFollow;
        card.newsLikeNum = source.likeNum;
        card.newsCommentNum = source.commentNum;
        card.newsShareNum = source.shareNum;

        return card;
    }

    /**
     * new BigDecimal(float) uses the float's exact binary value, so a float sitting just below a
     * half rounds down. For example, 1.234f gives 1.23 and 1.236f gives 1.24.
     */
    public static float roundTo2Decimals(float value) {
        BigDecimal bd = new BigDecimal(value);
        return (float) bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatShortDateMillis(String millis) {
        return formatMillis(millis,"MMM dd, yyyy");
    }

    /**
     * Empty input, or text that isn't a decimal long, gives "", because every exception is caught.
     */
    public static String formatMillis(String millis, String pattern) {
        if(TextUtils.isEmpty(millis)){
            return "";
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            Long longMillis = new Long(millis);
            Date date = new Date(longMillis);
            return dateFormat.format(date);
        } catch (Exception ignore){
        }
        return "";
    }

    /**
     * Formats in the device's default zone as a 12-hour time with AM/PM marker followed by the
     * abbreviated month and day.
     */
    public static String formatTimeOfDay(long time) {
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa MMM. dd");
        Date date = new Date(time);
        df.setTimeZone(TimeZone.getDefault());
        return df.format(date);
    }
}
