/*
 * Supplies the multi-download guide dialog to a dialog queue and decides from a stored preference
 * flag whether it should appear. observe() emits one DialogEvent tagged with getTag() and then
 * completes. success is true only while the flag is unset, and the flag is written at that moment,
 * so later subscriptions get false. createDialog passes the queue listener to the fragment as its
 * dismiss listener.
 */
package app.download.guide;

import com.torsalio.video.app.download.guide.DownloadGuideDialogFragment;

import app.ui.dialog.queue.DialogEvent;
import app.ui.dialog.queue.DialogProvider;
import app.ui.dialog.queue.DialogQueueListener;
import app.lazy.SourceDialogFragment;
import app.prefs.PrefsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class DownloadGuideController implements DialogProvider {
    @Override
    public SourceDialogFragment createDialog(Object obj, DialogQueueListener listener) {
        DownloadGuideDialogFragment fragment = new DownloadGuideDialogFragment();
        fragment.setDismissListener(listener);
        return fragment;
    }

    @Override
    public String getTag() {
        return "DownloadGuideDialogFragment";
    }

    @Override
    public Observable<DialogEvent> observe() {
        // Observable.create runs subscribeState once per subscription, so the preference is read
        // and written when subscribed, not when observe() is called.
        return Observable.create(this::subscribeState);
    }

    private DialogEvent buildState(boolean success) {
        DialogEvent dialogEvent = new DialogEvent();
        dialogEvent.tag = getTag();
        dialogEvent.success = success;
        return dialogEvent;
    }

    private void subscribeState(ObservableEmitter<DialogEvent> emitter) throws Exception {
        // The flag is set right after true is emitted, before the queue actually shows the dialog.
        if (PrefsUtil.getBoolean("eagle_SharedPreferences_file",
                "have_show_multi_download_guide", false)) {
            emitter.onNext(buildState(false));
        } else {
            emitter.onNext(buildState(true));
            //弹窗展示后存储值
            PrefsUtil.putBoolean("eagle_SharedPreferences_file",
                    "have_show_multi_download_guide", true);
        }
        emitter.onComplete();
    }
}
