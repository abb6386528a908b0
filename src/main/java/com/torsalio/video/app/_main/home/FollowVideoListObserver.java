/*
 * Receives the follow-feed response for a HomeFollowPagerVideoViewModel on the main thread and
 * writes the outcome into that view model's listState as a ResultDetail. A successful response
 * posts status 1 with the data and code. An unsuccessful one posts status 2 with only the code,
 * and a stream error posts status 3 with the exception message.
 */
package com.torsalio.video.app._main.home;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.MeowResponse;
import app.feed.callback.ResultDetail;

import io.reactivex.annotations.NonNull;

import java.util.List;

final class FollowVideoListObserver extends BaseAndroidViewModel.ScopedObserver<MeowResponse<List<VideoNewsEntity>>> {

    final HomeFollowPagerVideoViewModel viewModel;
    FollowVideoListObserver(HomeFollowPagerVideoViewModel viewModel) {
        // ScopedObserver is an inner class of BaseAndroidViewModel, so this qualified super call
        // binds the view model as its enclosing instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NonNull MeowResponse<List<VideoNewsEntity>> response) {
        if (response.isSuccessful()) {
            HomeFollowPagerVideoViewModel.getListStateSuccessLiveData(viewModel)
                    .setValue(new ResultDetail<>(1, response.getData(), response.getCode()));
        } else {
            HomeFollowPagerVideoViewModel.getListStateFailureLiveData(viewModel)
                    .setValue(new ResultDetail<>(2, response.getCode()));
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        e.getMessage();
        HomeFollowPagerVideoViewModel.getListStateErrorLiveData(viewModel)
                .setValue(new ResultDetail<>(3, e.getMessage()));
    }

}
