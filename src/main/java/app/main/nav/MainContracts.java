/*
 * Contracts for the main screen: its view shows loading, empty, error, title and page changes, and
 * receives a home presenter through ResultCallback that can be asked to refresh.
 */
package app.main.nav;

import app.ui.presenter.LifecyclePresenter;
import app.ui.presenter.ResultCallback;

public interface MainContracts {

    interface MainPresenterView extends ResultCallback<MainContracts.HomePresenterView>{
        void showLoading();

        void hideLoading();

        void showEmpty();

        void onPageChanged(int pre, int next);

        void showError();

        void showTitle(String tab);
    }

    interface HomePresenterView extends LifecyclePresenter {
        void refresh();
    }
}
