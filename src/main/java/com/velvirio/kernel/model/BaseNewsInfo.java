/*
 * A news item held as a mutable model whose public fields are filled from outside. build() and
 * buildImage() then derive the newsImages list from newsContent or imageUrl according to
 * newsContentStyle, and build() also derives videoInfo for the video styles. Both builders return
 * this, so calls such as api(v).build() can be chained. countImage and getImage read the resulting
 * list and treat a null list as empty. Two local flags track whether an impression has been marked
 * and whether it has been reported.
 */
package com.velvirio.kernel.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import app.util2.DeviceUtil;
import app.util2.TimeUtil;
import app.common.news.model.HashTagInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@Keep
public class BaseNewsInfo {


    public boolean isWeakNet;
    public double newsPopularity;
    public String newsContentSource;

    public int isHot;

    public String newsId;
    public String newsDescription;
    public String newsTitle;
    public long newsPublishDate;
    public String newsPublishedTime;
    public String newsUploadTime;
    public String showPublishTime;
    public String newsImageSize;
    public String newsSource;
    public String newsUrl;
    public int newsViewNum;
    public int newsLikeNum;
    public int newsDislikeNum;
    public int newsShareNum;
    public int newsCommentNum;
    public int newsContentStyle;
    public int newsTagType;
    public String newsCategory;
    public int newsContentType;
    public int imgShowType;
    public String newsLanguage;
    public String imageUrl;
    public String newsContent;
    /**
     * 是否收藏
     */
    public boolean isNewsCollect;
    /**
     * 是否点赞
     */
    public boolean isNewsLike;
    public String idna;
    public String originalUrl;
    public String deepLink;
    public String realFlag;
    public int recOrigin;
    public int width;
    public int height;
    public int pictureCount;
    public boolean isOffline;
    public boolean isVideoClick;
    public boolean isVideoClickValid;
    public String hashId;
    public String jsonUrl;
    public JSONObject track;

    public int sourceAttr;

    public BaseCommentInfo hotComment;
    public List<HashTagInfo> hashTagInfoList;
    public List<NewsImage> newsImages;
    public BaseAuthorInfo authorInfo;
    public BaseAudioInfo audioInfo;
    public BaseVideoInfo videoInfo;
    public BaseADInfo newsAdConfig;
    public NewsDetail newsDetailInfo;

