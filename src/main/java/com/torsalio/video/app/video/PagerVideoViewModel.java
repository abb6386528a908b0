/*
 * Shared logic for a paged video feed. It splices ad items into a list of feed beans, runs follow,
 * like, share and take-down requests, and warms image and video caches around the current page.
 * Follow and share outcomes are pushed into the followState and shareState LiveData fields, while
 * a failed like is rolled back directly on the bean. The preload methods take the current page
 * index and the displayed list. preloadAdjacentVideos cancels earlier video caching before
 * queueing the next window, and cacheVideo routes each item to either the player or the cache
 * manager.
 */
package com.torsalio.video.app.video;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.helper.AppApiHelper;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;
import com.velvirio.kernel.model.BaseVideoInfo;
import com.velvirio.kernel.network.response.EvderenResponse;

import ad.manager.AdConfigManager;
import app.config.position.AdPositionConfig;
import app.ad.AdManager;
import app.bean.AdBean;
import app.ad.type.AdSource;
import app.ad.type.PageType;
import app.core.context.AppHolder;
import app.util2.NetworkUtil;
import app.util2.ToastUtils;
import app.util2.ValidationUtil;
import app.player.core.PlaybackController;
import app.player.core.VideoCacheManager;
import app.rx.AppSchedulers;
import app.feed.callback.FollowResultCallback;
import app.feed.callback.ResultDetail;
import app.feed.callback.ResultHolder;
import app.cache.ItemStateCache;
import app.video.util.VideoUtils;
import app.trace.source.SourceBean;
import app.util.VideoFileUtils;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.Target;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Base for paged video screens. The network results are observed on AppSchedulers.mainThread() and
 * published with setValue, so list, follow and share state observers are updated on the main
 * thread.
 */
public abstract class PagerVideoViewModel<T> extends BaseAndroidViewModel {
    /**
     * Passed along with every like and share request; set once by the constructor.
     */
    public SourceBean videoSource;
    public MutableLiveData<ResultDetail<T>> listState = new MutableLiveData<>();
    public MutableLiveData<FollowResultCallback> followState = new MutableLiveData<>();
    public MutableLiveData<ResultHolder<NewsFeedBean>> shareState = new MutableLiveData<>();

    /**
     * Binds to the process-wide Application from AppHolder rather than taking one as a parameter.
     */
    public PagerVideoViewModel(SourceBean sourceBean) {
        super(AppHolder.getApplication());
        videoSource = sourceBean;
    }


    /**
     * Inserts ad beans into newsFeedBeans in place, spaced by the configured gap. cacheVideoList
     * is read only for its size, which is the default starting insert index. Nothing happens for
     * an empty new list or when the first show position is -1.
     */
    public void insertAdItems(List<NewsFeedBean> cacheVideoList, List<NewsFeedBean> newsFeedBeans) {
        if (ValidationUtil.isCollectionNotEmpty(newsFeedBeans)) {
            // This scan records the index of the last ad item already in the new list, or leaves
            // -1 if it holds none.
            int lastAdPostion = -1;
            int insertIndex = cacheVideoList.size();
            Iterator iterator = newsFeedBeans.iterator();
            int index = -1;

            while (iterator.hasNext()) {
                NewsFeedBean bean = (NewsFeedBean) iterator.next();
                ++index;
                if (bean.isADItem()) {
                    lastAdPostion = index;
                }
            }

            AdPositionConfig adPositionConfig = AdConfigManager.getInstance().getPositionConfig(PageType.NEWS_FEED);
            if (adPositionConfig != null) {
                int firstShowPosition = adPositionConfig.getFirstShowPosition();
                if (firstShowPosition == -1) {
                    return;
                }
                int itemGap = adPositionConfig.getShowGap();
                int listSize = newsFeedBeans.size();
                // With no ad yet, the first slot is firstShowPosition. Otherwise, if the last ad
                // is within one gap of the starting index, the start moves to one gap past that
                // ad. Example: cache size 10, last ad at 7, gap 5 gives 10-7=3 <= 5, so the start
                // becomes 12; with cache size 20 the difference is 13 and the start stays 20.
                if (lastAdPostion == -1) {
                    insertIndex = firstShowPosition;
                } else if (insertIndex - lastAdPostion <= itemGap) {
                    insertIndex = lastAdPostion + itemGap;
                }
                // The bound is re-read on each pass, so every inserted ad lengthens the list and
                // lets later slots fit. Example: 12 items, no ads, first position 3, gap 5 and an
                // ad available each time gives inserts at 3 (13 items), 8 (14) and 13 (15), and
                // then 18 ends the loop. A slot with no usable ad is still skipped by a full gap.
                while (insertIndex < newsFeedBeans.size()) {

                    BaseNewsInfo baseNewsInfo = null;

                    boolean isHadLoadAd = false;
                    // A missing, empty or already used ad counts as loaded, and this slot gets no
                    // item.
                    AdBean adBean = AdManager.getInstance().fetchAd(PageType.NEWS_FEED, true);
                    if (adBean != null) {
                        isHadLoadAd = adBean.isUsed() || adBean.isEmpty();
                    } else {
                        isHadLoadAd = true;
                    }
                    if (!isHadLoadAd) {
                        baseNewsInfo = new BaseNewsInfo();
                        // The id is a random number from 0 to 9999, so ids may repeat between ads.
                        Random random = new Random();
                        baseNewsInfo.newsId = String.valueOf(random.nextInt(10000));
                        NewsFeedBean adFeedBean = new NewsFeedBean(baseNewsInfo, adBean.getStyle());
                        adFeedBean.mIADBean = adBean;
                        // Maps the ad source and style to a row kind. ADMOB gives 1. ADSELF styles
                        // 0 to 3 give 3, and styles 4 to 6 give 2. Any other style keeps the type
                        // the bean was constructed with.
                        if (adBean.getAdChannel() == AdSource.ADMOB) {
                            adFeedBean.setItemType(1);
                        } else if (adFeedBean.mIADBean.getAdChannel() == AdSource.ADSELF) {
                            int adBeanType = adFeedBean.mIADBean.getStyle();
                            if (adBeanType == 0 || adBeanType == 1 || adBeanType == 2 || adBeanType == 3) {
                                adFeedBean.setItemType(3);
                            } else if (adBeanType == 5 || adBeanType == 6 || adBeanType == 4) {
                                adFeedBean.setItemType(2);
                            }

                        }
                        newsFeedBeans.add(insertIndex, adFeedBean);
                        String adKey = adBean.toString();
                    }

                    insertIndex += itemGap;
                }
            }
        }
    }

