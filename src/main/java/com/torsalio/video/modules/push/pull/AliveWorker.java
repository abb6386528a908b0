/*
 * Background worker whose only job is to enqueue DispatchFlagWorker with flag 256 and then finish.
 * The enqueue runs when WorkManager subscribes to the Single, and a nine-minute timeout bounds it.
 * onErrorReturn turns any timeout or exception into success, so this worker never reports failure
 * or asks for a retry.
 */
package com.torsalio.video.modules.push.pull;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.alive.work.core.DispatchFlagWorker;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class AliveWorker extends RxWorker {
  private static final String TAG = "PU@AliveWorker";

  public AliveWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public Single<ListenableWorker.Result> createWork() {
    return Single.create(new SingleOnSubscribe<ListenableWorker.Result>() {
      @Override
      public void subscribe(@NonNull SingleEmitter<ListenableWorker.Result> emitter) throws Exception {
        // An exception thrown by enqueue inside Single.create is delivered as an error, which is
        // converted to success below.
        DispatchFlagWorker.enqueue(getApplicationContext(), 256);
        emitter.onSuccess(ListenableWorker.Result.success());
      }
    }).timeout(9, TimeUnit.MINUTES)
        .doOnSuccess(new Consumer<ListenableWorker.Result>() {
          @Override
          public void accept(ListenableWorker.Result result) throws Exception {
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.getMessage();
          }
        })
        .onErrorReturn(new Function<Throwable, ListenableWorker.Result>() {
          @Override
          public ListenableWorker.Result apply(Throwable throwable) throws Exception {
            // Failure is mapped to success, so WorkManager neither retries the work nor marks it
            // as failed.
            return ListenableWorker.Result.success();
          }
        });
  }
}
