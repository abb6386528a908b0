/*
 * Holds the fields of a news entry and copies them into a new BaseNewsInfo through getNewsInfo.
 * The copy covers ids, text, style, counters, links, source and tracking data, plus an author
 * record when authorInfo is set. newsType, tag, isLiked, reportInfo, visible and sourceTag are not
 * carried over.
 */
package app.news.model2;

import androidx.annotation.NonNull;

import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.follow.author.model.AuthorInfo;
import app.model.news.NewsDetailInfo;

import com.alibaba.fastjson.JSONObject;

public class NewsItem implements BaseNewsInfo.NewsInfoProvider {


    public String hashId;
    public String newsId;

    public String newsTitle;
    public String newsContent;
    public int newsContentStyle;
    public int newsType;
    public int newsLikeNum;
    public int newsCommentNum;
    public int newsShareNum;
    public String newsUrl;
    public String deepLink;
    public String newsSource;
    public String imageUrl;
    public String tag;
    public AuthorInfo authorInfo;
    public boolean isFollowed;   //作者是否被关注

    public boolean isLiked;

    public NewsDetailInfo reportInfo;

    /**
     * Starts true, so a newly built item counts as visible until set otherwise.
     */
    public boolean visible = true;

    public String sourceTag;

    /**
     * Passed to BaseNewsInfo by reference, so both objects share one JSONObject.
     */
    public JSONObject track;

    @Override
    public @NonNull BaseNewsInfo getNewsInfo() {
        BaseNewsInfo baseNewsInfo = new BaseNewsInfo();
        baseNewsInfo.newsId = newsId;
        baseNewsInfo.hashId = hashId;
        baseNewsInfo.imageUrl = imageUrl;
        baseNewsInfo.newsTitle = newsTitle;
        baseNewsInfo.newsContent = newsContent;
        baseNewsInfo.newsContentStyle = newsContentStyle;
        baseNewsInfo.newsLikeNum = newsLikeNum;
        baseNewsInfo.newsCommentNum = newsCommentNum;
        baseNewsInfo.newsShareNum = newsShareNum;
        baseNewsInfo.deepLink = deepLink;
        baseNewsInfo.newsSource = newsSource;
        baseNewsInfo.newsUrl = newsUrl;
        baseNewsInfo.track = track;

        // Without authorInfo, the result's authorInfo is left at its default instead of getting an
        // empty record.
        if (authorInfo != null) {
            BaseAuthorInfo baseAuthorInfo = new BaseAuthorInfo();
            baseAuthorInfo.authorId = authorInfo.authorId;
            // Turns the boolean into the integer form BaseAuthorInfo uses: true gives 1 and false
            // gives 0.
            baseAuthorInfo.isFollowed = isFollowed ? 1 : 0;
            baseAuthorInfo.headPortrait = authorInfo.headPortrait;
            baseAuthorInfo.authorName = authorInfo.authorName;
            baseAuthorInfo.countryCode = authorInfo.countryCode;
            baseAuthorInfo.language = authorInfo.language;
            baseNewsInfo.authorInfo = baseAuthorInfo;
        }
        return baseNewsInfo;
    }
}
