/*
 * Parsed news entry that feeds a multi-type list and can be turned into the shared news info
 * model. fastjson fills the public fields from the mapped keys. getNewsInfo then builds a new
 * model object on each call, renaming fields and choosing between nested and flat author data.
 * getBundle writes the item id into the inherited extras bundle and creates that bundle on first
 * use. getItemType reports the same type for every instance.
 */
package app.model.news;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.velvirio.kernel.model.BaseAudioInfo;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.follow.author.model.AuthorInfo;
import app.news.model.CommentInfoModel;
import app.news.params.BundleHolder;
import ui.recycler.MultiTypeAdapter;

/**
 * 新闻的实体
 */
public class NewsArticle extends BundleHolder implements MultiTypeAdapter.Item, BaseNewsInfo.NewsInfoProvider {

    @JSONField(name = "newsId")
    public String newsId; // 新闻的 ID

    @JSONField(name = "idna")
    public String idna; // idna code

    @JSONField(name = "hashId")
    public String hashId; // 哈希 ID

    /**
     * Separate from authorName and authorInfo, and getNewsInfo does not pass it on.
     */
    @JSONField(name = "author")
    public String author; // 新闻作者信息

    @JSONField(name = "urlToImage")
    public String imageUrl; // 图片的链接

    @JSONField(name = "title")
    public String title; // 新闻的标题

    @JSONField(name = "publishedAt")
    public String publishedAt; // 新闻的发布时间描述

    @JSONField(name = "publishTime")
    public long publishTime; // 新闻的发布时间时间戳

    @JSONField(name = "newsCategory")
    public String newsCategory; // 新闻的分类

    @JSONField(name = "description")
    public String description; // 新闻的描述摘要

    @JSONField(name = "url")
    public String url; // 新闻的链接

    @JSONField(name = "originalUrl")
    public String originalUrl; // 新闻的原始链接

    @JSONField(name = "source")
    public String source; // 新闻的媒体来源

    @JSONField(name = "sourceAttr")
    public int sourceAttr; // 新闻的媒体来源属性

    @JSONField(name = "imageSize")
    public String imageSize; // 新闻的图片尺寸

    @JSONField(name = "commentNum")
    public int commentNum; // 新闻的评论数量

    @JSONField(name = "viewNum")
    public int viewNum; // 新闻的浏览量

    @JSONField(name = "likeNum")
    public int likeNum; // 新闻的点赞数量

    @JSONField(name = "dislikeNum")
    public int dislikeNum; // 新闻的点踩数量

    @JSONField(name = "content")
    public String content; // 新闻的内容

    @JSONField(name = "contentType")
    public int contentType; // 新闻的内容类型

    @JSONField(name = "newsType")
    public int newsType; // 新闻的样式

    @JSONField(name = "contentSource")
    public String contentSource; // 新闻的内容来源

    @JSONField(name = "imgShowType")
    public int imgShowType; // 图片的显示类型

    @JSONField(name = "uploadTime")
    public String uploadTime; // 上传时间

    @JSONField(name = "showType")
    public int showType; // 新闻的显示样式

    @JSONField(name = "language")
    public String language; // 新闻的语言

    @JSONField(name = "popularity")
    public double popularity; // 热度

    @JSONField(name = "imageCount")
    public int imageCount; // 图片数量

    @JSONField(name = "authorId")
    public String authorId; // 作者 ID

    /**
     * When present, this nested object takes precedence in getNewsInfo over the flat authorId,
     * authorName, authorHeadPortrait and isFollow fields.
     */
    @JSONField(name = "authorInfo")
    public AuthorInfo authorInfo;

    @JSONField(name = "authorName")
    public String authorName; // 作者的名称

    @JSONField(name = "authorHeadPortrait")
    public String authorHeadPortrait; //作者的头像 URL

    @JSONField(name = "isFollow")
    public boolean isFollow;

    @JSONField(name = "isVeryHot")
    public int isVeryHot;

    @JSONField(name = "deeplink")
    public String deeplink;

    @JSONField(name = "recOrigin")
    public int recOrigin;

    @JSONField(name = "track")
    public JSONObject track;

    @JSONField(name = "audio_url")
    public String audioUrl;             // 音频的 URL

    /**
     * Reaches the model only as addressNoHead, and only when detailInfo is also present.
     */
    @JSONField(name = "cdn_url")
    public String cdnUrl;               // 无头部的详情地址

