package app.lazy;

import c.b.i_2;

import g.b.i0;
import g.b.u0.c_2;

/**
 * Keeps the handle given to onSubscribe and disposes it on onError or onComplete. onSubscribe must
 * come first, or disposable is still null.
 */
public abstract class DisposingObserver<T> implements i0<T> {
    private c_2 disposable;

    @Override
    public @i_2
    void onSubscribe(c_2 d) {
        disposable = d;
    }

    @Override
    public @i_2
    void onError(Throwable e) {
        disposable.dispose();
    }

    @Override
    public @i_2
    void onComplete() {
        disposable.dispose();
    }
}
