/*
 * Receives the result of a background video delete and reports
 * DownloadEvents.reportVideoDownloadSuccess with the deleted video's newsId. The video comes in
 * through the constructor, because the emitted item itself is not read.
 */
package com.torsalio.video.app.download.pager;

import com.torsalio.video.base.support.BaseAndroidViewModel;

import video.download.db.DownloadedVideoInfo;
import app.report.event.DownloadEvents;

public class DeleteObserver extends BaseAndroidViewModel.ScopedObserver<Object> {
	private final DownloadedVideoInfo videoInfo;

	public DeleteObserver(DownloadPagerVideoViewModel viewModel, DownloadedVideoInfo videoInfo) {
		viewModel.super();
		this.videoInfo = videoInfo;
	}

	@Override
	public void onNext(Object result) {
		// 删除成功
		DownloadEvents.reportVideoDownloadSuccess(videoInfo.newsId);
	}
}
