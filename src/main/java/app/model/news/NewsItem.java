package app.model.news;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.follow.author.model.AuthorInfo;

import c.b.j0;

import com.torsalio.video.modules.newsfeed.bean.RecoBarBean;
import com.torsalio.video.modules.newsfeed.bean.RecoInfo;
import com.velvirio.kernel.model.BaseAudioInfo;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import f.b.a.a_2;
import f.b.a.d_2;
import f.b.a.k.b_2;

import java.util.ArrayList;

/**
 * Model for one news entry as delivered in the feed; the b_2 names are the payload keys.
 * getNewsInfo turns it into the RecoInfo used elsewhere.
 */
public class NewsItem implements BaseNewsInfo.NewsInfoProvider{
    @b_2(name = "newsId")
    public String newsId;
    @b_2(name = "title")
    public String title;
    @b_2(name = "description")
    public String description;
    @b_2(name = "source")
    public String source;
    @b_2(name = "tagType")
    public int tagType;
    @b_2(name = "url")
    public String url;
    @b_2(name = "deeplink")
    public String deeplink;
    @b_2(name = "urlToImage")
    public String urlToImage;
    @b_2(name = "urlToBigImage")
    public String urlToBigImage;
    @b_2(name = "urlToSmallImage")
    public String urlToSmallImage;
    @b_2(name = "content")
    public String content;
    @b_2(name = "publishedAt")
    public String publishedAt;
    @b_2(name = "publishTime")
    public long publishTime;
    @b_2(name = "isFollow")
    public String isFollow;
    @b_2(name = "viewNum")
    public int viewNum;
    @b_2(name = "likeNum")
    public int likeNum;
    @b_2(name = "shareNum")
    public int shareNum;
    @b_2(name = "commentNum")
    public int commentNum;
    //与commentNum同名的文本字段
    @b_2(name = "commentNum")
    public String commentCount;
    @b_2(name = "contentType")
    public int contentType;
    @b_2(name = "video")
    public VideoInfo video;

    @b_2(name = "track")
    public d_2 track;

    @b_2(name = "contentSource")
    public String contentSource;
    @b_2(name = "imgShowType")
    public int imgShowType;

    @b_2(name = "idna")
    public String idna;
    @b_2(name = "newsCategory")
    public String newsCategory;
    @b_2(name = "newsType")
    public int newsType;
    @b_2(name = "recOrigin")
    public int recOrigin;
    @b_2(name = "originalUrl")
    public String originalUrl;
    @b_2(name = "imageSize")
    public String imageSize;

    @b_2(name = "dislikeNum")
    public int dislikeNum;

    @b_2(name = "uploadTime")
    public String uploadTime;
    @b_2(name = "adConfig")
    public AdConfig adConfig;
    @b_2(name = "popularity")
    public double popularity;
    @b_2(name = "audio_url")
    public String audioUrl;
    @b_2(name = "isVeryHot")
    public int isVeryHot;
    @b_2(name = "imageCount")
    public int imageCount;
    //语言类型
    @b_2(name = "language")
    public String language;
    @b_2(name = "countryCode")
    public String countryCode;
    @b_2(name = "hashId")
    public String hashId;
    @b_2(name = "md5")
    public String md5;
    @b_2(name = "realFlag")
    public String realFlag;
    //细节信息
    @b_2(name = "detail_info")
    public NewsDetailInfo detailInfo;

