/*
 * Holds two live states for a paged video list and starts the network requests that fill them.
 * reload marks the list state as loading with status 0, then FavorVideosFetchSubscriber writes the
 * outcome back into that same state. loadMore hands its response to FavorVideosRefreshSubscriber,
 * which writes only to the refresh state. Both requests run on the io scheduler and deliver on the
 * main thread.
 */
package com.torsalio.video.app._main.me.favor;

import androidx.lifecycle.MutableLiveData;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.VideoLastListRequestParams;
import com.torsalio.video.net.helper.AppApiHelper;

import app.feed.callback.ResultDetail;

import app.core.context.AppHolder;

import app.rx.AppSchedulers;

import java.util.List;

public class FavorVideosViewModel extends BaseAndroidViewModel {
    private MutableLiveData<ResultDetail<List<VideoNewsEntity>>> videoListState = new MutableLiveData<>();
    private MutableLiveData<ResultDetail<List<VideoNewsEntity>>> refreshState = new MutableLiveData<>();

    public FavorVideosViewModel() {
        super(AppHolder.getApplication());
    }

    /**
     * A non-null shared state replaces the private list state, so reload results land in a holder
     * that another component already observes; passing null keeps the private one.
     */
    public FavorVideosViewModel(MutableLiveData<ResultDetail<List<VideoNewsEntity>>> sharedListState) {
        super(AppHolder.getApplication());
        if (sharedListState != null) {
            videoListState = sharedListState;
        }
    }

    public void reload(VideoLastListRequestParams params) {
        // setValue requires the main thread, so reload must be called from it; observers always
        // see status 0 before any result for this request.
        videoListState.setValue(new ResultDetail<>(0));

        AppApiHelper.instance()
                .getUserLikeVideoList(params)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new FavorVideosFetchSubscriber(this));
    }

    public void loadMore(VideoLastListRequestParams params) {
        AppApiHelper.instance()
                .getUserLikeVideoList(params)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new FavorVideosRefreshSubscriber(this));
    }

    public MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getVideoListState() {
        return videoListState;
    }

    public MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getRefreshState() {
        return refreshState;
    }
}
