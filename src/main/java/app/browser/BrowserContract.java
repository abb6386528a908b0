/*
 * Declares the two sides of the in-app browser: the presenter answers page bridge calls and owns
 * downloads and lifecycle timing, and the view loads URLs, runs JavaScript callbacks, asks for
 * login and shows the share dialog.
 */
package app.browser;

import com.torsalio.video.modules.global.ShareCallBack;
import com.torsalio.video.modules.global.js.IBrowserInterface;

import app.download2.DownloadHelper;
import app.ui.presenter.LifecyclePresenter;
import app.ui.presenter.ResultCallback;

import io.reactivex.Observable;

public interface BrowserContract {

    interface BrowserPresenterContract extends LifecyclePresenter, IBrowserInterface {

        /**
         * With onlyPending true the passed tasks are ignored and the tasks queued while waiting
         * for permission are sent instead.
         */
        Observable<Boolean> download(boolean onlyPending, DownloadHelper.DownloadTask... downloadTasks);

        void resume();

        void pause();
    }

    interface BrowserView extends ResultCallback<BrowserPresenterContract> {

        void goBack();

        void openUrl(String url);

        void evaluateJs(String jsMethod, String jsonString);

        void requestLogin(String jsCallback, String params);

        void showShareDialog(String title, String url, ShareCallBack callback);
    }
}
