package com.torsalio.video.modules.push.pull;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import c.b.j0;

import com.torsalio.video.modules.alive.work.core.DispatchFlagWorker;

import g.b.k0;
import g.b.m0;
import g.b.o0;
import g.b.t0.f_2;
import g.b.x0.g_2;
import g.b.x0.o;

import java.util.concurrent.TimeUnit;

/**
 * Its single job is to enqueue DispatchFlagWorker with flag 256 from a WorkManager run.
 */
public class AliveWorker extends RxWorker {
  private static final String TAG = "PU@AliveWorker";

  public AliveWorker(@j0 Context appContext, @j0 WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @j0
  @Override
  public k0<ListenableWorker.a_2> a() {
    return k0.B(new o0<ListenableWorker.a_2>() {
      @Override
      public void a(@f_2 m0<ListenableWorker.a_2> emitter) throws Exception {
        // The enqueue runs when the chain is subscribed, then the emitter reports success.
        DispatchFlagWorker.enqueue(getApplicationContext(), 256);
        emitter.onSuccess(ListenableWorker.a_2.d());
      }
    }).k1(9, TimeUnit.MINUTES)
        .V(new g_2<ListenableWorker.a_2>() {
          @Override
          public void accept(ListenableWorker.a_2 result) throws Exception {
          }
        })
        .S(new g_2<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.getMessage();
          }
        })
        .L0(new o<Throwable, ListenableWorker.a_2>() {
          @Override
          public ListenableWorker.a_2 apply(Throwable throwable) throws Exception {
            // Every Throwable is mapped to a success result, so this worker never reports failure
            // or asks for a retry.
            return ListenableWorker.a_2.d();
          }
        });
  }
}
