/*
 * Writes the home video list response into HomePagerVideoViewModel's listState after loadVideoNews
 * has done its io-side rewrite. Success posts status 1 with the list and code, and an unsuccessful
 * response posts status 2 with the code. A stream error posts status 3 with the exception message.
 * All three getters lead to the same listState.
 */
package com.torsalio.video.app._main.home;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.MeowResponse;
import app.feed.callback.ResultDetail;

import io.reactivex.annotations.NonNull;

import java.util.List;

final class VideoListObserver extends BaseAndroidViewModel.ScopedObserver<MeowResponse<List<VideoNewsEntity>>> {

    final HomePagerVideoViewModel viewModel;
    VideoListObserver(HomePagerVideoViewModel viewModel) {
        // ScopedObserver is an inner class, so the view model becomes its enclosing instance
        // through this qualified super call.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NonNull MeowResponse<List<VideoNewsEntity>> response) {
        if (response.isSuccessful()) {
            HomePagerVideoViewModel.getListStateSuccessLiveData(viewModel)
                    .setValue(new ResultDetail<>(1, response.getData(), response.getCode()));
        } else {
            HomePagerVideoViewModel.getListStateFailureLiveData(viewModel)
                    .setValue(new ResultDetail<>(2, response.getCode()));
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        e.getMessage();
        HomePagerVideoViewModel.getListStateErrorLiveData(viewModel)
                .setValue(new ResultDetail<>(3, e.getMessage()));
    }
}
