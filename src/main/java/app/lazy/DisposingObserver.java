/*
 * Keeps the Disposable passed to onSubscribe and disposes it when the stream errors or completes.
 * Subclasses that override these callbacks must call super, or the subscription is never released.
 */
package app.lazy;

import androidx.annotation.CallSuper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DisposingObserver<T> implements Observer<T> {
    private Disposable disposable;

    @Override
    public @CallSuper
    void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public @CallSuper
    void onError(Throwable e) {
        disposable.dispose();
    }

    @Override
    public @CallSuper
    void onComplete() {
        disposable.dispose();
    }
}
