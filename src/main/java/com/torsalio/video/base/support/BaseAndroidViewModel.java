/*
 * Gives a view model one CompositeDisposable that is disposed when its lifecycle owner is
 * destroyed. For this to happen, the view model must be added as an observer of that lifecycle.
 * ScopedObserver adds each subscription to that composite in onSubscribe. It takes the
 * subscription out again on completion or error, so a finished stream is not held until the owner
 * is destroyed.
 */
package com.torsalio.video.base.support;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

// Base class for AndroidViewModel, disposing its subscriptions when the lifecycle owner is destroyed
public class BaseAndroidViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
  // composite disposable for auto dispose by lifecycle
  public final CompositeDisposable disposables = new CompositeDisposable();

  public BaseAndroidViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * CompositeDisposable.remove also disposes what it removes, so the stream's resources are
   * released at once.
   */
  private void removeNonNull(Disposable disposable) {
    if (disposable != null) {
      disposables.remove(disposable);
    }
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    // A disposed composite disposes anything added to it later, so later subscriptions end as soon
    // as they start.
    disposables.dispose();
  }

  public static void removeDisposable(BaseAndroidViewModel model, Disposable disposable) {
    model.removeNonNull(disposable);
  }

  /**
   * The class is an inner class, so it can reach the enclosing view model's disposables.
   * Subclasses that override these callbacks must call super, or their subscriptions stay tracked
   * or never get tracked.
   */
  public abstract class ScopedObserver<T> implements Observer<T> {
    private Disposable disposable;

    @Override
    @CallSuper
    public void onSubscribe(Disposable d) { // need to add d, otherwise won't be disposed by ViewModel
      disposable = d;
      disposables.add(d);
    }

    @Override
    @CallSuper
    public void onError(Throwable e) {
      removeDisposable(BaseAndroidViewModel.this, disposable);
    }

    @Override
    @CallSuper
    public void onComplete() {
      removeDisposable(BaseAndroidViewModel.this, disposable);
    }
  }

}
