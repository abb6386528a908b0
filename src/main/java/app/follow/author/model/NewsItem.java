/*
 * Article record read from JSON that implements NewsInfoProvider so it can become the kernel's
 * BaseNewsInfo. getNewsInfo copies the fields under the kernel's names. It also builds the nested
 * author, detail, video and comment objects. When no authorInfo object came with the article, it
 * falls back to a minimal author built from authorId and authorName. The extra fields, showType,
 * relatedArticles and displayFlag are not part of the conversion.
 */
package app.follow.author.model;

import com.velvirio.kernel.model.BaseNewsInfo;

import androidx.annotation.NonNull;

import app.model.news.NewsDetailInfo;
import app.model.news.VideoInfo;
import app.news.model.CommentInfoModel;
import app.model.user.NewsImageItem;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NewsItem implements BaseNewsInfo.NewsInfoProvider {

    /**
     * These extra fields carry no JSON names and are not copied by getNewsInfo.
     */
    public int extraValueOne;
    public int extraValueTwo;
    public int extraValueThree;
    public int extraValueFour;
    public String extraText;
    public boolean extraFlag;

    //作者ID
    @JSONField(name = "authorId")
    public String authorId;
    //作者名字
    @JSONField(name = "authorName")
    public String authorName;
    //作者头像
    @JSONField(name = "authorHeadPortrait")
    public String authorHeadPortrait;
    //文章ID
    @JSONField(name = "newsId")
    public String newsId;
    @JSONField(name = "hashId")
    public String hashId;
    @JSONField(name = "newsType")
    public int newsType;
    //内容来源
    @JSONField(name = "contentSource")
    public String contentSource;
    //文章标题
    @JSONField(name = "title")
    public String title;
    //文章封面图
    @JSONField(name = "urlToImage")
    public String urlToImage;
    //文章的URL
    @JSONField(name = "url")
    public String url;
    //文章发布时间
    @JSONField(name = "publishedAt")
    public String publishedAt;
    @JSONField(name = "publishTime")
    public long publishTime;
    //文章摘要
    @JSONField(name = "description")
    public String description;

    //视频信息
    @JSONField(name = "video")
    public VideoInfo video;

    @JSONField(name = "source")
    public String source;
    @JSONField(name = "sourceAttr")
    public int sourceAttr;

    @JSONField(name = "content")
    public String content;
    @JSONField(name = "uploadTime")
    public long uploadTime;
    @JSONField(name = "deeplink")
    public String deeplink;

    @JSONField(name = "imageCount")
    public int imageCount;
    @JSONField(name = "showType")
    public int showType;
    /**
     * Carries no JSON name and is not copied into BaseNewsInfo.
     */
    public List<NewsImageItem> relatedArticles;
    //评论数
    @JSONField(name = "commentNum")
    public int commentNum;
    //点赞数
    @JSONField(name = "likeNum")
    public int likeNum;
    //分享数
    @JSONField(name = "shareNum")
    public int shareNum;
    @JSONField(name = "realFlag")
    public String realFlag;
    @JSONField(name = "contentType")
    public int contentType;
    @JSONField(name = "imgShowType")
    public int imgShowType;

    //评论数据
    @JSONField(name = "hotComment")
    public CommentInfoModel hotComment;

    /**
     * Not copied into BaseNewsInfo.
     */
    public int displayFlag;

    @JSONField(name = "track")
    public JSONObject track;
    //文章详细数据(可能为空)
    @JSONField(name = "detail_info")
    public NewsDetailInfo detailInfo;
    //作者数据
    @JSONField(name = "authorInfo")
    public AuthorInfo authorInfo;

    /**
     * A no-argument constructor lets the JSON mapper create instances.
     */
    public NewsItem(){}

    @NonNull
    @Override
    public com.velvirio.kernel.model.BaseNewsInfo getNewsInfo() {
        // A new object is built on each call. track and the nested values are passed by reference
        // or converted through their own providers.
        final com.velvirio.kernel.model.BaseNewsInfo info = new com.velvirio.kernel.model.BaseNewsInfo();
        info.newsId = newsId;
        info.hashId = hashId;
        info.imageUrl = urlToImage;
        info.newsTitle = title;
        info.newsPublishedTime = publishedAt;
        // Both forms of the publish time are carried: the string goes to newsPublishedTime and the
        // number to newsPublishDate.
        info.newsPublishDate = publishTime;
        info.newsDescription = description;
        info.newsUrl = url;
        info.newsSource = source;
        info.sourceAttr = sourceAttr;
        info.newsCommentNum = commentNum;
        info.newsLikeNum = likeNum;
        info.newsShareNum = shareNum;
        info.newsContent = content;
        info.newsContentType = contentType;
        // newsType maps to newsContentStyle while contentType maps to newsContentType; the names
        // cross over.
        info.newsContentStyle = newsType;
        info.newsContentSource = contentSource;
        info.imgShowType = imgShowType;
        info.deepLink = deeplink;
        // The numeric upload time becomes its decimal string, so 1500 gives "1500" and an absent
        // value gives "0".
        info.newsUploadTime = String.valueOf(uploadTime);
        info.pictureCount = imageCount;
        // A full authorInfo wins and the top-level authorId and authorName are then ignored. The
        // fallback carries only id and name, not authorHeadPortrait.
        if (authorInfo!=null){
            info.authorInfo = authorInfo.getAuthorInfo();
        }else {
            info.authorInfo = new com.velvirio.kernel.model.BaseAuthorInfo();
            info.authorInfo.authorId = authorId;
            info.authorInfo.authorName = authorName;
        }
        info.track = track;
        // Only doCache, address and showHead are copied. Without detailInfo, newsDetailInfo is
        // left unset.
        if (detailInfo != null) {
            info.newsDetailInfo = new BaseNewsInfo.NewsDetail();
            info.newsDetailInfo.doCache = detailInfo.doCache;
            info.newsDetailInfo.address = detailInfo.address;
            info.newsDetailInfo.showHead = detailInfo.showHead;
        }
        // Video conversion is left to VideoInfo's own getVideoInfo.
        if (video != null) {
            info.videoInfo = video.getVideoInfo();
        }
        info.realFlag = realFlag;
        // A missing hot comment is set to null explicitly rather than to an empty comment.
        info.hotComment = hotComment != null ? hotComment.getCommentInfo() : null;
        return info;
    }

}
