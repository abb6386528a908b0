/*
 * Represents one video item from a JSON feed and converts it into two other shapes: a
 * DownloadedVideoInfo record for downloads and a NewsFeedBean built around a BaseNewsInfo. It also
 * acts as an adapter list entry whose itemType selects the row layout. toNewsFeedBean builds its
 * result once and caches both objects in private fields, so later edits to this entity do not
 * reach the returned bean. The conversions read content, metrics and author without null checks,
 * so these must be set first.
 */
package com.torsalio.video.entities.video;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;
import com.velvirio.kernel.model.BaseVideoInfo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import video.download.db.DownloadedVideoInfo;

import java.util.ArrayList;

public class VideoNewsEntity implements MultiItemEntity {

    /**
     * Defaults to ItemType.video; assigning ItemType.ads gives the adapter the other view type.
     */
    public int itemType = ItemType.video;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Annotation type used only as a holder for int constants; fields declared in an annotation
     * type are implicitly public static final.
     */
    public @interface ItemType{
        int video = 0;
        int ads = 1;
    }

    @JSONField(name = "hashId")
    public String hashId;
    @JSONField(name = "newsId")
    public String newsId;
    @JSONField(name = "newsType")
    public int newsType;
    @JSONField(name = "category")
    public String category;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "tags")
    public String tags;
    @JSONField(name = "publishTime")
    public long publishTime;
    @JSONField(name = "language")
    public String language;
    @JSONField(name = "country")
    public String country;
    @JSONField(name = "contentType")
    public int contentType;
    @JSONField(name = "contentStyle")
    public int contentStyle;
    @JSONField(name = "content")
    public VideoContent content;
    @JSONField(name = "author")
    public AuthorEntity author;
    @JSONField(name = "metrics")
    public VideoMetrics metrics;
    @JSONField(name = "track")
    public JSONObject track;
    @JSONField(name = "user_art_relation")
    public UserVideoRelation userVideoRelation;

    public boolean isDownloaded;

    public boolean isLiked(){
        return userVideoRelation != null && userVideoRelation.likeState == 1;
    }

    /**
     * Each call makes a fresh record stamped with the current wall-clock time in milliseconds as
     * insertTime; content must be non-null.
     */
    public DownloadedVideoInfo toBriefInfo() {
        DownloadedVideoInfo details = new DownloadedVideoInfo();
        details.videoName = getVideoName();
        details.videoUrl = content.url;
        details.newsId = newsId;
        details.firstFrameUrl = content.firstFrame;
        details.keyFrameUrl = content.keyFrame;
        details.duration = content.duration;
        details.size = content.size;
        details.width = content.width;
        details.height = content.height;
        details.insertTime = System.currentTimeMillis();
        return details;
    }

    /**
     * Takes the text after the last slash of content.url: "dir/clip.mp4" gives "clip.mp4", a url
     * with no slash comes back whole because lastIndexOf gives -1 and -1 + 1 is 0, and a url
     * ending in a slash gives an empty string.
     */
    public String getVideoName() {
        String name = content.url;
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Caches for toNewsFeedBean; once built they are not rebuilt for this instance.
     */
    private BaseNewsInfo baseNewsInfo;
    private NewsFeedBean newsFeedBean;

    public NewsFeedBean toNewsFeedBean() {
        // First call only: every mapped value is read now, so content, metrics, author and
        // author.userPGCRelation must all be non-null at this point.
        if (baseNewsInfo == null) {
            baseNewsInfo = new BaseNewsInfo();
            baseNewsInfo.newsId = this.newsId;
            baseNewsInfo.hashId = this.hashId;
            baseNewsInfo.imageUrl = this.content.keyFrame;
            baseNewsInfo.newsTitle = this.title;
            baseNewsInfo.track = this.track;
            baseNewsInfo.newsPublishDate = this.publishTime;
            baseNewsInfo.newsContentStyle = this.contentStyle;
            baseNewsInfo.newsContentType = this.contentType;
            baseNewsInfo.newsLikeNum = this.metrics.like;
            baseNewsInfo.newsCommentNum = this.metrics.reply;
            baseNewsInfo.isNewsLike = this.isLiked();
            baseNewsInfo.videoInfo = new BaseVideoInfo();
            baseNewsInfo.videoInfo.duration = this.content.duration;
            BaseVideoInfo.PlayLink playLink = new BaseVideoInfo.PlayLink();
            playLink.width = content.width;
            playLink.height = content.height;
            playLink.size = content.size;
            playLink.url = content.url;
            // Anonymous ArrayList subclass whose instance initializer adds the single play link;
            // playLink is effectively final, which lets the initializer capture it.
            baseNewsInfo.videoInfo.archiveUrls = new ArrayList<BaseVideoInfo.PlayLink>() {
                {
                    add(playLink);
                }
            };

            baseNewsInfo.authorInfo = new BaseAuthorInfo();
            // The author's sid, not authorId, fills the bean's authorId.
            baseNewsInfo.authorInfo.authorId = this.author.sid;
            baseNewsInfo.authorInfo.authorName = this.author.authorName;
            baseNewsInfo.authorInfo.headPortrait = this.author.headPortrait;
            baseNewsInfo.authorInfo.authorCustomUrl = this.author.customUrl;
            baseNewsInfo.authorInfo.countryCode = this.author.countryCode;
            baseNewsInfo.authorInfo.language = this.author.language;
            baseNewsInfo.authorInfo.followNumber = this.author.followers;
            baseNewsInfo.authorInfo.authorType = this.author.authorType;
            baseNewsInfo.authorInfo.sourceType = this.author.sourceType;
            baseNewsInfo.authorInfo.desc = this.author.describe;
            baseNewsInfo.authorInfo.tags = this.author.tags;
            // Copies the raw followState int instead of calling isFollowed, so a null relation
            // throws here rather than reading as not followed.
            baseNewsInfo.authorInfo.isFollowed = this.author.userPGCRelation.followState;
        }

        // Checked separately from baseNewsInfo, so the bean is created once around the cached
        // info.
        if (newsFeedBean == null) {
            newsFeedBean = new NewsFeedBean(baseNewsInfo);
            newsFeedBean.screenshot = new ArrayList<String>(){
                {
                    // VideoNewsEntity.this is required because a plain this inside the anonymous
                    // list refers to the list itself.
                    add(VideoNewsEntity.this.content.firstFrame);
                }
            };
        }

        return newsFeedBean;
    }
}
