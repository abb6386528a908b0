/*
 * Wraps one feed list entry for the adapter. An entry is a single BaseNewsInfo, a list of them
 * (plain or a recommendation bar), or a football schedule of league tabs. Constructors choose the
 * shape, and the single-news ones also derive mFeedStyle, the relative publish time and an author
 * follow LiveData. mFeedStyle then drives the classification predicates and the deep-link,
 * NewsExtra and NewsStatParams builders, each offered as a no-arg form for the main news and an
 * index form that reads from the list. Source and paging fields set through updatePageInfo are
 * copied into the built extras and stats, so set them before building.
 */
package com.torsalio.video.modules.newsfeed.bean;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;
import com.velvirio.kernel.model.BaseVideoInfo;

import app.bean.AdBean;
import app.util2.ValidationUtil;
import video.download.db.DownloadedVideoInfo;
import app.follow.FollowInjection;
import follow.model.FollowModel;
import follow.repository2.FollowRepository;
import app.model.news.TapItem;
import app.news.util3.NewsListUtils;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.trace.source.SourceBean;
import video.player.PlayerFlags;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@Keep
public class NewsFeedBean implements MultiItemEntity {

    /**
     * Never null: the list, reco and schedule constructors fill it with an empty BaseNewsInfo, so
     * news() can be dereferenced without checks.
     */
    @NonNull
    private final BaseNewsInfo mNewsInfo;
    /**
     * Null for single-news and schedule entries. The list and reco constructors store a copy, so
     * removeNewsList changes only this bean's list, not the caller's.
     */
    private final List<BaseNewsInfo> mNewsList;
    /**
     * Returned by getItemType for the multi-type adapter; it changes only through setItemType and
     * is 0 until then.
     */
    private int itemType = 0;  // 数据类型

    public boolean isBeenRead = false;

    /**
     * Starts at 0, which equals FEED_STYLE_NONE, and keeps that value when style() meets an
     * unhandled content style.
     */
    public int mFeedStyle;
    /**
     * Holds the relative time text from makeShowTime; it stays empty for list, reco and schedule
     * entries.
     */
    public String mShowTime = "";
    public boolean isShowReported = false;
    public boolean isCached = false; // 是否是缓存数据
    /**
     * Non-null only for reco-bar entries; both builders read feedfrom() from it when mFeedStyle is
     * FEED_STYLE_90001.
     */
    public RecoBarBean mRecoBean = null;   // 记录推荐栏的信息
    public boolean isRelatedInsert = false;

    /**
     * Set only through liveAuthor, and left null when the author or the repository is missing.
     */
    public LiveData<FollowModel> mFollowLiveData;  // follow的实时数据源LiveData

    /**
     * Zero means unset: the default branch of both builders substitutes 4.
     */
    public int mFeedFrom;

    public List<String> screenshot;

    /**
     * The schedule constructor replaces this with the caller's list without copying it; other
     * entries keep an empty list.
     */
    public List<TapItem> mFootballLeagues = new ArrayList<>();

    /**
     * When set, buildStatsParameter takes track and matchId from this match instead of from the
     * news.
     */
    public FootballMatchInfo mFootballMatch;   // 足球比赛信息
    public int mGenderType;   // 球队的性别类型
    public long mReqTimestump; // 球队新闻分页请求过滤参数

    public boolean isPreFeed = false; // true-前插流

    // 记录交叉曝光在列表中的索引值
    public int adapterPosition = -1;

    /**
     * mFrom, mPage and mDirection are copied into every NewsExtra and NewsStatParams;
     * updatePageInfo sets them together with the source.
     */
    public int mFrom;
    public int mPage;
    public int mDirection;
    private SourceBean mSourceBean;

    public int totalCommentNumber;
    public int userLikeType;
    public boolean showSpicyAccept;
    public boolean showSpicyDislike;
    public boolean showHotCommentView;
    public boolean showCommentView;
    public boolean showAuthorArticleMore;
    public String authorArticleMoreReminder;
    public CommentFeedBean commentFeedBean;
    public AdBean mIADBean;// 广告数据
    public int detailType = -1;
    public CharSequence authorFollowNumber;  // author的follow数量
    public boolean spicyDislikeAskAgain;  // 不喜欢作者故事反馈问卷是否可以重填
    public int mBirthdayYear; //生日，年
    public int mBirthdayMonth; //生日，月
    public boolean isAuthorRecommendArticle; //是否是作者推荐的article
    public boolean isReportImpValid;    // 是否完成曝光上报