    /**
     * Rewrites newsImages only in the style branches that find usable content, and leaves it
     * unchanged for unlisted styles such as 7 or 10. Repeated calls rebuild the list each time,
     * but videoInfo is created only while it is null.
     */
    public BaseNewsInfo build() {
        switch (newsContentStyle) {
            case ContentStyle.STYLE_2:
            case ContentStyle.STYLE_8: {
                // For the video styles, one image entry carries the video URL extracted from
                // newsContent, and imageUrl serves as its thumbnail.
                if (!TextUtils.isEmpty(newsContent)) {
                    newsImages = new ArrayList<>();
                    NewsImage newsImage = new NewsImage();
                    newsImage.thumbnail = imageUrl;
                    newsImage.url = TimeUtil.getVideo(newsContent);

                    // Width and height come from the resolution pair parsed out of the URL. A
                    // non-numeric part throws, the exception is printed, and any dimension not yet
                    // set stays 0.
                    String[] arr = TimeUtil.parseResolution(newsImage.url);
                    if (arr != null && arr.length == 2) {
                        try {
                            newsImage.width = Integer.parseInt(arr[0]);
                            newsImage.height = Integer.parseInt(arr[1]);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }

                    }


                    // TimeUtil's checks decide the kind: a YouTube URL gets KIND_VIDEO_MP4 ("5"),
                    // an Instagram URL gets KIND_VIDEO_LIVE ("6"), and anything else gets
                    // KIND_VIDEO ("4").
                    boolean youtube = TimeUtil.isYoutube(newsImage.url);

                    if (youtube) {
                        newsImage.kind = NewsImageKind.KIND_VIDEO_MP4;
                    } else if (TimeUtil.isInstagram(newsImage.url)) {
                        newsImage.kind = NewsImageKind.KIND_VIDEO_LIVE;
                    } else {
                        newsImage.kind = NewsImageKind.KIND_VIDEO;
                    }
                    newsImage.duration = TimeUtil.getDuration(newsContent);

                    newsImages.add(newsImage);
                }
                // This runs even when newsContent is empty, and only when the item came without a
                // videoInfo, so a supplied videoInfo is kept untouched; playUrls stays empty and
                // expire is 0.
                if (videoInfo == null) {
                    videoInfo = new BaseVideoInfo();
                    videoInfo.doCache = true;
                    videoInfo.duration = TimeUtil.getDurationSeconds(newsContent);
                    videoInfo.expire = 0L;
                    videoInfo.originUrl = TimeUtil.getVideo(newsContent);
                    videoInfo.playUrls = new ArrayList<>();
                    videoInfo.archiveUrls = new ArrayList<>();

                    if (newsContentStyle == ContentStyle.STYLE_2 ||
                            newsContentStyle == ContentStyle.STYLE_8) {
                        // Quality variants are appended to archiveUrls in the fixed order origin,
                        // high, low, and absent keys are skipped; for example, content with only
                        // high and low yields two links, with high first.
                        JSONObject param = TimeUtil.parseContent(newsContent);
                        if (param != null) {
                            if (param.containsKey("origin")) {
                                JSONObject part = param.getJSONObject("origin");
                                videoInfo.archiveUrls.add(createPlayLink(part));
                            }
                            if (param.containsKey("high")) {
                                JSONObject part = param.getJSONObject("high");
                                videoInfo.archiveUrls.add(createPlayLink(part));
                            }
                            if (param.containsKey("low")) {
                                JSONObject part = param.getJSONObject("low");
                                videoInfo.archiveUrls.add(createPlayLink(part));
                            }
                        }
                    }
                }
                break;
            }
            case ContentStyle.STYLE_9: {
                // 从 newsContent 的 images 数组中解析多图
                if (!TextUtils.isEmpty(newsContent)) {
                    // newsImages is replaced before parsing starts, so a failure part-way through
                    // is caught and printed and leaves only the images added before it, possibly
                    // an empty list.
                    try {
                        newsImages = new ArrayList<>();
                        JSONObject param = JSON.parseObject(newsContent);
                        String images = param.getString("images");
                        List<JSONObject> link = JSON.parseArray(images, JSONObject.class);

                        for (JSONObject part : link) {
                            NewsImage newsImage = new NewsImage();
                            newsImage.thumbnail = part.getString("thumbnail");
                            newsImage.url = part.getString("url");
                            newsImage.width = part.getIntValue("w");
                            newsImage.height = part.getIntValue("h");
                            newsImage.kind = part.getString("kind");
                            newsImage.text = part.getString("text");
                            newsImages.add(newsImage);
                        }

                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
                break;
            }
            case ContentStyle.STYLE_3:
            case ContentStyle.STYLE_6: {
                if (!TextUtils.isEmpty(newsContent)) {
                    NewsImage newsImage = new NewsImage();
                    // Unlike the multi-image branch, the list is assigned only after every field
                    // has been read. A missing width or height unboxes a null Integer and throws;
                    // the exception is caught, and newsImages stays as it was.
                    try {
                        JSONObject param = JSON.parseObject(newsContent);
                        newsImage.width = param.getInteger("width");
                        newsImage.height = param.getInteger("height");
                        newsImage.url = param.getString("gif");
                        newsImage.thumbnail = imageUrl;
                        newsImage.kind = NewsImageKind.KIND_GIF;
                        newsImages = new ArrayList<>();
                        newsImages.add(newsImage);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
                break;
            }
            case ContentStyle.STYLE_1:
            case ContentStyle.STYLE_4:
            case ContentStyle.STYLE_5:
            case ContentStyle.STYLE_13: {
                // Plain image styles split imageUrl on commas and make one KIND_IMAGE entry per
                // part, using the same string as thumbnail and url. For example, "a.jpg,b.jpg"
                // gives two entries; split drops any trailing empty parts.
                if (!TextUtils.isEmpty(imageUrl)) {
                    this.newsImages = new ArrayList<>();
                    String[] arr = imageUrl.split(",");
                    for (String url : arr) {
                        NewsImage newsImage = new NewsImage();
                        newsImage.thumbnail = url;
                        newsImage.url = url;
                        newsImage.kind = NewsImageKind.KIND_IMAGE;
                        this.newsImages.add(newsImage);
                    }
                }
                break;
            }

            default: {
                break;
            }
        }

        return this;
    }

    /**
     * Builds an archive link from one quality entry. A missing width or height reads as 0 through
     * getIntValue, size is fixed at 0, type is the empty string, and quality keeps its default 0.
     */
    private BaseVideoInfo.PlayLink createPlayLink(JSONObject map) {

        BaseVideoInfo.PlayLink playLink = new BaseVideoInfo.PlayLink();
        playLink.size = 0;
        playLink.type = "";
        playLink.width = map.getIntValue("width");
        playLink.height = map.getIntValue("height");
        playLink.url = map.getString("url");

        return playLink;
    }

    /**
     * Maps the content style to the kind that buildImage assigns: styles 3 and 6 give GIF, 2 and 8
     * give video, 13 gives audio, and any other style gives a plain image.
     */
    private String getImageKindWithContentStyle() {

        String kind;

        switch (newsContentStyle) {
            case ContentStyle.STYLE_3:
            case ContentStyle.STYLE_6: {
                kind = NewsImageKind.KIND_GIF;
                break;
            }
            case ContentStyle.STYLE_2:
            case ContentStyle.STYLE_8: {
                kind = NewsImageKind.KIND_VIDEO;
                break;
            }
            case ContentStyle.STYLE_13: {
                kind = NewsImageKind.KIND_AUDIO;
                break;
            }
            default: {
                kind = NewsImageKind.KIND_IMAGE;
                break;
            }
        }

        return kind;

    }

    /**
     * Stores the value in the api field and returns this so calls can be chained.
     */
    public BaseNewsInfo api(int v) {
        this.api = v;
        return this;
    }

    /**
     * 根据 imageUrl 进行多图的创建
     */
    public BaseNewsInfo buildImage() {

        // Uses the same comma split as build's plain-image branch, but the kind follows the style,
        // so style 13 gets KIND_AUDIO here while build gives it KIND_IMAGE. With an empty
        // imageUrl, the existing list is kept.
        if (!TextUtils.isEmpty(imageUrl)) {
            this.newsImages = new ArrayList<>();
            String[] arr = imageUrl.split(",");
            for (String url : arr) {
                NewsImage newsImage = new NewsImage();
                newsImage.thumbnail = url;
                newsImage.url = url;
                newsImage.kind = getImageKindWithContentStyle();
                this.newsImages.add(newsImage);
            }
        }
        return this;
    }

    /**
     * An item counts as valid only when newsId is non-empty.
     */
    public boolean valid() {
        return !TextUtils.isEmpty(newsId);
    }

    /**
     * A source-retention annotation that holds the int codes 0 through 11.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface NewsCode {


        int VALUE_0 = 0;

        int VALUE_1 = 1;

        int VALUE_2 = 2;

        int VALUE_3 = 3;

        int VALUE_4 = 4;

        int VALUE_5 = 5;

        int VALUE_6 = 6;

        int VALUE_7 = 7;

        int VALUE_8 = 8;

        int VALUE_9 = 9;

        int VALUE_10 = 10;

        int VALUE_11 = 11;

    }

    /**
     * String codes stored in NewsImage.kind and compared with equals, so a kind such as "4" must
     * match exactly.
     */
    public interface NewsImageKind {
        /**
         * 普通的图片
         */
        public static final String KIND_IMAGE = "1";
        /**
         * gif图
         */

        public static final String KIND_GIF = "2";
        /**
         * gif转换而成的mp4
         */
        public static final String KIND_GIF_MP4 = "3";
        /**
         * 视频类1
         */
        public static final String KIND_VIDEO = "4";

        /**
         * 视频类2
         */
        public static final String KIND_VIDEO_MP4 = "5";
        /**
         * 视频类3
         */
        public static final String KIND_VIDEO_LIVE = "6";

        /**
         * 音频
         */
        public static final String KIND_AUDIO = "7";
    }

    /***
     * newsContentStyle 的取值
     */
    public interface ContentStyle {
        /**
         * Styles 7 and 10 to 12 have no constant here, and build's default branch passes over
         * them.
         */
        int STYLE_1 = 1;
        int STYLE_2 = 2;
        int STYLE_3 = 3;
        int STYLE_4 = 4;
        int STYLE_5 = 5;
        int STYLE_6 = 6;
        int STYLE_8 = 8;
        int STYLE_9 = 9;
        int STYLE_13 = 13;
    }

    /**
     * One media entry of an item; its kind holds a NewsImageKind code and decides which of the
     * type checks below returns true.
     */
    @Keep
    public static class NewsImage {
        public String thumbnail;
        public String url;
        public String kind;
        public String text;
        public int width;
        public int height;
        public String duration;

        public boolean validThumbnail() {
            return !TextUtils.isEmpty(thumbnail);
        }

        public boolean validUrl() {
            return !TextUtils.isEmpty(url);
        }


        public boolean isGIF() {
            return !TextUtils.isEmpty(kind) && NewsImageKind.KIND_GIF.equals(kind);
        }

        public boolean isAUDIO() {
            return !TextUtils.isEmpty(kind) && NewsImageKind.KIND_AUDIO.equals(kind);
        }

        public boolean isGIFMP4() {
            return !TextUtils.isEmpty(kind) && NewsImageKind.KIND_GIF_MP4.equals(kind);
        }

        /**
         * Any of the three video codes, "4", "5" or "6", counts as video.
         */
        public boolean isVideo() {
            return !TextUtils.isEmpty(kind) && (
                    TextUtils.equals(NewsImageKind.KIND_VIDEO, kind)
                            || TextUtils.equals(NewsImageKind.KIND_VIDEO_MP4, kind)
                            || TextUtils.equals(NewsImageKind.KIND_VIDEO_LIVE, kind));
        }

        /**
         * True when height is greater than the value DeviceUtil.getDisplayHeight returns.
         */
        public boolean isLong() {
            return DeviceUtil.getDisplayHeight() < height;
        }
    }

    @Keep
    public static class NewsDetail {
        public String address;
        public String addressNoHead;
        public boolean doCache;
        public boolean showHead;
    }


    public int api = 0;
    /**
     * 本地字段, 标记是否已记录 imp 行为
     */
    public boolean isMarkImp = false;
    /**
     * 本地字段, 标记 imp 行为是否上报
     */
    public boolean isReportImp = false;

    /**
     * Marks the impression as reported even if markImp was never called; from then on, markImp and
     * imp both return false unless isReportImp is reset.
     */
    public void markImpReport() {
        isReportImp = true;
    }

    /**
     * 是否有已标记但未上报的 imp 行为
     */
    public boolean imp() {
        return !isReportImp && isMarkImp;
    }

    /**
     * 标记 imp 行为, 已标记或已上报时返回 false
     */
    public boolean markImp() {

        // Only the first call on an unreported item succeeds. For example, markImp() returns true
        // and a second markImp() returns false; after markImpReport(), imp() turns from true to
        // false.
        if (isReportImp) {
            return false;
        }
        if (isMarkImp) {
            return false;
        }
        isMarkImp = true;
        return true;
    }

    public boolean isMarkImp() {
        return isMarkImp;
    }

    /**
     * isHot here and newsTagType in isSpicyNews are ints where only the value 1 means true.
     */
    public boolean isHotNews() {

        return isHot == 1;

    }

    public boolean isSpicyNews() {
        return newsTagType == 1;
    }


    /**
     * Caching the detail page needs a non-null newsDetailInfo with doCache set and a non-empty
     * address; addressNoHead and showHead play no part.
     */
    public boolean cacheable() {
        return newsDetailInfo != null && newsDetailInfo.doCache
                && !TextUtils.isEmpty(newsDetailInfo.address);

    }

    /**
     * A null list counts as zero images.
     */
    public int countImage() {
        if (newsImages == null) {
            return 0;
        }
        return newsImages.size();
    }

    /**
     * Returns null rather than throwing for a null list or an index outside the list; for example,
     * with two images, index 2 or -1 gives null.
     */
    public NewsImage getImage(int index) {
        if (newsImages == null) {
            return null;
        }
        if (index < 0 || index >= newsImages.size()) {
            return null;
        }
        return newsImages.get(index);
    }

    public interface NewsInfoProvider {
        @NonNull
        BaseNewsInfo getNewsInfo();
    }
}
