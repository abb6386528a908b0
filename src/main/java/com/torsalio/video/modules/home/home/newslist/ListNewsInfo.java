/*
 * List item model for the news feed. The constructor copies a NewsFeedBean's news fields into
 * public fields and wraps nested data such as author, ad config, detail, images and hot comment in
 * app model classes. getItemType hands the feed style to MultiTypeAdapter. Static helpers build
 * display timestamps for a batch of items and turn a timestamp into a relative label in minutes or
 * hours.
 */
package com.torsalio.video.modules.home.home.newslist;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.FootballMatchInfo;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseNewsInfo;

import ui.recycler.MultiTypeAdapter;

import app.model.user.NewsImageItem;
import app.model.news.AdConfig;
import app.model.news.CategoryInfo;
import app.model.news.NewsDetailInfo;
import app.follow.author.model.AuthorInfo;
import follow.model.FollowModel;
import app.news.model.CommentInfoModel;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ListNewsInfo implements MultiTypeAdapter.Item {

    public CategoryInfo recommendBarInfo;
    public long showTime;
    public boolean hadBeenRead;
    public int listPosition;
    /**
     * 是否需要重新加载图片
     */
    public boolean needLoadGif;
    public int userLikeType;
    public String newsId;
    public String imageUrl;
    public String newsTitle;
    public String newsPublishedTime;
    public String newsCategory;
    public String newsDescription;
    public String newsUrl;
    public String originalUrl;
    public String newsSource;
    public String newsImageSize;
    public int newsCommentNum;
    public int newsViewNum;
    public int newsLikeNum;
    public int newsDislikeNum;
    public int newsShareNum;
    public String newsContent;
    public int newsContentType;
    public int newsType;
    public int imgShowType;
    public String deepLink;
    public String idna;
    public String newsUploadTime;
    public String newsLanguage;
    public AdConfig newsAdConfig;
    public double newsPopularity;
    public boolean newsLikeState;

    //是否是热门新闻
    public boolean isHotNews;
    //是否是置顶新闻
    public boolean isTopNews;

    // GIF类型数据
    public String gifUrl;
    public int gifWidth;
    public int gifHeight;

    public int direction;

    public int page;

    public boolean hasInsertRelatedNews;

    public String realFlag;

    public String hashId;

    public boolean isSmallScreen;

    public int pictureCount;

    /**
     * Copied from the bean's feed style and returned by getItemType as the adapter item type.
     */
    public int showType;

    public String author;
    public String authorId;
    public String authorName;
    public String authorHead;
    public AuthorInfo authorInfo;
    public boolean hasFollow;
    public boolean isPgcNews;
    /**
     * 关联足球数据信息
     */
    public FootballMatchInfo footballMatchInfo;

    public LiveData<FollowModel> followLiveData;

    public int isHot;//是否是热点
    public int recOrigin;
    public JSONObject track;
    public NewsDetailInfo newsDetailInfo; // 新闻的详细信息
    public List<NewsImageItem> imageInfos;
    public CommentInfoModel commentReplyInfo;

    public ListNewsInfo() {
        isHotNews = false;
    }

    /**
     * A null bean leaves every field at its default, with isHotNews false.
     */
    public ListNewsInfo(NewsFeedBean bean) {
        isHotNews = false;
        if (bean == null) {
            return;
        }
        newsId = bean.news().newsId;
        imageUrl = bean.news().imageUrl;
        newsTitle = bean.news().newsTitle;
        newsPublishedTime = bean.news().newsPublishedTime;
        newsCategory = bean.news().newsCategory;
        newsDescription = bean.news().newsDescription;
        newsUrl = bean.news().newsUrl;
        originalUrl = bean.news().originalUrl;
        newsSource = bean.news().newsSource;
        newsImageSize = bean.news().newsImageSize;
        newsCommentNum = bean.news().newsCommentNum;
        newsViewNum = bean.news().newsViewNum;
        newsLikeNum = bean.news().newsLikeNum;
        newsDislikeNum = bean.news().newsDislikeNum;
        newsShareNum = bean.news().newsShareNum;
        newsContent = bean.news().newsContent;
        newsContentType = bean.news().newsContentType;
        // newsType takes the content style, not a field named type.
        newsType = bean.news().newsContentStyle;
        imgShowType = bean.news().imgShowType;
        deepLink = bean.news().deepLink;
        idna = bean.news().idna;
        newsUploadTime = bean.news().newsUploadTime;
        newsLanguage = bean.news().newsLanguage;
        newsAdConfig = new AdConfig(bean.news().newsAdConfig);
        newsPopularity = bean.news().newsPopularity;
        showTime = bean.news().newsPublishDate;
        isTopNews = false;
        hadBeenRead = bean.isBeenRead;
        pictureCount = bean.news().pictureCount;
        showType = bean.mFeedStyle;
        // Author fields are set only when author info exists. author and authorName both take the
        // author's name, and hasFollow is true only when isFollowed equals 1.
        if (bean.news().authorInfo != null) {
            author = bean.news().authorInfo.authorName;
            authorId = bean.news().authorInfo.authorId;
            authorName = bean.news().authorInfo.authorName;
            authorHead = bean.news().authorInfo.headPortrait;
            authorInfo = new AuthorInfo(bean.news().authorInfo);
            hasFollow = bean.news().authorInfo.isFollowed == 1;
            isPgcNews = bean.news().authorInfo.isPGC();
        }
        followLiveData = bean.mFollowLiveData;
        isHot = bean.news().isHot;
        recOrigin = bean.news().recOrigin;
        track = bean.news().track;
        newsDetailInfo = new NewsDetailInfo(bean.news().newsDetailInfo);
        // imageInfos stays null when the news has no images, so readers must handle null as well
        // as a list; commentReplyInfo likewise stays null without a hot comment.
        if (bean.news().countImage() > 0) {
            imageInfos = new ArrayList<>();
            for (BaseNewsInfo.NewsImage image : bean.news().newsImages) {
                imageInfos.add(new NewsImageItem(image));
            }
        }
        if (bean.news().hotComment != null) {
            commentReplyInfo = new CommentInfoModel(bean.news().hotComment);
        }
    }

    /**
     * Returns len display times, newest first. With validTimeDiff, the gap between currentTime and
     * lastTimeDiff, capped at one hour, is split into len equal steps back from currentTime. For
     * example, current 10,000,000, last 9,400,000 and len 3 give a step of 200,000 and times
     * 10,000,000, 9,800,000 and 9,600,000. Otherwise each time lies a random 4 to 10 minutes
     * before the previous one. len must be at least 1, since it sizes the array and divides the
     * span.
     */
    public static long[] bindShowTime(long currentTime, long lastTimeDiff,
                                      long startTime, int len, boolean validTimeDiff) {
        long[] times = new long[len];
        if (validTimeDiff) {
            long timeSpan = Math.min(Math.abs(currentTime - lastTimeDiff), DateUtils.HOUR_IN_MILLIS) / len;

            for (int i = 0; i < len; i++) {
                times[i] = currentTime - i * timeSpan;
            }
        } else {
            long diff;
            for (int i = 0; i < len; i++) {
                // startTime is reused as the previous entry, so the offsets add up, and even the
                // first entry is one random step earlier than startTime.
                diff = startTime - getRandomMillis();
                times[i] = diff;
                startTime = diff;
            }
        }

        return times;
    }


    // 4 到 10 分钟之间的随机毫秒数
    private static long getRandomMillis() {
        // Scaling by a billion and taking the remainder by 360,000 gives 0 up to 360,000 ms;
        // adding 240,000 moves that to 240,000 up to but not including 600,000. For example, 0.5
        // gives 500,000,000 mod 360,000 = 320,000, so the result is 560,000 ms.
        double random = Math.random() * 1000 * 1000 * 1000 % (6 * 60 * 1000);
        return (long) (random + 4 * 60 * 1000);
    }

    /**
     * Labels a timestamp relative to now. Under one minute it uses tip1, under one hour tip2 with
     * whole minutes, and under one day tip3 with whole hours; a day or older gets an empty string.
     * A difference of 7,500,000 ms shows as 2 hours, because the division truncates.
     */
    public static String getShowTimeStr(Context context, long time) {
        long current = System.currentTimeMillis();
        long diff = current - time;
        if (diff < 0) {
            // 出现负值时不展示时间
            return "";
        }

        if (diff < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.news_list_item_time_tip1);
        }

        if (diff < DateUtils.HOUR_IN_MILLIS) {
            return context.getString(R.string.news_list_item_time_tip2, (diff / DateUtils.MINUTE_IN_MILLIS));
        } else if (diff < DateUtils.DAY_IN_MILLIS) {
            return context.getString(R.string.news_list_item_time_tip3, (diff / DateUtils.HOUR_IN_MILLIS));
        }
        return "";
    }

    @Override
    public int getItemType() {
        return showType;
    }

    // 列表条目样式类型
    public interface NewsTypeCodes {
        int TYPE_10001 = 10001;
        int TYPE_10101 = 10101;
        int TYPE_10201 = 10201;
        int TYPE_10301 = 10301;
        int TYPE_20001 = 20001;
        int TYPE_20101 = 20101;
        int TYPE_30001 = 30001;
        int TYPE_40101 = 40101;
        int TYPE_50301 = 50301;
        int TYPE_60001 = 60001;
        int TYPE_70003 = 70003;
        int TYPE_70004 = 70004;
        int TYPE_80001 = 80001;
        int TYPE_80002 = 80002;
        int TYPE_80003 = 80003;
        int TYPE_110001 = 110001;
        int TYPE_120001 = 120001;
        int TYPE_120002 = 120002;

        int TYPE_100011 = 100011;
        int TYPE_110011 = 110011;
        int TYPE_101011 = 101011;
        int TYPE_100111 = 100111;
    }

}
