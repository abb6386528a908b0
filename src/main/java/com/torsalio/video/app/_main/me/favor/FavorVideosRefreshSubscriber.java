/*
 * Delivers successful load-more responses to the view model's refresh state as status 1 with the
 * data and response code; unsuccessful responses publish nothing, and stream errors are left to
 * the base observer.
 */
package com.torsalio.video.app._main.me.favor;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.MeowResponse;

import app.feed.callback.ResultDetail;

import java.util.List;

public class FavorVideosRefreshSubscriber extends BaseAndroidViewModel.ScopedObserver<MeowResponse<List<VideoNewsEntity>>> {
    private final FavorVideosViewModel viewModel;

    public FavorVideosRefreshSubscriber(FavorVideosViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(MeowResponse<List<VideoNewsEntity>> entityMeowResponse) {
        if (entityMeowResponse.isSuccessful()) {
            // setValue is allowed here because loadMore observes the request on the main thread.
            viewModel.getRefreshState()
                    .setValue(new ResultDetail<>(1, entityMeowResponse.getData(), entityMeowResponse.getCode()));
        }
    }
}
