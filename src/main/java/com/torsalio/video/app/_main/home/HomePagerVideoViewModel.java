/*
 * Backs the home video pager by loading the main video list, and single videos by id, into
 * LiveData. loadVideoNews posts status 0, fetches on the io scheduler, and rewrites the list in a
 * doOnNext step still on that scheduler. It then delivers the list on the main thread to
 * VideoListObserver, which posts status 1, 2 or 3 to listState. loadSingleVideo takes the same
 * path into singleVideoLiveData through SingleVideoObserver. One shared-preferences file holds the
 * last list as JSON and a flag that limits the asset rewrite to one pass.
 */
package com.torsalio.video.app._main.home;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import app.prefs.PrefsUtil;
import app.util2.ValidationUtil;
import app.player.core.VideoCacheManager;
import app.rx.AppSchedulers;
import com.torsalio.video.app.video.PagerVideoViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.data.MeowResponse;
import com.torsalio.video.net.data.VideoListRequestParams;
import com.torsalio.video.net.helper.AppApiHelper;
import app.feed.callback.ResultDetail;
import app.trace.source.SourceBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HomePagerVideoViewModel extends PagerVideoViewModel<List<VideoNewsEntity>> {

    public MutableLiveData<ResultDetail<VideoNewsEntity>> singleVideoLiveData = new MutableLiveData<>();

    public HomePagerVideoViewModel(SourceBean videoSourceBean) {
        super(videoSourceBean);
    }

    /**
     * This and the two getters below all return the single listState, so success, failure and
     * error share one stream and differ only by status.
     */
    public static MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getListStateSuccessLiveData(HomePagerVideoViewModel model) {
        return model.listState;
    }

    public static MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getListStateFailureLiveData(HomePagerVideoViewModel model) {
        return model.listState;
    }

    public static MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getListStateErrorLiveData(HomePagerVideoViewModel model) {
        return model.listState;
    }

    public MutableLiveData<ResultDetail<VideoNewsEntity>> getSingleVideoLiveData() {
        return singleVideoLiveData;
    }

    /**
     * Null or empty input gives an empty list; otherwise each entity becomes one NewsFeedBean in
     * order, tagged with videoSource and item type 0.
     */
    public List<NewsFeedBean> toNewsFeedBeans(List<VideoNewsEntity> newsEntityList) {
        List<NewsFeedBean> newsFeedBeanList = new LinkedList<>();
        if (newsEntityList == null) {
            return newsFeedBeanList;
        } else if (newsEntityList.size() == 0) {
            return newsFeedBeanList;
        }

        for (VideoNewsEntity videoNewsEntity : newsEntityList) {
            NewsFeedBean bean = videoNewsEntity.toNewsFeedBean();
            bean.updateSourceBean(videoSource);
            bean.setItemType(0);

            newsFeedBeanList.add(bean);
        }
        return newsFeedBeanList;
    }

    public void loadSingleVideo(String newsId) {
        AppApiHelper.instance()
                .requestSingleVideo(newsId)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        singleVideoLiveData.setValue(new ResultDetail<>(0));
                    }
                })
                .subscribe(new SingleVideoObserver(this));
    }

    public void loadVideoNews(final VideoListRequestParams params) {

        listState.setValue(new ResultDetail<>(0));

        AppApiHelper.instance()
                .requestVideoNews(params)
                .subscribeOn(AppSchedulers.io())
                .doOnNext(new Consumer<MeowResponse<List<VideoNewsEntity>>>() {
                    @Override
                    public void accept(MeowResponse<List<VideoNewsEntity>> entityList) throws Exception {
                        if (entityList.isSuccessful()) {
                            List<VideoNewsEntity> entities = entityList.getData();
                            final String key = "for_you_video_info";
                            // Read before the write below, so cacheString holds the list saved by
                            // the previous successful load, not by this one.
                            String cacheString = PrefsUtil.getString2("eagle_SharedPreferences_file", key, "");

                            if (ValidationUtil.isCollectionNotEmpty(entities)) {
                                // Serialized before any URL rewrite or reorder below, so the
                                // stored JSON keeps the server's order and URLs. An empty result
                                // leaves the older cache in place.
                                PrefsUtil.putString("eagle_SharedPreferences_file", key, JSON.toJSONString(entityList.getData()));
                            }

                            // Both the asset rewrite and the reordering run only when the
                            // request's direct value is 2.
                            if (params.getDirect() == 2) {
                                final String key2 = "use_inside_video";
                                boolean useInsideVideo = PrefsUtil.getBoolean2("eagle_SharedPreferences_file", key2, false);

                                // If the flag is unset but the result is empty, the flag stays
                                // false and the cached-list branch runs instead.
                                if (!useInsideVideo && ValidationUtil.isCollectionNotEmpty(entities)) {
                                    // 首次加载时将指定视频替换为assets内置视频
                                    List<String> newsIds = Arrays.asList("15829912"
                                            , "15207526"
                                            , "16862717"
                                            , "15197167"
                                            , "14127456"
                                            , "15451459"
                                            , "17016458",

                                            "15829943");
                                    for (VideoNewsEntity videoNewsEntity : entities) {
                                        if (videoNewsEntity.newsId != null && videoNewsEntity.content != null && newsIds.contains(videoNewsEntity.newsId)) {
                                            videoNewsEntity.content.url
                                                    = "asset:///video/"
                                                    + videoNewsEntity.newsId
                                                    + ".mp4";
                                            videoNewsEntity.track.put("isNativeCached", true);
                                        }
                                    }
                                    // Set after the pass, so later loads go to the cached-list
                                    // branch.
                                    PrefsUtil.putBoolean("eagle_SharedPreferences_file", key2, true);
                                } else if (!TextUtils.isEmpty(cacheString)) {
                                    // 将上次缓存且已预加载的视频移到列表最前
                                    List<VideoNewsEntity> tempEntities = JSON.parseArray(cacheString, VideoNewsEntity.class);
                                    if (ValidationUtil.isCollectionNotEmpty(tempEntities)) {
                                        for (VideoNewsEntity videoNewsEntity : tempEntities) {
                                            if (videoNewsEntity.content != null) {
                                                String url = videoNewsEntity.content.url;
                                                if (url != null) {
                                                    // The cache map is keyed by URL. A missing or false
                                                    // entry leaves the video's position unchanged.
                                                    Boolean isCached = (Boolean) VideoCacheManager.getInstance().getCacheMap().get(url);
                                                    if (isCached != null && isCached) {
                                                        // Drops any fresh entry with the same newsId before
                                                        // the cached copy is inserted, so the video is not
                                                        // listed twice. The break right after remove keeps
                                                        // the for-each iterator from running on the changed
                                                        // list.
                                                        for (VideoNewsEntity e : entities) {
                                                            if (TextUtils.equals(videoNewsEntity.newsId, e.newsId)) {
                                                                entities.remove(e);
                                                                break;
                                                            }
                                                        }
                                                        // Each cached video is inserted at index 0, so
                                                        // several end up reversed: stored A then B gives B,
                                                        // A, then the rest.
                                                        entities.add(0, videoNewsEntity);
                                                        // Removing the URL from the cache map means a later
                                                        // load will not move this video to the front again
                                                        // unless the map gets the URL once more.
                                                        VideoCacheManager.getInstance().getCacheMap().remove(url);
                                                    }
                                                    videoNewsEntity.track.put("isNativeCached", true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                })
                .observeOn(AppSchedulers.main())
                .subscribe(new VideoListObserver(this));
    }


}