    @b_2(name = "downloadUrl")
    public String downloadUrl;
    @b_2(name = "totalSize")
    public String totalSize;
    @b_2(name = "sourceAttr")
    public int sourceAttr;
    @b_2(name = "authorId")
    public String authorId;
    @b_2(name = "authorInfo")
    public AuthorInfo authorInfo;
    @b_2(name = "authorName")
    public String authorName;
    @b_2(name = "uploaderId")
    public String uploaderId;
    @b_2(name = "uploaderName")
    public String uploaderName;
    @b_2(name = "uploaderAvatar")
    public String uploaderAvatar;
    @b_2(name = "chapterCount")
    public String chapterCount;
    @b_2(name = "coverUrl")
    public String coverUrl;
    @b_2(name = "coverThumbnailUrl")
    public String coverThumbnailUrl;
    @b_2(name = "clickCount")
    public String  clickCount;
    @b_2(name = "trendingTagId")
    public String  trendingTagId;
    @b_2(name = "headPortrait")
    public String headPortrait;//作者头像
    @b_2(name = "describle")
    public String describle;//作者简介
    @b_2(name = "tags")
    public String tags;//类别标签
    @b_2(name = "bookStatus")
    public String  bookStatus;
    @b_2(name = "isFollowed")
    public String isFollowed;
    @b_2(name = "totalWords")
    public String totalWords;
    @b_2(name = "bid")
    public String bid;			//书本id
    @b_2(name = "category")
    public String category;     //分类
    @b_2(name = "cdn_url")
    public String cdnUrl;
    @b_2(name = "introduction")
    public String introduction;                        //简介

    /**
     * Not mapped from the payload, so it stays 0 until applyRecoBar sets it. A value of 0 means
     * the item is not recommended (see isRecommended).
     */
    public int recoItemShowType;

    /**
     * The isEmpty check comes first because isDigitsOnly would throw on null and returns true for
     * an empty string. So null and "" both give false.
     */
    private boolean isNumeric(String str){
        return !TextUtils.isEmpty(str)
                && TextUtils.isDigitsOnly(str);
    }