    //视频拉取长度判断
    public boolean isFirstPlay = false;

    //==============for video feed 播放器
    public int seekStatus;
    /**
     * Final, so the same player state object lives for the bean's whole life.
     */
    public final PlayerFlags playerRecord = new PlayerFlags();
    public boolean isEnd = false;

    // 新闻列表
    public NewsFeedBean(@NonNull List<BaseNewsInfo> list) {
        // news() returns only an empty placeholder here, so callers reach these items through the
        // index-based builders.
        this.mNewsList = new ArrayList<>(list);
        mNewsInfo = new BaseNewsInfo();
    }

    // 单条新闻，指定样式
    public NewsFeedBean(@NonNull BaseNewsInfo info, int feedStyle) {
        // The given style is kept as passed; style() is not run.
        this.mNewsInfo = info;
        this.mNewsList = null;
        mFeedStyle = feedStyle;

        liveAuthor(info.authorInfo);

        makeShowTime(info);
    }

    // 单条新闻，根据内容风格计算样式
    public NewsFeedBean(@NonNull BaseNewsInfo info) {
        this.mNewsInfo = info;
        this.mNewsList = null;
        // style() reads news(), so it must run after mNewsInfo is assigned.
        style();

        liveAuthor(news().authorInfo);

        makeShowTime(info);
    }

    // 推荐栏
    public NewsFeedBean(@NonNull RecoBarBean recoBean, @NonNull List<RecoInfo> newsList, String relatedSource) {
        // Copied into a BaseNewsInfo list so getNewsFromList can serve it; getRecoItemShowType
        // casts the items back.
        this.mNewsList = new ArrayList<>(newsList);
        mNewsInfo = new BaseNewsInfo();
        mRecoBean = recoBean;

        // Fetched once for the whole loop. It may be null, and then no item gets follow LiveData.
        FollowRepository followRepository = FollowInjection.provideFollowRepository();
        for (BaseNewsInfo news : newsList) {
            // Every element is a RecoInfo by the parameter type, so this cast holds.
            RecoInfo recoInfo = (RecoInfo) news;
            // The show type is filled before the check below, which reads recoItemShowType.
            recoInfo.fillShowType(recoBean);
            recoInfo.fillBean(recoBean, relatedSource);

            BaseAuthorInfo authorInfo = news.authorInfo;
            // Items without an author still receive their show type and bean; only the follow
            // LiveData is skipped.
            if (authorInfo == null)
                continue;

            // Only items with show type 100002 get live follow data; the other reco items keep
            // mFollowLiveData unset.
            if (recoInfo.recoItemShowType == NewsFeedBean.FeedStyle.FEED_STYLE_100002 && followRepository != null)
                recoInfo.mFollowLiveData = followRepository.getAuthorLiveData(authorInfo.authorId, authorInfo.countryCode, authorInfo.language);
        }
    }

    // 足球赛程
    public NewsFeedBean(@NonNull List<TapItem> leagues, int feedStyle) {
        mNewsInfo = new BaseNewsInfo();
        this.mNewsList = null;
        mFeedStyle = feedStyle;
        // Stored by reference, replacing the empty list created at the field.
        mFootballLeagues = leagues;
    }

    /**
     * Subscribes mFollowLiveData to the repository's data for this author, keyed by id, country
     * code and language. It returns without change when the author or the repository is null,
     * leaving any earlier LiveData in place.
     */
    private void liveAuthor(BaseAuthorInfo authorInfo) {
        if (authorInfo == null)
            return;

        FollowRepository followRepository = FollowInjection.provideFollowRepository();
        if (followRepository == null)
            return;

        mFollowLiveData = followRepository.getAuthorLiveData(authorInfo.authorId, authorInfo.countryCode, authorInfo.language);
    }

    private void makeShowTime(BaseNewsInfo news) {
        mShowTime = NewsListUtils.formatTimeAgo(news.newsPublishDate);
    }

