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
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Its single job is to enqueue DispatchFlagWorker with flag 256 from a WorkManager run.
 */
public class AliveWorker extends RxWorker {
  private static final String TAG = "PU@AliveWorker";

  public AliveWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public Single<ListenableWorker.a_2> a() {
    return Single.B(new SingleOnSubscribe<ListenableWorker.a_2>() {
      @Override
      public void a(@NonNull SingleEmitter<ListenableWorker.a_2> emitter) throws Exception {
        // The enqueue runs when the chain is subscribed, then the emitter reports success.
        DispatchFlagWorker.enqueue(getApplicationContext(), 256);
        emitter.onSuccess(ListenableWorker.a_2.d());
      }
    }).k1(9, TimeUnit.MINUTES)
        .V(new Consumer<ListenableWorker.a_2>() {
          @Override
          public void accept(ListenableWorker.a_2 result) throws Exception {
          }
        })
        .S(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.getMessage();
          }
        })
        .L0(new Function<Throwable, ListenableWorker.a_2>() {
          @Override
          public ListenableWorker.a_2 apply(Throwable throwable) throws Exception {
            // Every Throwable is mapped to a success result, so this worker never reports failure
            // or asks for a retry.
            return ListenableWorker.a_2.d();
          }
        });
  }
}
