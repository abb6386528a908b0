/*
 * Shares one AliveSyncAdapter among all instances of the service, created under a lock in the
 * first onCreate, and hands its binder to each bind. Each bind also starts an alive report, whose
 * subscription is not kept.
 */
package com.torsalio.video.modules.alive.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.alive.AliveManager;
import app.alive.ComponentNames;
import app.alive.sync.AliveSyncAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Bound by the sync framework for the keep-alive account (SyncHelper.requestPeriodicSync). Each
 * bind reports the app alive, at most once every ten minutes (AliveManager.checkAndMarkAlive).
 */
public class SyncService extends Service {

    private static final Object LOCK = new Object();
    private static AliveSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static lock stops two onCreate calls from each building an adapter; the static field
        // outlives any one service instance.
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new AliveSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        AliveManager.checkAndMarkAlive()
                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean due) throws Exception {
                        // checkAndMarkAlive emits whether a report is due. Only true sends one
                        // under the sync service's name; false becomes a plain false, so the
                        // stream completes without a request.
                        return due ? AliveManager.sendAlive(ComponentNames.SYNC_SERVICE_NAME) : Observable.just(false);
                    }
                })
                .subscribe();
        return syncAdapter.getSyncAdapterBinder();
    }
}
