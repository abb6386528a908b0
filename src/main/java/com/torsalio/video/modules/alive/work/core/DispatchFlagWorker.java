package com.torsalio.video.modules.alive.work.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torsalio.video.EagleApplication;

import app.alive.work.EventWorkHandler;
import app.core.context.AppHolder;
import app.alive.work.flags.WorkFlags;

/**
 * Hands a work flag to the application's EventWorkHandler (MSG_ENQUEUE_EVENTS), where
 * WorkFactoryImpl picks the works for it. Enqueued through WorkManager, so the hand-over also
 * happens when the caller is a short-lived service or worker.
 */
public class DispatchFlagWorker extends Worker {

  public static final String KEY_FLAG = "alive_flag";

  public DispatchFlagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
  }

  public static void enqueue(@NonNull Context context, int flag) {
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DispatchFlagWorker.class)
        .setInputData(new Data.Builder().putInt(KEY_FLAG, flag).build())
        .build();
    WorkManager.getInstance(context.getApplicationContext()).enqueue(request);
  }

  @NonNull
  @Override
  public Result doWork() {
    // The handler exists only in the main process, after EagleApplication.onCreate.
    EventWorkHandler handler = ((EagleApplication) AppHolder.getApplication()).getWorkHandler();
    if (handler == null) {
      return Result.failure();
    }
    int flag = getInputData().getInt(KEY_FLAG, WorkFlags.FLAG_NONE);
    handler.obtainMessage(EventWorkHandler.MSG_ENQUEUE_EVENTS, flag).sendToTarget();
    return Result.success();
  }
}