    /**
     * Sends a follow request (action 1) only for a non-empty author id. Any onNext publishes
     * result 1 without checking the response's success flag; only a thrown error publishes result
     * 2.
     */
    public void followAuthor(BaseAuthorInfo info, String newsId, CommonParams basePrams) {
        if (info != null && !TextUtils.isEmpty(info.authorId)) {
            AppApiHelper.instance()
                    .updateFollow(info.authorId, 1, basePrams)
                    .subscribeOn(AppSchedulers.io())
                    .observeOn(AppSchedulers.mainThread())
                    .subscribe(new ScopedObserver<EvderenResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull EvderenResponse<Object> authorNewsItemEvderenResponse) {
                            followState.setValue(new FollowResultCallback.Builder().authorId(info.authorId)
                                    .actionType(1).result(1).newsId(newsId).build());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            followState.setValue(new FollowResultCallback.Builder().authorId(info.authorId)
                                    .actionType(1).result(2).newsId(newsId).build());
                        }
                    });
        }
    }

    public MutableLiveData<FollowResultCallback> getFollowState() {
        return this.followState;
    }

    public MutableLiveData<ResultDetail<T>> getListState() {
        return listState;
    }

    public MutableLiveData<ResultHolder<NewsFeedBean>> getShareState() {
        return shareState;
    }

    /**
     * The bean is left as is on success. It is rolled back when the response is unsuccessful or
     * the request errors.
     */
    public void likeVideo2(NewsFeedBean bean, boolean like) {
        AppApiHelper.instance().likeVideo(bean, videoSource, like)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new ScopedObserver<EvderenResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull EvderenResponse<Object> resultEntity) {
                        if (!resultEntity.isSuccessful()) {
                            revertLike();
                        }
                    }

                    /**
                     * 网络问题操作回退
                     */
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        revertLike();
                    }

                    // For like=true it takes one from the count, clears isNewsLike and clears the
                    // cached flag for the news id. For like=false it does the reverse. Either way
                    // the bean ends up in the state opposite to the one requested.
                    private void revertLike() {
                        //操作回退
                        if (like) {
                            bean.news().newsLikeNum--;
                            bean.news().isNewsLike = false;
                            ItemStateCache.setSeenId(bean.news().newsId, false);
                        } else {
                            bean.news().newsLikeNum++;
                            bean.news().isNewsLike = true;
                            ItemStateCache.setSeenId(bean.news().newsId, true);
                        }
                    }
                });
    }

    /**
     * Warms Glide's cache with the cover image of a type 0 item without binding it to a view. Null
     * beans and items of any other type, such as the ad rows typed in insertAdItems, are skipped.
     */
    public void preloadCover(NewsFeedBean bean) {
        if (bean == null || bean.getItemType() != 0) {
            return;
        }

        com.bumptech.glide.Glide.with(getApplication())
                .load(bean.news().imageUrl)
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    // Returning false lets Glide complete the load normally. Returning true from
                    // onLoadFailed marks the failure as handled, so it is not passed on to the
                    // target.
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> p2, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                        return true;
                    }
                })
                .preload();
    }

    /**
     * Picks the playable URL from the origin and archive URLs and looks for an already downloaded
     * file for it. For the player, a local file is preferred over the URL. For background caching,
     * an existing file means nothing needs to be done.
     */
    public void cacheVideo(NewsFeedBean bean, boolean isForPlayer) {
        if (bean == null || bean.getItemType() != 0) {
            return;
        }
        BaseVideoInfo videoInfo = bean.news().videoInfo;
        String proxyUrl = VideoUtils.getPlayUrl(videoInfo.originUrl, videoInfo.archiveUrls);
        File file = VideoFileUtils.getMovieFileByUrl(proxyUrl);

        if (isForPlayer) {
            if (file != null && file.exists()) {
                PlaybackController.getInstance().preload(file.getAbsolutePath());
            } else {
                PlaybackController.getInstance().preload(proxyUrl);
            }
        } else {
            if (file != null && file.exists()) {
                return;
            }
            VideoCacheManager.getInstance().preload(proxyUrl);
        }
    }

    public void shareVideo2(NewsFeedBean bean) {
        // Share states work as follows: 0 is set before the request starts; 1 carries the bean
        // after its newsUrl is replaced by the returned shortcut; 2 means an unsuccessful response
        // or no data; 3 means the request threw.
        shareState.setValue(new ResultHolder<>(0));
        AppApiHelper.instance().shareVideo(bean, videoSource)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new ScopedObserver<EvderenResponse<JSONObject>>() {
                    @Override
                    public void onNext(@NonNull EvderenResponse<JSONObject> resultEntity) {
                        if (resultEntity.isSuccessful() && resultEntity.getData() != null) {
                            JSONObject responseData = resultEntity.getData();
                            bean.news().newsUrl = responseData.getString("shortcut");
                            shareState.setValue(new ResultHolder<>(1, bean));
                        } else {
                            shareState.setValue(new ResultHolder<>(2));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.getMessage();
                        shareState.setValue(new ResultHolder<>(3));
                    }
                });
    }

    public void cancelPreload() {
        VideoCacheManager.getInstance().cancelAll();
    }

    /**
     * 预加载一定范围的cover图片
     */
    public void preloadAdjacentCovers(int curItem, List<NewsFeedBean> videos) {
        // Window size depends on the network: on WIFI two covers before and three after the
        // current page, otherwise one before and two after. Example: curItem 0 in a list of 3 on
        // WIFI skips indices -1 and -2, preloads 1 and 2, and drops 3 at the bound check.
        String netType = NetworkUtil.getNetworkType();
        boolean isWifi = "WIFI".equals(netType);
        int previousCount = isWifi ? 2 : 1;
        int nextCount = isWifi ? 3 : 2;

        //前面的
        int index;
        for (int i = 1; i <= previousCount; i++) {
            index = curItem - i;
            if (index >= 0) {
                preloadCover(videos.get(index));
            }
        }
        //后面的
        for (int i = 1; i <= nextCount; i++) {
            index = curItem + i;
            if (index <= videos.size() - 1) {
                preloadCover(videos.get(index));
            }
        }
    }

    /**
     * Caches up to five following videos on WIFI and four otherwise. It cancels all earlier cache
     * jobs first, so only the new window stays queued. Only the very next item (i == 1) goes to
     * the player's preload. Example: curItem 4 in a list of 7 without WIFI handles index 5 for the
     * player and 6 for the cache, and skips 7 and 8.
     */
    public void preloadAdjacentVideos(int curItem, List<NewsFeedBean> videos) {
        String netType = NetworkUtil.getNetworkType();
        boolean isWifi = "WIFI".equals(netType);
        int preloadCount = isWifi ? 5 : 4;
        VideoCacheManager.getInstance().cancelAll();
        //后面的
        int index;
        for (int i = 1; i <= preloadCount; i++) {
            index = curItem + i;
            if (index <= videos.size() - 1) {
                cacheVideo(videos.get(index), i == 1);
            }
        }
    }

    /**
     * Requests the take-down and reports the outcome with a toast. There is a success message, a
     * separate permission message for code 5401, and a failure message for any other code or for
     * an error. An empty id sends nothing.
     */
    public void takeOffShelf(String newsId) {
        if (TextUtils.isEmpty(newsId)){
            return;
        }
        AppApiHelper.instance()
                .videoOffShelf(newsId)
                .subscribeOn(AppSchedulers.background())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new ScopedObserver<EvderenResponse<JSONObject>>() {

                    @Override
                    public void onNext(EvderenResponse<JSONObject> resultEntityEvderenResponse) {
                        if (resultEntityEvderenResponse.isSuccessful()) {
                            ToastUtils.showShortText("下架成功");
                        } else if(resultEntityEvderenResponse.getCode() == 5401){
                            ToastUtils.showShortText("没有权限");
                        } else{
                            ToastUtils.showShortText("下架失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShortText("下架失败");

                    }
                });
    }

}