    @JSONField(name = "tagType")
    public int tagType;                 // 标签类型

    @JSONField(name = "detail_info")
    public NewsDetailInfo detailInfo;

    @JSONField(name = "realFlag")
    public String realFlag;

    @JSONField(name = "hotComment")
    public CommentInfoModel hotComment;

    @JSONField(name = "shareNum")
    public int shareNum;

    @JSONField(name = "video")
    public VideoInfo video;


    public NewsArticle() {
    }

    @NonNull
    @Override
    public BaseNewsInfo getNewsInfo() {
        // Renames fields as it copies them: title goes to newsTitle, publishedAt to
        // newsPublishedTime, publishTime to newsPublishDate and newsType to newsContentStyle.
        BaseNewsInfo info = new BaseNewsInfo();
        info.newsId = newsId;
        info.hashId = hashId;
        info.imageUrl = imageUrl;
        info.newsTitle = title;
        info.newsPublishedTime = publishedAt;
        info.newsPublishDate = publishTime;
        info.newsCategory = newsCategory;
        info.newsDescription = description;
        info.originalUrl = originalUrl;
        info.newsUrl = url;
        info.newsSource = source;
        info.sourceAttr = sourceAttr;
        info.newsImageSize = imageSize;
        info.newsCommentNum = commentNum;
        info.newsViewNum = viewNum;
        info.newsLikeNum = likeNum;
        info.newsDislikeNum = dislikeNum;
        info.newsShareNum = shareNum;
        info.newsContent = content;
        info.newsContentType = contentType;
        info.newsContentStyle = newsType;
        info.newsContentSource = contentSource;
        info.imgShowType = imgShowType;
        info.deepLink = deeplink;
        info.idna = idna;
        info.newsUploadTime = uploadTime;
        info.newsLanguage = language;
        // adConfig is declared further down but is an ordinary field; when it is null, the model's
        // ad config stays null.
        info.newsAdConfig = (adConfig != null) ? adConfig.getAdInfo() : null;
        info.newsPopularity = popularity;
        info.pictureCount = imageCount;
        // A nested author is converted as a whole. Otherwise a new author model is assembled from
        // the flat fields, with isFollow stored as 1 for true and 0 for false.
        if (authorInfo != null) {
            info.authorInfo = authorInfo.getAuthorInfo();
        } else {
            info.authorInfo = new BaseAuthorInfo();
            info.authorInfo.authorId = authorId;
            info.authorInfo.authorName = authorName;
            info.authorInfo.headPortrait = authorHeadPortrait;
            info.authorInfo.isFollowed = isFollow ? 1 : 0;
        }
        info.isHot = isVeryHot;
        info.recOrigin = recOrigin;
        info.track = track;
        // The detail block is built only from a non-null detailInfo, so a cdnUrl that arrives
        // without detail_info is not carried over.
        if (detailInfo != null) {
            info.newsDetailInfo = new BaseNewsInfo.NewsDetail();
            info.newsDetailInfo.doCache = detailInfo.doCache;
            info.newsDetailInfo.address = detailInfo.address;
            info.newsDetailInfo.showHead = detailInfo.showHead;
            info.newsDetailInfo.addressNoHead = cdnUrl;
        }
        if (video != null) {
            info.videoInfo = video.getVideoInfo();
        }

        // The check is for null only, so an empty audio_url still produces an audio model with an
        // empty URL.
        if (audioUrl != null) {
            info.audioInfo = new BaseAudioInfo();
            info.audioInfo.audioUrl = audioUrl;
        }

        info.realFlag = realFlag;
        // A null hotComment leaves the model's hot comment null.
        info.hotComment = (hotComment != null) ? hotComment.getCommentInfo() : null;
        info.newsTagType = tagType;

        return info;
    }

    @Override
    public int getItemType() {
        // Always 0, so the multi-type adapter sees every article as the same view type.
        return 0;
    }

    @JSONField(name = "adConfig")
    public AdConfig adConfig;

    @Override
    public Bundle getBundle() {
        // extras comes from the parent holder. It is created once and then reused, so each call
        // overwrites the same itemid entry.
        if (extras == null) {
            extras = new Bundle();
        }
        // A null or empty newsId is stored as "", so readers of itemid never get null.
        extras.putString("itemid", TextUtils.isEmpty(newsId) ? "" : newsId);
        return extras;
    }
}
