/*
 * JSON-mapped news article with nested stats and author ("pgc") blocks, exposed to the kernel as a
 * BaseNewsInfo through getNewsInfo. Each call copies the fields into a new BaseNewsInfo and maps
 * the server keys onto kernel names. Missing images, stats or author fall back to empty values, so
 * the result always has an image URL string and an author object.
 */
package app.news.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.util.DateUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class NewsInfoModel implements BaseNewsInfo.NewsInfoProvider {

    @JSONField(name = "id")
    public String newsId;

    @JSONField(name = "hash_id")
    public String hashId;

    @JSONField(name = "small_image")
    public String smallImageUrl;

    @JSONField(name = "big_image")
    public String bigImageUrl;

    @JSONField(name = "title")
    public String title;

    /**
     * Two publish fields are read: "publish_time" as text, formatted in getNewsInfo, and
     * "publishTime" as a long, copied unchanged.
     */
    @JSONField(name = "publish_time")
    public String newsPublishTime;

    @JSONField(name = "publishTime")
    public long newsPublishDate;

    @JSONField(name = "description")
    public String newsDescription;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "contentSource")
    public String contentSource;

    @JSONField(name = "source")
    public String source;

    @JSONField(name = "sourceAttr")
    public int sourceAttr;

    @JSONField(name = "contentType")
    public int contentType;

    @JSONField(name = "newsType")
    public int newsType;

    @JSONField(name = "deeplink")
    public String deeplink;

    @JSONField(name = "track")
    public JSONObject track;

    @JSONField(name = "stats")
    public NewsStats stats;

    @JSONField(name = "pgc")
    public NewsAuthorInfo pgc;

    @Override
    public @NonNull BaseNewsInfo getNewsInfo() {
        BaseNewsInfo newsInfo = new BaseNewsInfo();
        newsInfo.newsId = this.newsId;
        newsInfo.hashId = this.hashId;
        // Prefers the small image, then the big one, and otherwise uses "", so imageUrl is never
        // null.
        newsInfo.imageUrl = TextUtils.isEmpty(this.smallImageUrl) ? TextUtils.isEmpty(this.bigImageUrl) ? "" : this.bigImageUrl : this.smallImageUrl;
        newsInfo.newsTitle = this.title;
        // publish_time is formatted only when it holds numeric text; otherwise newsPublishedTime
        // keeps its default.
        try {
            // A null publish_time also lands in the catch, because Long.valueOf(null) throws
            // NumberFormatException.
            newsInfo.newsPublishedTime = DateUtils.formatTime(Long.valueOf(this.newsPublishTime), "yyyy-MM-dd HH:mm:ss");
        } catch (NumberFormatException ignored) {
        }
        newsInfo.newsPublishDate = this.newsPublishDate;
        newsInfo.newsUrl = this.url;
        newsInfo.newsSource = this.source;
        newsInfo.sourceAttr = this.sourceAttr;
        newsInfo.newsDescription = "";
        // The comment count comes from the stats "reply" key, not "commentNum". Without stats
        // every count keeps its default.
        if (this.stats != null) {
            newsInfo.newsCommentNum = this.stats.replyCount;
            newsInfo.newsViewNum = this.stats.viewCount;
            newsInfo.newsLikeNum = this.stats.likeCount;
            newsInfo.newsDislikeNum = this.stats.dislikeCount;
            newsInfo.newsShareNum = this.stats.shareCount;
        }
        // authorInfo is always created; without a pgc block its fields stay unset.
        newsInfo.authorInfo = new BaseAuthorInfo();
        if (this.pgc != null) {
            newsInfo.authorInfo.authorId = this.pgc.authorId;
            newsInfo.authorInfo.authorName = this.pgc.name;
            newsInfo.authorInfo.headPortrait = this.pgc.avatarUrl;
            newsInfo.authorInfo.language = this.pgc.language;
            newsInfo.authorInfo.countryCode = this.pgc.countryCode;
        }

        newsInfo.newsContentType = this.contentType;
        // Note the crossing: contentType feeds newsContentType while newsType feeds
        // newsContentStyle.
        newsInfo.newsContentStyle = this.newsType;
        newsInfo.deepLink = this.deeplink;
        newsInfo.track = this.track;
        return newsInfo;
    }

    /**
     * Author block under "pgc"; its "sid" key fills authorId.
     */
    public class NewsAuthorInfo {

        @JSONField(name = "sid")
        public String authorId;

        @JSONField(name = "avatar")
        public String avatarUrl;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "language")
        public String language;

        @JSONField(name = "country")
        public String countryCode;
    }
}