    /**
     * Maps newsContentStyle, the image count and imgShowType (or api for videos) to mFeedStyle.
     * For example, content style 1 with two images and imgShowType 2 gives FEED_STYLE_10201; the
     * same item with three images gives FEED_STYLE_10301 whatever imgShowType is; with no images
     * it falls back to FEED_STYLE_10001. Unlisted content styles leave mFeedStyle unchanged.
     */
    private void style() {
        // 根据内容风格、图片数量和图片展示方式确定 feed 样式
        switch (news().newsContentStyle) {
            case 1: // 1 一个图片
                if (ValidationUtil.isCollectionEmpty(news().newsImages)) {
                    mFeedStyle = FeedStyle.FEED_STYLE_10001;
                } else if (news().newsImages.size() >= 3) { // 多个图片
                    mFeedStyle = FeedStyle.FEED_STYLE_10301;
                } else {
                    switch (news().imgShowType) {
                        case 1: // 1个小图
                            mFeedStyle = FeedStyle.FEED_STYLE_10101;
                            break;
                        case 2: // 多个小图
                            mFeedStyle = FeedStyle.FEED_STYLE_10201;
                            break;
                        default:
                            mFeedStyle = FeedStyle.FEED_STYLE_10001;
                            break;
                    }
                }
                break;
            // Content styles 2 and 8 share one api mapping: 6 gives 21001, 7 or 9 gives 21101, 10
            // gives 22101, and anything else gives 20001.
            case 2:
                // 视频风格
                if (news().api == 6) {
                    mFeedStyle = FeedStyle.FEED_STYLE_21001;
                } else if (news().api == 7 || news().api == 9) {
                    mFeedStyle = FeedStyle.FEED_STYLE_21101;
                } else if (news().api == 10) {
                    mFeedStyle = FeedStyle.FEED_STYLE_22101;
                } else mFeedStyle = FeedStyle.FEED_STYLE_20001;
                break;
            case 8:
                if (news().api == 6) {
                    mFeedStyle = FeedStyle.FEED_STYLE_21001;
                } else if (news().api == 7 || news().api == 9) {
                    mFeedStyle = FeedStyle.FEED_STYLE_21101;
                } else if (news().api == 10) {
                    mFeedStyle = FeedStyle.FEED_STYLE_22101;
                } else mFeedStyle = FeedStyle.FEED_STYLE_20001;
                break;
            // Uses the same image-count logic as style 1 but maps to FEED_STYLE_110011, 100011 or
            // 101011. An empty image list still gives FEED_STYLE_10001.
            case 13:
                if (ValidationUtil.isCollectionEmpty(news().newsImages)) {
                    mFeedStyle = FeedStyle.FEED_STYLE_10001;
                } else if (news().newsImages.size() >= 3) { // 多个图片
                    mFeedStyle = FeedStyle.FEED_STYLE_110011;
                } else {
                    switch (news().imgShowType) {
                        case 1: // 1个小图
                            mFeedStyle = FeedStyle.FEED_STYLE_100011;
                            break;
                        case 2: // 1个大图
                            mFeedStyle = FeedStyle.FEED_STYLE_101011;
                            break;
                        default:
                            mFeedStyle = FeedStyle.FEED_STYLE_10001;
                            break;
                    }
                }
                break;
            case 3:
                mFeedStyle = FeedStyle.FEED_STYLE_30001;
                break;
            case 4:
                mFeedStyle = FeedStyle.FEED_STYLE_40101;
                break;
            case 5:
                mFeedStyle = FeedStyle.FEED_STYLE_50301;
                break;
            case 6:
                mFeedStyle = FeedStyle.FEED_STYLE_60001;
                break;
            case 9:
                mFeedStyle = FeedStyle.FEED_STYLE_110001;
                break;
            default:
                break;
        }
    }

    /**
     * False only for the two headline styles and the reco-bar style 90001; every other style, NONE
     * included, returns true.
     */
    public boolean isSupportRecoRelated() {
        return (mFeedStyle != FeedStyle.FEED_STYLE_120001)
                && (mFeedStyle != FeedStyle.FEED_STYLE_120002)
                && (mFeedStyle != FeedStyle.FEED_STYLE_90001);
    }

