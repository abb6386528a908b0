/*
 * Holds the state for choosing random videos to download: a LiveData of the fetched list, the
 * current DownloadTask and the downloaded-video database. loadRandomVideos sets status 0 and then
 * requests the list on the io scheduler. RandomListObserver receives the result on the main thread
 * and replaces that value. cancelLoad cancels any task and clears the list to null, and
 * addDownloadedVideo inserts a record on the database scheduler.
 */
package com.torsalio.video.app.download.multi;

import androidx.lifecycle.MutableLiveData;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.db.download.DownloadedVideoDatabase;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.ListRequestParams;
import com.torsalio.video.net.helper.AppApiHelper;

import app.download.task.DownloadTask;
import app.feed.callback.ResultDetail;
import app.core.context.AppHolder;
import video.download.db.DownloadedVideoInfo;
import app.rx.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class RandomVideosDownloadViewModel extends BaseAndroidViewModel {
	/**
	 * Observers first see status 0 from loadRandomVideos, then 1, 2 or 3 from RandomListObserver,
	 * or null after cancelLoad.
	 */
	private MutableLiveData<ResultDetail<List<VideoNewsEntity>>> videoList = new MutableLiveData<>();
	private final DownloadedVideoDatabase database;
	private DownloadTask loadTask;

	public RandomVideosDownloadViewModel() {
		super(AppHolder.getApplication());
		// The database is opened with the application context, not an activity context.
		database = DownloadedVideoDatabase.getInstance(AppHolder.getAppContext());
	}

	private void saveVideo(DownloadedVideoInfo videoInfo, ObservableEmitter emitter) throws Exception {
		database.videoDao().insert(videoInfo);
	}

	public void addDownloadedVideo(DownloadedVideoInfo videoInfo) {
		if (videoInfo == null) {
			return;
		}

		String message = "addDownloadedVideo videoInfo -> " + videoInfo;

		// The insert runs on the database scheduler, off the calling thread; null input has
		// already returned above.
		Observable.create(emitter -> saveVideo(videoInfo, emitter))
				.subscribeOn(AppSchedulers.database())
				.subscribe();
	}

	public DownloadTask getLoadTask() {
		return loadTask;
	}

	public void setLoadTask(DownloadTask loadTask) {
		this.loadTask = loadTask;
	}

	public MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getVideoList() {
		return videoList;
	}

	public void loadRandomVideos(ListRequestParams params) {
		// setValue must run on the main thread; this value is set before the network request
		// starts.
		videoList.setValue(new ResultDetail<>(0));
		// observeOn(mainThread) is required because RandomListObserver calls setValue, which
		// LiveData allows only on the main thread.
		AppApiHelper.instance().getRandomDownloadVideoList(params)
				.subscribeOn(AppSchedulers.io())
				.observeOn(AppSchedulers.mainThread())
				.subscribe(new RandomListObserver(this));
	}

	public void cancelLoad() {
		// The task is cancelled if one is present, and the field is cleared either way, so a
		// second call leaves every task alone.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		loadTask = null;
		// A null value tells observers that no list is current, so they must handle a null
		// ResultDetail.
		videoList.setValue(null);
	}
}
