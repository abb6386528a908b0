/*
 * Delivers the single-video response for a HomePagerVideoViewModel into its singleVideoLiveData on
 * the main thread. Success posts status 1 with the entity and code, and an unsuccessful response
 * posts status 2 with the code. A stream error posts status 3 with the exception message.
 */
package com.torsalio.video.app._main.home;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.MeowResponse;
import app.feed.callback.ResultDetail;

import io.reactivex.annotations.NonNull;

final class SingleVideoObserver extends BaseAndroidViewModel.ScopedObserver<MeowResponse<VideoNewsEntity>> {

    final HomePagerVideoViewModel viewModel;

    public SingleVideoObserver(HomePagerVideoViewModel viewModel) {
        // Binds the view model as the enclosing instance of the inner ScopedObserver class.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NonNull MeowResponse<VideoNewsEntity> response) {
        if (response.isSuccessful()) {
            viewModel.singleVideoLiveData
                    .setValue(new ResultDetail<>(1, response.getData(), response.getCode()));
        } else {
            viewModel.singleVideoLiveData
                    .setValue(new ResultDetail<>(2, response.getCode()));
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        e.getMessage();
        viewModel.singleVideoLiveData
                .setValue(new ResultDetail<>(3, e.getMessage()));
    }

}
