/*
 * Deletes a downloaded video's database record and its movie file on the io scheduler, then emits
 * the info to a DeleteObserver, which reports the event. deleteVideo ignores null. The emit comes
 * only after both steps, so if the database delete throws, the error goes to onError instead of
 * onNext.
 */
package com.torsalio.video.app.download.pager;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.db.download.DownloadedVideoDatabase;

import app.core.context.AppHolder;
import video.download.db.DownloadedVideoInfo;
import app.rx.AppSchedulers;
import app.util.VideoFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

public class DownloadPagerVideoViewModel extends BaseAndroidViewModel {

	public DownloadPagerVideoViewModel() {
		super(AppHolder.getApplication());
	}

	private void deleteVideoInBackground(DownloadedVideoInfo videoInfo, ObservableEmitter emitter) throws Exception {
		DownloadedVideoDatabase database = DownloadedVideoDatabase.getInstance(getApplication());
		database.videoDao().delete(videoInfo);
		File videoFile = VideoFileUtils.getMovieFile(videoInfo.videoName);
		// A null or missing file is skipped, so a record without a file still completes.
		if (videoFile != null && videoFile.exists()) {
			videoFile.delete();
		}
		emitter.onNext(videoInfo);
		emitter.onComplete();
	}

	public void deleteVideo(DownloadedVideoInfo videoInfo) {
		if (videoInfo == null) {
			return;
		}
		// With no observeOn, DeleteObserver's onNext runs on the io thread.
		Observable.create(emitter -> deleteVideoInBackground(videoInfo, emitter))
				.subscribeOn(AppSchedulers.io())
				.subscribe(new DeleteObserver(this, videoInfo));
	}
}
