/*
 * Saves downloaded-video records to the local database off the main thread. The database handle is
 * obtained once, in the constructor, from the application context.
 */
package com.torsalio.video.app.download.single;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.db.download.DownloadedVideoDatabase;

import video.download.db.DownloadedVideoInfo;

import app.core.context.AppHolder;
import app.rx.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class VideoDownloadViewModel extends BaseAndroidViewModel {
    private DownloadedVideoDatabase database;

    public VideoDownloadViewModel() {
        super(AppHolder.getApplication());
        database = DownloadedVideoDatabase.getInstance(AppHolder.getAppContext());
    }

    private void saveVideoInfo(DownloadedVideoInfo videoInfo, ObservableEmitter emitter) throws Exception{
        database.videoDao().insert(videoInfo);
    }

    /**
     * insert videoInfo to database
     *
     * @param videoInfo video info
     */
    public void addDownloadedVideo(DownloadedVideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        String message = "addDownloadedVideo videoInfo -> " + videoInfo;
        // The insert runs inside the Observable only when subscribed, on the disk I/O scheduler,
        // so the caller returns at once; nothing is emitted back. Null input was already dropped
        // above.
        Observable.create(emitter -> database.videoDao().insert(videoInfo)).subscribeOn(AppSchedulers.diskIo()).subscribe();
    }


}