    @NonNull
    public BaseNewsInfo news() {
        // For list, reco and schedule entries this is the empty placeholder, so its fields are
        // unset there.
        return mNewsInfo;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public NewsFeedBean updateSourceBean(SourceBean sourceBean) {
        mSourceBean = sourceBean;
        return this;
    }

    public SourceBean source() {
        return mSourceBean;
    }

    /**
     * Returns null for single-news entries (no list), an empty list, or an index outside 0 to
     * size-1.
     */
    @Nullable
    public BaseNewsInfo getNewsFromList(int index) {
        if (emptyNewsList())
            return null;

        if (index < 0 || index >= mNewsList.size())
            return null;

        return mNewsList.get(index);
    }

    @Nullable
    public Intent buildDeeplinkIntent() {
        return buildDeeplinkIntent(mNewsInfo);
    }

    @Nullable
    public NewsExtra buildNewsExtra() {
        return buildNewsExtra(news());
    }

    @Nullable
    public NewsStatParams buildStatsParameter() {
        return buildStatsParameter(news());
    }

    /**
     * The index form serves list and reco entries; an invalid index gives null through
     * getNewsFromList.
     */
    @Nullable
    public Intent buildDeeplinkIntent(int index) {
        BaseNewsInfo news = getNewsFromList(index);
        return buildDeeplinkIntent(news);
    }

    @Nullable
    public NewsExtra buildNewsExtra(int index) {
        return buildNewsExtra(getNewsFromList(index));
    }

    @Nullable
    public NewsStatParams buildStatsParameter(int index) {
        return buildStatsParameter(getNewsFromList(index));
    }

    /**
     * Builds a VIEW intent from the news deep link and appends the whole news serialized as JSON
     * in a content parameter, plus newsId. Both are appended after any query the link already has.
     * It returns null for null news, an empty deepLink, or when serialization or URI building
     * throws.
     */
    private Intent buildDeeplinkIntent(@Nullable BaseNewsInfo news) {
        if (news == null)
            return null;
        if (TextUtils.isEmpty(news.deepLink))
            return null;

        Uri.Builder builder = Uri.parse(news.deepLink).buildUpon();
        try {
            builder.appendQueryParameter("content", JSON.toJSONString(news));
            builder.appendQueryParameter("newsId", news.newsId);
            return new Intent(Intent.ACTION_VIEW, builder.build());
        } catch (Exception e) {
            // 序列化失败时不生成 Intent
        }
        return null;
    }

    /**
     * Headline styles set feedFrom to 0 and so return null at the check below. Style 90001 takes
     * feedFrom from mRecoBean and styleType from the item's recoItemShowType. Other styles use
     * mFeedFrom, or 4 when it is 0; for example, mFeedStyle 10101 with mFeedFrom 0 gives feedFrom
     * 4 and styleType 10101.
     */
    @SuppressLint("SwitchIntDef")
    private NewsExtra buildNewsExtra(BaseNewsInfo news) {
        if (news == null)
            return null;

        NewsExtra newsExtra = new NewsExtra();
        newsExtra.newsId = news.newsId;

        switch (mFeedStyle) {
            case FeedStyle.FEED_STYLE_120001:
            case FeedStyle.FEED_STYLE_120002:
                newsExtra.feedFrom = 0;
                newsExtra.styleType = mFeedStyle;
                break;
            case FeedStyle.FEED_STYLE_90001:
                if (mRecoBean != null) newsExtra.feedFrom = mRecoBean.feedfrom();
                if (news instanceof RecoInfo) newsExtra.styleType = ((RecoInfo) news).recoItemShowType;
                break;
            default:
                if (mFeedFrom != 0) newsExtra.feedFrom = mFeedFrom;
                else newsExtra.feedFrom = 4;
                newsExtra.styleType = mFeedStyle;
                break;
        }

        // A feedFrom of 0 means no extra is built, so callers must handle null.
        if (newsExtra.feedFrom == 0)
            return null;

        newsExtra.track = news.track;
        newsExtra.from = mFrom;
        newsExtra.page = mPage;
        newsExtra.direction = mDirection;
        return newsExtra;
    }

    /**
     * Uses the same style switch as buildNewsExtra, so both builders agree on which entries yield
     * null. This one also adds the author, category, recommendation origin and football fields.
     */
    @SuppressLint("SwitchIntDef")
    private NewsStatParams buildStatsParameter(BaseNewsInfo news) {
        if (news == null)
            return null;

        NewsStatParams params = new NewsStatParams();
        params.newsId = news.newsId;
        if (news.authorInfo != null)
            params.authorId = news.authorInfo.authorId;

        switch (mFeedStyle) {
            case FeedStyle.FEED_STYLE_120001:
            case FeedStyle.FEED_STYLE_120002:
                params.feedFrom = 0;
                params.styleType = mFeedStyle;
                break;
            case FeedStyle.FEED_STYLE_90001:
                // 推荐栏
                if (mRecoBean != null) params.feedFrom = mRecoBean.feedfrom();
                // 推荐流文章
                if (news instanceof RecoInfo) params.styleType = ((RecoInfo) news).recoItemShowType;
                break;
            default:
                if (mFeedFrom != 0) params.feedFrom = mFeedFrom;
                else params.feedFrom = 4;
                params.styleType = mFeedStyle;
                break;
        }

        if (params.feedFrom == 0)
            return null;

        // reserved (the read-status slot) carries the content style, not a read flag.
        params.reserved = news.newsContentStyle;
        // 足球赛程特殊处理
        params.track = mFootballMatch != null ? mFootballMatch.track : news.track;
        params.from = mFrom;
        params.page = mPage;
        params.direction = mDirection;
        params.newsCategory = news.newsCategory;
        params.recOrigin = news.recOrigin;
        // An empty string, not null, when there is no football match.
        params.matchId = mFootballMatch != null ? mFootballMatch.matchId : "";

        return params;
    }

    /**
     * True for single-news entries, whose list is null, as well as for an empty list.
     */
    public boolean emptyNewsList() {
        return mNewsList == null || mNewsList.size() == 0;
    }

    public int countNewsList() {
        return emptyNewsList() ? 0 : mNewsList.size();
    }

    /**
     * Out-of-range indexes and missing lists are ignored. A removal shifts every later item down
     * one index.
     */
    public void removeNewsList(int index) {
        if (emptyNewsList())
            return;

        if (index < 0 || index >= mNewsList.size())
            return;

        mNewsList.remove(index);
    }

    /**
     * Returns 0 for a null list, an invalid index or a plain BaseNewsInfo item, so 0 also means
     * the item is not a reco item.
     */
    public int getRecoItemShowType(int index) {
        if (mNewsList == null)
            return 0;

        if (index < 0 || index >= mNewsList.size())
            return 0;

        BaseNewsInfo info = mNewsList.get(index);
        if (info instanceof RecoInfo) {
            return ((RecoInfo) info).recoItemShowType;
        }

        return 0;
    }

    /**
     * Prefers the first screenshot set by setScreenshot and otherwise falls back to
     * news().imageUrl.
     */
    public String getVideoFirstFrame() {
        if (screenshot == null || screenshot.size() == 0)
            return news().imageUrl;

        // 有截图时取第一张截图
        return screenshot.get(0);
    }

    /**
     * Takes the text after the last slash of getVideoUrl; for example, ".../v/abc.mp4" gives
     * "abc.mp4". A URL without a slash comes back whole, because lastIndexOf gives -1 and
     * substring then starts at 0.
     */
    public String getVideoName() {
        String videoUrl = getVideoUrl();
        return videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
    }

    /**
     * Uses the first archive link's URL if it is non-empty, otherwise videoInfo.originUrl. Returns
     * null when videoInfo is missing.
     */
    public String getVideoUrl() {
        if (news().videoInfo == null)
            return null;

        List<BaseVideoInfo.PlayLink> playLinks = news().videoInfo.archiveUrls;
        if (playLinks == null || playLinks.size() == 0)
            return news().videoInfo.originUrl;

        // 有可播放的轨道视频地址
        String videoUrl = playLinks.get(0).url;
        if (TextUtils.isEmpty(videoUrl))
            return news().videoInfo.originUrl;

        return videoUrl;
    }

    /**
     * Builds a snapshot for the download store and returns null without videoInfo. Size, width and
     * height come from the first archive link. With no links, size is 0 and width and height keep
     * their defaults.
     */
    public DownloadedVideoInfo toBriefInfo() {
        if (news().videoInfo == null)
            return null;

        DownloadedVideoInfo briefInfo = new DownloadedVideoInfo();
        briefInfo.videoName = getVideoName();
        briefInfo.videoUrl = getVideoUrl();
        briefInfo.newsId = news().newsId;
        briefInfo.firstFrameUrl = getVideoFirstFrame();
        briefInfo.keyFrameUrl = news().imageUrl;
        briefInfo.duration = news().videoInfo.duration;
        List<BaseVideoInfo.PlayLink> playLinks = news().videoInfo.archiveUrls;

        if (playLinks == null || playLinks.size() == 0) {
            briefInfo.size = 0;
        } else {
            BaseVideoInfo.PlayLink link = playLinks.get(0);

            briefInfo.size = link.size;
            briefInfo.width = link.width;
            briefInfo.height = link.height;
        }

        // Records the wall-clock time of this call.
        briefInfo.insertTime = System.currentTimeMillis();
        return briefInfo;
    }


    //缓存时，及时更新显示时间
    public void updateInfo(@NonNull BaseNewsInfo info) {

        // Re-subscribes follow data for the stored news author; info supplies only the publish
        // date.
        liveAuthor(news().authorInfo);

        makeShowTime(info);
    }

    /**
     * Sets the source and paging values together; both builders copy them into their output.
     */
    public void updatePageInfo(SourceBean source, int from, int page, int direction) {
        mSourceBean = source;
        mFrom = from;
        mPage = page;
        mDirection = direction;
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Lists the styles that do not carry an ordinary article, including both ad styles, NONE,
     * UNKNOWN and the reco bar 90001. The three style lists in this class overlap but differ:
     * 80001, for example, is not here but is in isNotTrackItem.
     */
    public boolean isNotNewsItem() {
        return mFeedStyle == FeedStyle.FEED_STYLE_70003
                || mFeedStyle == FeedStyle.FEED_STYLE_70004
                || mFeedStyle == FeedStyle.FEED_STYLE_80002
                || mFeedStyle == FeedStyle.FEED_STYLE_80004
                || mFeedStyle == FeedStyle.FEED_STYLE_80005
                || mFeedStyle == FeedStyle.FEED_STYLE_120004
                || mFeedStyle == FeedStyle.FEED_STYLE_NONE
                || mFeedStyle == FeedStyle.FEED_STYLE_UNKNOWN
                || mFeedStyle == FeedStyle.FEED_STYLE_80003
                || mFeedStyle == FeedStyle.FEED_STYLE_120003
                || mFeedStyle == FeedStyle.FEED_STYLE_90001
                || mFeedStyle == FeedStyle.FEED_STYLE_130001
                || mFeedStyle == FeedStyle.FEED_STYLE_160001
                || mFeedStyle == FeedStyle.FEED_STYLE_160002
                ;
    }

    // 追踪新闻不做的数据类型分类
    public boolean isNotTrackItem(){
        return mFeedStyle == FeedStyle.FEED_STYLE_80001
                || mFeedStyle == FeedStyle.FEED_STYLE_80004
                || mFeedStyle == FeedStyle.FEED_STYLE_80005
                || mFeedStyle == FeedStyle.FEED_STYLE_150001
                || mFeedStyle == FeedStyle.FEED_STYLE_120004
                || mFeedStyle == FeedStyle.FEED_STYLE_NONE
                || mFeedStyle == FeedStyle.FEED_STYLE_UNKNOWN
                ;
    }

    /**
     * True for the styles kept out of the local cache: both ad styles, 120004, 80003, NONE and
     * UNKNOWN.
     */
    public boolean noNeedToCache() {
        return (mFeedStyle == FeedStyle.FEED_STYLE_70003)
                || (mFeedStyle == FeedStyle.FEED_STYLE_70004)
                || (mFeedStyle == FeedStyle.FEED_STYLE_120004)
                || (mFeedStyle == FeedStyle.FEED_STYLE_NONE)
                || (mFeedStyle == FeedStyle.FEED_STYLE_UNKNOWN)
                || (mFeedStyle == FeedStyle.FEED_STYLE_80003);
    }

    public boolean isADItem() {
        return mFeedStyle == FeedStyle.FEED_STYLE_70003 || mFeedStyle == FeedStyle.FEED_STYLE_70004;

    }

    /**
     * These two headline styles also make both builders return null.
     */
    public boolean isHeadlines() {
        return (mFeedStyle == FeedStyle.FEED_STYLE_120001) || (mFeedStyle == FeedStyle.FEED_STYLE_120002);
    }

    public void setScreenshot(List<String> screenshot) {
        this.screenshot = screenshot;
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, and only its int constants
     * are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedStyle {
        int FEED_STYLE_100008 = 100008;
        int FEED_STYLE_100009 = 100009;
        int FEED_STYLE_150001 = 150001;
        int FEED_STYLE_100010 = 100010;
        int FEED_STYLE_100011 = 100011;
        int FEED_STYLE_110011 = 110011;
        int FEED_STYLE_101011 = 101011;
        int FEED_STYLE_100111 = 100111;
        int FEED_STYLE_160001 = 160001;
        int FEED_STYLE_160002 = 160002;
        /**
         * The int default of mFeedStyle, 0, equals this value.
         */
        int FEED_STYLE_NONE = 0;                        // 无数据
        int FEED_STYLE_UNKNOWN = -1;                    // 未知类型
        int FEED_STYLE_10001 = 10001;                   // 图文纯文
        int FEED_STYLE_10101 = 10101;                   // 图文1个小图
        int FEED_STYLE_10201 = 10201;                   // 图文多个小图
        int FEED_STYLE_10301 = 10301;                   // 图文大图集
        int FEED_STYLE_20001 = 20001;                   // 视频纯文
        int FEED_STYLE_21001 = 21001;                   // 视频1个封面
        int FEED_STYLE_20101 = 20101;                   // 视频1个封面+其他小图多个样式
        int FEED_STYLE_21101 = 21101;                   // 视频1个封面+数量显示样式
        int FEED_STYLE_22101 = 22101;                   // 视频tag页样式
        int FEED_STYLE_30001 = 30001;                   // 带评论
        int FEED_STYLE_31001 = 31001;
        int FEED_STYLE_40101 = 40101;                   // 短视频流
        int FEED_STYLE_50301 = 50301;                   // 大图流
        int FEED_STYLE_60001 = 60001;                   // 小说文章
        int FEED_STYLE_61001 = 61001;                   // 小说长篇问图
        int FEED_STYLE_70003 = 70003;                   // 广告
        int FEED_STYLE_70004 = 70004;
        int FEED_STYLE_80001 = 80001;                   // 占位图
        int FEED_STYLE_80002 = 80002;                   // 显示"See More"按钮
        int FEED_STYLE_80003 = 80003;
        int FEED_STYLE_80004 = 80004;
        int FEED_STYLE_80005 = 80005;
        int FEED_STYLE_90001 = 90001;                   // 推荐栏。推荐流组件
        int FEED_STYLE_140001 = 140001;
        int FEED_STYLE_110001 = 110001;

        //====================================== 社区化新增需求 ================================
        //推荐:专题
        int FEED_STYLE_120001 = 120001;                 //竖向展示推荐话题
        //推荐："Trending"和"Videos"文本样式
        int FEED_STYLE_120002 = 120002;
        int FEED_STYLE_120003 = 120003;
        int FEED_STYLE_120004 = 120004;

        int FEED_STYLE_130001 = 130001;                 // 视频上传播放入口
        //推荐:小圆点
        int FEED_STYLE_100001 = 100001;                 //大专题
        int FEED_STYLE_100002 = 100002;                 //右侧关注kol
        int FEED_STYLE_100004 = 100004;                 //中部关注用户+kol
        int FEED_STYLE_100005 = 100005;                 //300度相似度点赞+关注
        int FEED_STYLE_100006 = 100006;                 //200度擅长领域点赞+关注
        int FEED_STYLE_100007 = 100007;                 //100度兴趣关键词点赞+关注
    }

    /**
     * No retention is declared, so Java's default of class-file retention applies.
     */
    public @interface FeedSourceType {
        int FEED_SOURCE_0 = 0;//Home
        int FEED_SOURCE_1 = 1;//Recommend
        int FEED_SOURCE_2 = 2;//topic
        int FEED_SOURCE_3 = 3;//user_profile
    }
}
