/*
 * Listens for download-manager broadcasts and, for each action, looks up the matching download
 * records on a background scheduler. A completion broadcast carries a single download ID, while a
 * notification click carries an array of IDs. Each branch builds a query observable from
 * DownloadHelper and moves its subscription to AppSchedulers.background(). It then inspects the
 * resulting list in doOnNext and subscribes with no handlers, so onReceive returns before the
 * query has run.
 */
package com.torsalio.video.modules.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.rx.AppSchedulers;
import app.json.JsonUtils;
import app.download2.DownloadHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DownloadReceiver extends BroadcastReceiver {

    public static final String TAG = "Download@Receiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no action cannot be routed, so it is ignored. A switch on a null String
        // would throw NullPointerException.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case DownloadManager.ACTION_DOWNLOAD_COMPLETE: {
                // When the extra is absent, the ID falls back to 0, and that 0 is passed to the
                // query unchanged.
                final long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                DownloadHelper.queryDownloads(downloadId)
                        .subscribeOn(AppSchedulers.background())
                        .doOnNext(new Consumer<List<DownloadHelper.DownloadInfo>>() {
                            @Override
                            public void accept(List<DownloadHelper.DownloadInfo> infoList) throws Exception {
                                JsonUtils.toJson(infoList);
                                // Only the first record is examined. Checking size() first keeps
                                // get(0) from throwing on an empty list, and the comparison runs
                                // only when a total size was reported.
                                if (infoList.size() > 0
                                        && !TextUtils.isEmpty(infoList.get(0).totalSize)) {
                                    TextUtils.equals(infoList.get(0).bytesSoFar,
                                            infoList.get(0).totalSize);
                                }

                            }
                        })
                        .subscribe();
                break;
            }
            case DownloadManager.ACTION_NOTIFICATION_CLICKED: {
                // getLongArrayExtra returns null when the extra is missing, and the array is
                // passed to queryDownloads exactly as received.
                final long[] downloadIds
                        = intent.getLongArrayExtra(
                        DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);

                DownloadHelper.queryDownloads(downloadIds)
                        .subscribeOn(AppSchedulers.background())
                        .doOnNext(new Consumer<List<DownloadHelper.DownloadInfo>>() {
                            @Override
                            public void accept(List<DownloadHelper.DownloadInfo> infoList) throws Exception {
                                JsonUtils.toJson(infoList);
                            }
                        })
                        .subscribe();
                break;
            }
            default:
                break;
        }
    }
}
