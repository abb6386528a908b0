package androidx.work;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for work-rxjava2's RxWorker built against work-runtime 2.7.1: the served 2.11.2 calls
 * TaskExecutor.getSerialTaskExecutor(), which 2.7.1 does not have. Same API the app uses: createWork()
 * runs on getBackgroundScheduler(), its result completes startWork()'s future, onStopped() disposes it.
 */
public abstract class RxWorker extends ListenableWorker {

  private Disposable disposable;

  public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public ListenableFuture<Result> startWork() {
    // Unlike work-rxjava2's RxWorker, cancelling the returned future does not dispose the
    // subscription here; only onStopped() does.
    final SettableFuture<Result> future = SettableFuture.create();
    createWork()
        .subscribeOn(getBackgroundScheduler())
        .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
        .subscribe(new SingleObserver<Result>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposable = d;
          }

          @Override
          public void onSuccess(Result result) {
            future.set(result);
          }

          @Override
          public void onError(Throwable e) {
            future.setException(e);
          }
        });
    return future;
  }

  @MainThread
  @NonNull
  public abstract Single<Result> createWork();

  @NonNull
  protected Scheduler getBackgroundScheduler() {
    return Schedulers.from(getBackgroundExecutor());
  }

  @Override
  public void onStopped() {
    super.onStopped();
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
