/*
 * Base presenter holding a source bean and a CompositeDisposable; destroy disposes the
 * subscriptions added so far but leaves the composite usable for new ones.
 */
package app.ui.presenter;

import androidx.annotation.NonNull;

import app.trace.source.SourceBean;

import io.reactivex.disposables.CompositeDisposable;

public class DisposablePresenter {

    @NonNull
    public SourceBean mSourceBean;

    @NonNull
    public CompositeDisposable mCompositeDisposable;

    public DisposablePresenter(@NonNull SourceBean sourceBean) {
        mSourceBean = sourceBean;
        mCompositeDisposable = new CompositeDisposable();
    }

    public void destroy() {
        mCompositeDisposable.clear();
    }
}
