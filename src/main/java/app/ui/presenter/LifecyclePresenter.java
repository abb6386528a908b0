/*
 * Calls a screen makes on its presenter over its lifetime.
 */
package app.ui.presenter;

import androidx.annotation.NonNull;

/**
 * Presenter Lifecycle
 */

public interface LifecyclePresenter {
    void start();

    void onEvent(@NonNull PresenterView iView);

    void destroy();
}
