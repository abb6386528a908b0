package app.news.model;

import android.text.TextUtils;

import c.b.j0;

import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.util2.DateUtils;

import f.b.a.d_2;
import f.b.a.k.b_2;

/**
 * Two publish fields coexist: publish_time as text and publishTime as a long. getNewsInfo uses
 * both, each for a different output.
 */
public class NewsInfoModel implements BaseNewsInfo.NewsInfoProvider {

    @b_2(name = "id")
    public String newsId;

    @b_2(name = "hash_id")
    public String hashId;

    @b_2(name = "small_image")
    public String smallImageUrl;

    @b_2(name = "big_image")
    public String bigImageUrl;

    @b_2(name = "title")
    public String title;

    @b_2(name = "publish_time")
    public String newsPublishTime;

    @b_2(name = "publishTime")
    public long newsPublishDate;

    @b_2(name = "description")
    public String newsDescription;

    @b_2(name = "url")
    public String url;

    @b_2(name = "contentSource")
    public String contentSource;

    @b_2(name = "source")
    public String source;

    @b_2(name = "sourceAttr")
    public int sourceAttr;

    @b_2(name = "contentType")
    public int contentType;

    @b_2(name = "newsType")
    public int newsType;

    @b_2(name = "deeplink")
    public String deeplink;

    @b_2(name = "track")
    public d_2 track;

    @b_2(name = "stats")
    public NewsStats stats;

    @b_2(name = "pgc")
    public NewsAuthorInfo pgc;

    /**
     * Builds a new BaseNewsInfo on every call. authorInfo is always non-null, and counts stay at
     * their defaults when stats is absent.
     */
    @Override
    public @j0 BaseNewsInfo getNewsInfo() {
        BaseNewsInfo newsInfo = new BaseNewsInfo();
        newsInfo.newsId = this.newsId;
        newsInfo.hashId = this.hashId;
        // Prefers the small image, then the big one, then "".
        newsInfo.imageUrl = TextUtils.isEmpty(this.smallImageUrl) ? TextUtils.isEmpty(this.bigImageUrl) ? "" : this.bigImageUrl : this.smallImageUrl;
        newsInfo.newsTitle = this.title;
        // publish_time must hold numeric text, because Long.valueOf throws on null or on anything
        // else.
        newsInfo.newsPublishedTime = DateUtils.formatTime(Long.valueOf(this.newsPublishTime), "yyyy-MM-dd HH:mm:ss");
        newsInfo.newsPublishDate = this.newsPublishDate;
        newsInfo.newsUrl = this.url;
        newsInfo.newsSource = this.source;
        newsInfo.sourceAttr = this.sourceAttr;
        // Always empty; the parsed description is not passed on.
        newsInfo.newsDescription = "";
        if (this.stats != null) {
            newsInfo.newsCommentNum = this.stats.replyCount;
            newsInfo.newsViewNum = this.stats.viewCount;
            newsInfo.newsLikeNum = this.stats.likeCount;
            newsInfo.newsDislikeNum = this.stats.dislikeCount;
            newsInfo.newsShareNum = this.stats.shareCount;
        }
        newsInfo.authorInfo = new BaseAuthorInfo();
        if (this.pgc != null) {
            newsInfo.authorInfo.authorId = this.pgc.authorId;
            newsInfo.authorInfo.authorName = this.pgc.name;
            newsInfo.authorInfo.headPortrait = this.pgc.avatarUrl;
            newsInfo.authorInfo.language = this.pgc.language;
            newsInfo.authorInfo.countryCode = this.pgc.countryCode;
        }

        // newsType ends up in newsContentStyle, not in a field of the same name.
        newsInfo.newsContentType = this.contentType;
        newsInfo.newsContentStyle = this.newsType;
        newsInfo.deepLink = this.deeplink;
        newsInfo.track = this.track;
        return newsInfo;
    }

    public class NewsAuthorInfo {

        @b_2(name = "sid")
        public String authorId;

        @b_2(name = "avatar")
        public String avatarUrl;

        @b_2(name = "name")
        public String name;

        @b_2(name = "language")
        public String language;

        @b_2(name = "country")
        public String countryCode;
    }
}
