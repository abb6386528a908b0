/*
 * A news item shown in a recommendation bar, built on BaseNewsInfo. It can be made empty or by
 * copying the fields of another BaseNewsInfo. fillBean records which bar and zone the item came
 * from. fillShowType turns the bar's type, style and show type into one numeric item show type.
 * The two fill methods are independent, so callers that need both must call both.
 */
package com.torsalio.video.modules.newsfeed.bean;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;

import follow.model.FollowModel;
import com.velvirio.kernel.model.BaseNewsInfo;

@Keep
public class RecoInfo extends BaseNewsInfo {
    /**
     * Starts at -1, and no code in this class changes it.
     */
    public int adapterPosition = -1;

    public boolean showSpicyDislike;
    public String duration;
    public long zoneId;
    public long recoBarId;
    public int recoItemShowType;

    public String relatedSource;

    public LiveData<FollowModel> mFollowLiveData;

    public RecoInfo() {
    }

    /**
     * Copies only the bar and zone ids plus the related source. It leaves recoItemShowType alone,
     * which only fillShowType sets.
     */
    public void fillBean(@NonNull RecoBarBean recoBarBean, String relateSource) {
        this.relatedSource = relateSource;
        this.zoneId = recoBarBean.zoneId;
        this.recoBarId = recoBarBean.recoBarId;
    }

    /**
     * Chooses a code first by bar type; only "NewsRecoBar" also looks at recoStyle and
     * recoShowType. A pair not listed leaves recoItemShowType as it was, which is 0 on a new
     * instance. For example, style 2 with show type 3 gives 100009, while style 3 with show type 1
     * matches no case and changes nothing.
     */
    public void fillShowType(@NonNull RecoBarBean recoBarBean) {
        if ("NewsRecoBar".equals(recoBarBean.recoBarType)) {
            switch (recoBarBean.recoStyle) {
                case 1:
                    if (recoBarBean.recoShowType == 1) {
                        this.recoItemShowType = 100007;
                    } else if (recoBarBean.recoShowType == 2) {
                        this.recoItemShowType = 100001;
                    }
                    break;

                case 2:
                    if (recoBarBean.recoShowType == 1) {
                        this.recoItemShowType = 100005;
                    } else if (recoBarBean.recoShowType == 2) {
                        this.recoItemShowType = 100004;
                    } else if (recoBarBean.recoShowType == 3) {
                        this.recoItemShowType = 100009;
                    }
                    break;
                case 3:
                    if (recoBarBean.recoShowType == 2) {
                        this.recoItemShowType = 100010;
                    }
                    break;
            }
        } else if ("PGCRecoBar".equals(recoBarBean.recoBarType)) {
            this.recoItemShowType = 100002;
        } else if ("NovelRecoBar".equals(recoBarBean.recoBarType)) {
            this.recoItemShowType = 100006;
        } else if ("RelatedNewsRecoBar".equals(recoBarBean.recoBarType)) {
            this.recoItemShowType = 100008;
        }
    }

    @Override
    public RecoInfo api(int api) {
        this.api = api;
        return this;
    }

    /**
     * A null argument leaves every field at its default. Only references are assigned, so object
     * fields end up shared with the source. The fields declared in RecoInfo itself, and api, are
     * not copied and stay at their defaults.
     */
    public RecoInfo(BaseNewsInfo baseNewsInfo) {
        if (baseNewsInfo == null) {
            return;
        }
        this.newsId = baseNewsInfo.newsId;
        this.imageUrl = baseNewsInfo.imageUrl;
        this.newsTitle = baseNewsInfo.newsTitle;
        this.newsPublishedTime = baseNewsInfo.newsPublishedTime;
        this.newsCategory = baseNewsInfo.newsCategory;
        this.newsDescription = baseNewsInfo.newsDescription;
        this.originalUrl = baseNewsInfo.originalUrl;
        this.newsUrl = baseNewsInfo.newsUrl;
        this.newsSource = baseNewsInfo.newsSource;
        this.newsImageSize = baseNewsInfo.newsImageSize;
        this.newsCommentNum = baseNewsInfo.newsCommentNum;
        this.newsViewNum = baseNewsInfo.newsViewNum;
        this.newsLikeNum = baseNewsInfo.newsLikeNum;
        this.newsDislikeNum = baseNewsInfo.newsDislikeNum;
        this.newsShareNum = baseNewsInfo.newsShareNum;
        this.newsContent = baseNewsInfo.newsContent;
        this.newsContentType = baseNewsInfo.newsContentType;
        this.newsContentStyle = baseNewsInfo.newsContentStyle;
        this.imgShowType = baseNewsInfo.imgShowType;
        this.deepLink = baseNewsInfo.deepLink;
        this.idna = baseNewsInfo.idna;
        this.newsUploadTime = baseNewsInfo.newsUploadTime;
        this.newsLanguage = baseNewsInfo.newsLanguage;
        this.newsAdConfig = baseNewsInfo.newsAdConfig;
        this.newsPopularity = baseNewsInfo.newsPopularity;
        this.pictureCount = baseNewsInfo.pictureCount;
        this.authorInfo = baseNewsInfo.authorInfo;
        this.isHot = baseNewsInfo.isHot;
        this.recOrigin = baseNewsInfo.recOrigin;
        this.track = baseNewsInfo.track;
        this.newsDetailInfo = baseNewsInfo.newsDetailInfo;
        this.realFlag = baseNewsInfo.realFlag;
        this.hotComment=baseNewsInfo.hotComment;
        this.newsImages = baseNewsInfo.newsImages;
    }
}
