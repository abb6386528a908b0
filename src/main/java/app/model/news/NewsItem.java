/*
 * Entries that come from a recommendation bar need applyRecoBar called before getNewsInfo.
 * applyRecoBar stores a numeric show-type code in recoItemShowType. getNewsInfo reads that code to
 * choose which image URLs fill the single image slot, whether a duration is parsed out of the
 * content JSON, and whether the flat author fields replace the nested author info. Without that
 * call the code stays 0, every type-dependent branch is skipped except the urlToImage fallback,
 * and isRecommended returns false.
 */
package app.model.news;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.follow.author.model.AuthorInfo;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.newsfeed.bean.RecoBarBean;
import com.torsalio.video.modules.newsfeed.bean.RecoInfo;
import com.velvirio.kernel.model.BaseAudioInfo;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * Model for one news entry as delivered in the feed; the JSONField names are the payload keys.
 * getNewsInfo turns it into the RecoInfo used elsewhere.
 */
public class NewsItem implements BaseNewsInfo.NewsInfoProvider{
    @JSONField(name = "newsId")
    public String newsId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "source")
    public String source;
    @JSONField(name = "tagType")
    public int tagType;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "deeplink")
    public String deeplink;
    @JSONField(name = "urlToImage")
    public String urlToImage;
    @JSONField(name = "urlToBigImage")
    public String urlToBigImage;
    @JSONField(name = "urlToSmallImage")
    public String urlToSmallImage;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "publishedAt")
    public String publishedAt;
    /**
     * publishTime is the numeric publish time and goes to newsPublishDate, while publishedAt is
     * the text form and goes to newsPublishedTime.
     */
    @JSONField(name = "publishTime")
    public long publishTime;
    @JSONField(name = "isFollow")
    public String isFollow;
    @JSONField(name = "viewNum")
    public int viewNum;
    @JSONField(name = "likeNum")
    public int likeNum;
    @JSONField(name = "shareNum")
    public int shareNum;
    @JSONField(name = "commentNum")
    public int commentNum;
    //与commentNum同名的文本字段
    @JSONField(name = "commentNum")
    public String commentCount;
    @JSONField(name = "contentType")
    public int contentType;
    @JSONField(name = "video")
    public VideoInfo video;

    @JSONField(name = "track")
    public JSONObject track;

    @JSONField(name = "contentSource")
    public String contentSource;
    @JSONField(name = "imgShowType")
    public int imgShowType;

    @JSONField(name = "idna")
    public String idna;
    @JSONField(name = "newsCategory")
    public String newsCategory;
    @JSONField(name = "newsType")
    public int newsType;
    @JSONField(name = "recOrigin")
    public int recOrigin;
    @JSONField(name = "originalUrl")
    public String originalUrl;
    @JSONField(name = "imageSize")
    public String imageSize;

    @JSONField(name = "dislikeNum")
    public int dislikeNum;

    @JSONField(name = "uploadTime")
    public String uploadTime;
    @JSONField(name = "adConfig")
    public AdConfig adConfig;
    @JSONField(name = "popularity")
    public double popularity;
    @JSONField(name = "audio_url")
    public String audioUrl;
    @JSONField(name = "isVeryHot")
    public int isVeryHot;
    @JSONField(name = "imageCount")
    public int imageCount;
    //语言类型
    @JSONField(name = "language")
    public String language;
    @JSONField(name = "countryCode")
    public String countryCode;
    @JSONField(name = "hashId")
    public String hashId;
    @JSONField(name = "md5")
    public String md5;
    @JSONField(name = "realFlag")
    public String realFlag;
    //细节信息
    @JSONField(name = "detail_info")
    public NewsDetailInfo detailInfo;

    @JSONField(name = "downloadUrl")
    public String downloadUrl;
    @JSONField(name = "totalSize")
    public String totalSize;
    @JSONField(name = "sourceAttr")
    public int sourceAttr;
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorInfo")
    public AuthorInfo authorInfo;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "uploaderId")
    public String uploaderId;
    @JSONField(name = "uploaderName")
    public String uploaderName;
    @JSONField(name = "uploaderAvatar")
    public String uploaderAvatar;
    @JSONField(name = "chapterCount")
    public String chapterCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    @JSONField(name = "coverThumbnailUrl")
    public String coverThumbnailUrl;
    @JSONField(name = "clickCount")
    public String  clickCount;
    @JSONField(name = "trendingTagId")
    public String  trendingTagId;
    @JSONField(name = "headPortrait")
    public String headPortrait;//作者头像
    @JSONField(name = "describle")
    public String describle;//作者简介
    @JSONField(name = "tags")
    public String tags;//类别标签
    @JSONField(name = "bookStatus")
    public String  bookStatus;
    @JSONField(name = "isFollowed")
    public String isFollowed;
    @JSONField(name = "totalWords")
    public String totalWords;
    @JSONField(name = "bid")
    public String bid;			//书本id
    @JSONField(name = "category")
    public String category;     //分类
    @JSONField(name = "cdn_url")
    public String cdnUrl;
    @JSONField(name = "introduction")
    public String introduction;                        //简介

    /**
     * Set by applyRecoBar rather than through an annotated payload key. Every code that method
     * assigns is nonzero, so 0 means no bar rule has matched yet.
     */
    public int recoItemShowType;

    private boolean isNumeric(String str){
        return !TextUtils.isEmpty(str)
                && TextUtils.isDigitsOnly(str);
    }

    //根据推荐栏类型、样式和展示方式确定条目展示类型
    public void applyRecoBar(@NonNull RecoBarBean recoBarBean) {
        // Only the listed combinations assign a code. Any other type, style or show-type value
        // leaves recoItemShowType unchanged, for example NewsRecoBar with style 3 and show type 1,
        // and a repeated call overwrites an earlier code only when it matches. Each comparison
        // starts from the string literal, so a null recoBarType falls through without an
        // exception.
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
                        // Example: style 2 with show type 3 gives 100009, which getNewsInfo treats
                        // as a big-image entry that also reads a duration from content.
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
            // PGC, novel and related-news bars ignore style and show type, and each always gets
            // one fixed code.
            recoItemShowType = 100002;
        } else if("NovelRecoBar".equals(recoBarBean.recoBarType)) {
            recoItemShowType = 100006;
        } else if("RelatedNewsRecoBar".equals(recoBarBean.recoBarType)) {
            recoItemShowType = 100008;
        }
    }
    @SuppressLint("SwitchIntDef")
    @Override
    public @NonNull
    RecoInfo getNewsInfo() {
        // Builds a new RecoInfo on every call. The show-type code is copied first because both
        // switches below read it back from newsInfo.
        RecoInfo newsInfo = new RecoInfo();

        newsInfo.recoItemShowType = recoItemShowType;

        // The detail block is created only when the payload had detail_info. Its no-head address
        // comes from the top-level cdn_url rather than from detail_info, so a cdn_url that arrives
        // without detail_info is dropped.
        if(detailInfo != null) {
            BaseNewsInfo.NewsDetail newsDetail = newsInfo.newsDetailInfo = new BaseNewsInfo.NewsDetail();
            newsDetail.doCache = detailInfo.doCache;
            newsDetail.address = detailInfo.address;
            newsDetail.showHead = detailInfo.showHead;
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
        // Novels use the cover for imageUrl and the cover thumbnail for both image fields;
        // big-image codes use urlToBigImage and small-image codes urlToSmallImage. Every other
        // code, including 0, 100002 and 100008, leaves the image fields empty and imageUrl null,
        // to be filled from urlToImage further down.
        switch (newsInfo.recoItemShowType) {
            case 100006://小说
                newsInfo.imageUrl = coverUrl;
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
        // The list always holds exactly one image object, even when no case above filled its URLs.
        newsInfo.newsImages = new ArrayList<>();
        newsInfo.newsImages.add(newsImage);
        // For these show types content is read as a JSON object, so content of {"duration":"95"}
        // sets duration to "95". Unparseable content is caught and logged, which lets the
        // conversion finish with duration left unset.
        switch (newsInfo.recoItemShowType) {
            case 100004:
            case 100005:
            case 100009:
                if(!TextUtils.isEmpty(content)){
                    try{
                        newsInfo.duration = JSON.parseObject(content).getString("duration");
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
        // For PGC entries the flat author fields override whatever the nested author info carried.
        // The follow flag is forced to 0 regardless of the isFollow and isFollowed payload values.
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
        // Runs after the show-type switch, so urlToImage is only a fallback: it applies when no
        // case chose an image or the chosen URL was null.
        if(newsInfo.imageUrl == null) {
            newsInfo.imageUrl = urlToImage;
        }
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
        // Ad config, audio and video stay null when absent from the payload. Audio gets a new
        // object holding only the URL, and video is converted through VideoInfo.getVideoInfo.
        newsInfo.newsAdConfig = adConfig != null ? adConfig.getAdInfo() : null;
        newsInfo.newsPopularity = popularity;
        newsInfo.pictureCount = imageCount;
        newsInfo.isHot = isVeryHot;
        newsInfo.recOrigin = recOrigin;
        if(audioUrl != null) {
            newsInfo.audioInfo = new BaseAudioInfo();
            newsInfo.audioInfo.audioUrl = audioUrl;
        }
        if(video != null) {
            newsInfo.videoInfo = video.getVideoInfo();
        }

        return newsInfo;
    }

    /**
     * True when the show-type code is nonzero, which applyRecoBar ensures whenever one of its
     * cases matches.
     */
    public boolean isRecommended() {
        return recoItemShowType != 0;
    }

}
