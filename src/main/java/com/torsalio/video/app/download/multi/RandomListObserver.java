/*
 * Turns a random-video list response into a ResultDetail and sets it on the view model's videoList
 * LiveData. A successful response is posted as status 1 with its data and code. An unsuccessful
 * one is posted as status 2 with its code, and an error as status 3 with the exception message.
 */
package com.torsalio.video.app.download.multi;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.MeowResponse;

import app.feed.callback.ResultDetail;

import java.util.List;

public class RandomListObserver extends BaseAndroidViewModel.ScopedObserver<MeowResponse<List<VideoNewsEntity>>> {

	private final RandomVideosDownloadViewModel viewModel;

	/**
	 * viewModel.super() is needed because ScopedObserver is an inner class of
	 * BaseAndroidViewModel, which ties each observer to that view model instance.
	 */
	public RandomListObserver(RandomVideosDownloadViewModel viewModel) {
		viewModel.super();
		this.viewModel = viewModel;
	}

	@Override
	public void onNext(MeowResponse<List<VideoNewsEntity>> response) {
		if (response.isSuccessful()) {
			viewModel.getVideoList().setValue(new ResultDetail<>(1, response.getData(), response.getCode()));
		} else {
			viewModel.getVideoList().setValue(new ResultDetail<>(2, response.getCode()));
		}
	}

	@Override
	public void onError(Throwable e) {
		// The base error handling runs first, and then the error message reaches videoList's
		// observers.
		super.onError(e);
		viewModel.getVideoList().setValue(new ResultDetail<>(3, e.getMessage()));
	}
}