    //根据推荐栏类型、样式和展示方式确定条目展示类型
    public void applyRecoBar(@j0 RecoBarBean recoBarBean) {
        // The literal comes first, so a null recoBarType falls through every branch without
        // throwing.
        if("NewsRecoBar".equals(recoBarBean.recoBarType)) {
            switch (recoBarBean.recoStyle) {
                case 1:
                    if(recoBarBean.recoShowType == 1) {
                        recoItemShowType = 100007;
                    } else if(recoBarBean.recoShowType == 2) {
                        recoItemShowType = 100001;
                    }
                    break;
                case 2:
                    if(recoBarBean.recoShowType == 1) {
                        recoItemShowType = 100005;
                    } else if(recoBarBean.recoShowType == 2) {
                        recoItemShowType = 100004;
                    } else if(recoBarBean.recoShowType == 3) {
                        recoItemShowType = 100009;
                    }
                    break;

                case 3:
                    if(recoBarBean.recoShowType == 2) {
                            recoItemShowType = 100010;
                    }
                    break;
            }
        } else if("PGCRecoBar".equals(recoBarBean.recoBarType)) {
            recoItemShowType = 100002;
        } else if("NovelRecoBar".equals(recoBarBean.recoBarType)) {
            recoItemShowType = 100006;
        } else if("RelatedNewsRecoBar".equals(recoBarBean.recoBarType)) {
            recoItemShowType = 100008;
        }
    }
    @SuppressLint("SwitchIntDef")
    @Override
    public @j0
    RecoInfo getNewsInfo() {
        // A new RecoInfo is built on every call. recoItemShowType must already be set, because
        // both switches below read it from newsInfo.
        RecoInfo newsInfo = new RecoInfo();

        newsInfo.recoItemShowType = recoItemShowType;

        if(detailInfo != null) {
            // newsDetailInfo stays unset when detailInfo is null.
            BaseNewsInfo.NewsDetail newsDetail = newsInfo.newsDetailInfo = new BaseNewsInfo.NewsDetail();
            newsDetail.doCache = detailInfo.doCache;
            newsDetail.address = detailInfo.address;
            newsDetail.showHead = detailInfo.showHead;
            // The head-less address comes from cdnUrl, not from detailInfo, and is only copied
            // when detailInfo exists.
            newsDetail.addressNoHead = cdnUrl;
        }
        newsInfo.newsId = this.newsId;
        newsInfo.hashId = hashId;
        newsInfo.newsTitle = this.title;
        newsInfo.realFlag = this.realFlag;
        newsInfo.newsSource = this.source;
        newsInfo.sourceAttr = this.sourceAttr;
        newsInfo.newsDescription = this.description;
        //封面&缩略图
        BaseNewsInfo.NewsImage newsImage = new  BaseNewsInfo.NewsImage();
        // Show types not listed here, 0 included, leave newsImage's url and thumbnail null. The
        // image is still added, so newsImages always holds exactly one entry.
        switch (newsInfo.recoItemShowType) {
            case 100006://小说
                newsInfo.imageUrl = coverUrl;
                // Novels use the full cover as imageUrl and the thumbnail for both image fields.
                newsImage.thumbnail =newsImage.url= coverThumbnailUrl ;
                break;
            case 100001:
            case 100004:
            case 100009:
            case 100010:
                newsImage.url = newsImage.thumbnail= newsInfo.imageUrl = urlToBigImage;
                break;
            case 100005:
            case 100007:
                newsImage.url = newsImage.thumbnail= newsInfo.imageUrl = urlToSmallImage;
                break;
        }
        newsInfo.newsImages = new ArrayList<>();
        newsInfo.newsImages.add(newsImage);
        // Duration is only read for show types 100004, 100005 and 100009. An empty content skips
        // the read. Any exception is printed and swallowed, leaving duration at its default.
        switch (newsInfo.recoItemShowType) {
            case 100004:
            case 100005:
            case 100009:
                if(!TextUtils.isEmpty(content)){
                    try{
                        newsInfo.duration = a_2.w(content).h1("duration");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
        newsInfo.newsContentStyle = newsType;
        //作者信息
        if(authorInfo != null) {
            newsInfo.authorInfo = authorInfo.getAuthorInfo();
        } else {
            newsInfo.authorInfo = new BaseAuthorInfo();
        }
        // PGC items overwrite the author fields with this item's flat fields. isFollowed is forced
        // to 0 whatever the isFollowed fields hold.
        if(newsInfo.recoItemShowType == 100002){
            newsInfo.authorInfo.authorId = authorId;
            newsInfo.authorInfo.isFollowed = 0;
            newsInfo.authorInfo.tags = tags;
            newsInfo.authorInfo.headPortrait = headPortrait;
            newsInfo.authorInfo.desc = describle;
            newsInfo.authorInfo.countryCode = countryCode;
            newsInfo.authorInfo.language = language;
        }
        newsInfo.newsUrl = url;
        newsInfo.deepLink = deeplink;
        newsInfo.newsContent = content;
        newsInfo.newsPublishedTime = publishedAt;
        newsInfo.newsViewNum = viewNum;
        newsInfo.newsLikeNum = likeNum;
        newsInfo.newsShareNum = shareNum;
        newsInfo.newsCommentNum = commentNum;
        newsInfo.track = track;
        newsInfo.newsTagType = tagType;
        newsInfo.showSpicyDislike = newsInfo.isSpicyNews();
        newsInfo.imageUrl = urlToImage;
        newsInfo.newsPublishDate = publishTime;
        newsInfo.newsCategory = newsCategory;
        newsInfo.originalUrl = originalUrl;
        newsInfo.newsImageSize = imageSize;
        newsInfo.newsDislikeNum = dislikeNum;
        newsInfo.newsContentType = contentType;

        newsInfo.newsContentSource = contentSource;
        newsInfo.imgShowType = imgShowType;
        newsInfo.idna = idna;
        newsInfo.newsUploadTime = uploadTime;
        newsInfo.newsLanguage = language;
        // A missing adConfig gives a null newsAdConfig rather than an empty one.
        newsInfo.newsAdConfig = adConfig != null ? adConfig.getAdInfo() : null;
        newsInfo.newsPopularity = popularity;
        newsInfo.pictureCount = imageCount;
        newsInfo.isHot = isVeryHot;
        newsInfo.recOrigin = recOrigin;
        // audioInfo is created only when audioUrl is non-null, and carries nothing but the URL.
        if(audioUrl != null) {
            newsInfo.audioInfo = new BaseAudioInfo();
            newsInfo.audioInfo.audioUrl = audioUrl;
        }
        // videoInfo stays unset when there is no video.
        if(video != null) {
            newsInfo.videoInfo = video.getVideoInfo();
        }

        return newsInfo;
    }

    /**
     * True once applyRecoBar has matched a known bar and style, since 0 is the field default and
     * never a mapped value.
     */
    public boolean isRecommended() {
        return recoItemShowType != 0;
    }

}
