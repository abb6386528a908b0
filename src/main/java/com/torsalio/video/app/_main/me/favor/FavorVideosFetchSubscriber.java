/*
 * Turns each response of the list request started by FavorVideosViewModel.reload into a
 * ResultDetail posted to that view model's list state: status 1 with the data and response code on
 * success, 2 with only the code when the response reports failure, and 3 with the error message
 * when the stream itself fails.
 */
package com.torsalio.video.app._main.me.favor;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.MeowResponse;

import app.feed.callback.ResultDetail;

import java.util.List;

public class FavorVideosFetchSubscriber extends BaseAndroidViewModel.ScopedObserver<MeowResponse<List<VideoNewsEntity>>> {
    private final FavorVideosViewModel viewModel;

    public FavorVideosFetchSubscriber(FavorVideosViewModel viewModel) {
        // viewModel.super() creates this ScopedObserver as an inner object of the given view model
        // instance, because ScopedObserver is an inner class of BaseAndroidViewModel.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(MeowResponse<List<VideoNewsEntity>> entityMeowResponse) {
        if (entityMeowResponse.isSuccessful()) {
            viewModel.getVideoListState()
                    .postValue(new ResultDetail<>(1, entityMeowResponse.getData(), entityMeowResponse.getCode()));
        } else {
            viewModel.getVideoListState()
                    .postValue(new ResultDetail<>(2, entityMeowResponse.getCode()));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The base observer's error handling runs first, then the failure is published; a null
        // message is passed into the result as it is.
        super.onError(throwable);
        viewModel.getVideoListState()
                .postValue(new ResultDetail<>(3, throwable.getMessage()));
    }
}
