/*
 * Provides the app-update prompt for a dialog queue. observe() asks the server for update info on
 * the network scheduler and turns the reply into a single DialogEvent, and createDialog later
 * turns that event's UpdateInfo payload into an UpdateDialog. A successful event carrying the
 * UpdateInfo is emitted only when the server's version code is higher than the installed one and
 * the update is either forced or not yet offered today. Every other outcome, including a request
 * error, yields a bare DialogEvent. The daily check and the timestamp write share one preference
 * key, so offering an optional update suppresses further optional offers for the rest of that day.
 */
package app.update.dialog;

import com.torsalio.video.net.helper.AppApiHelper;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.lazy.SourceDialogFragment;
import app.main.model.UpdateInfo;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.ui.dialog.queue.DialogEvent;
import app.ui.dialog.queue.DialogProvider;
import app.ui.dialog.queue.DialogQueueListener;
import app.util.DeviceInfo;
import app.util2.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class UpdateChecker implements DialogProvider {
    @Override
    public SourceDialogFragment createDialog(Object data, DialogQueueListener dismissListener) {
        // Any other payload, including null, gives no dialog.
        if (data instanceof UpdateInfo) {
            UpdateInfo updateInfo = (UpdateInfo) data;
            // needUpdate true plus a non-empty url puts UpdateDialog on its update branch rather
            // than its "no update" text, and forceUpdate hides the cancel button there.
            return new UpdateDialog.Builder()
                    .setNeedUpdate(true)
                    .setUrl("market://details?id=com.torsalio.video")
                    .setContent(updateInfo.appDesc)
                    .setForceUpdate(updateInfo.forceUpdate)
                    .setDismissListener(dismissListener)
                    .setRemoteVersionName(updateInfo.clientVersionName)
                    .build();
        }
        return null;
    }

    @Override
    public Observable<DialogEvent> observe() {
        // Observable.create defers the request until subscription, so each subscriber triggers its
        // own server call.
        return Observable.create(this::checkUpdate);
    }

    @Override
    public String getTag() {
        // The same tag goes into buildResult's events and into UpdateDialog's dismiss callback,
        // which lets the queue match the event, the provider and the dialog.
        return UpdateDialog.TAG;
    }

    /**
     * The inner request chain is subscribed here without keeping its Disposable, and its outcome
     * reaches subscribers only through the emitter callbacks below.
     */
    private void checkUpdate(ObservableEmitter<DialogEvent> emitter) throws Exception {
        AppApiHelper.instance()
                .checkAppUpdate()
                .subscribeOn(AppSchedulers.network())
                .map(new Function<EvderenResponse<UpdateInfo>, DialogEvent>() {
                    @Override
                    public DialogEvent apply(EvderenResponse<UpdateInfo> response) throws Exception {
                        // An unsuccessful response becomes a DialogEvent with no tag, payload or
                        // success flag set here.
                        if (!response.isSuccessful()) {
                            return new DialogEvent();
                        }
                        final UpdateInfo updateInfo = response.getData();
                        final String message = "updateInfo -> " + updateInfo;
                        if (updateInfo == null) {
                            return new DialogEvent();
                        }
                        final int clientVersionCode = DeviceInfo.getVersionCode();
                        // Example: server code 42 and installed code 41 go on to the checks, while
                        // equal codes 41 and 41 fall through to a bare event.
                        if (updateInfo.clientVersionCode > clientVersionCode) {
                            // Forced updates skip the daily check and do not write the timestamp,
                            // so they are offered on every check.
                            if (updateInfo.forceUpdate) {
                                return buildResult(updateInfo);
                            } else if (!isDismissedRecently()) {
                                // optional updates are offered at most once per day
                                recordDismissTime();
                                return buildResult(updateInfo);
                            }
                        }
                        return new DialogEvent();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        emitter.onComplete();
                    }
                })
                .doOnNext(new Consumer<DialogEvent>() {
                    @Override
                    public void accept(DialogEvent dialogEvent) throws Exception {
                        // Completing right after the single onNext ends the outer stream with
                        // exactly one event.
                        emitter.onNext(dialogEvent);
                        emitter.onComplete();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are turned into a bare event plus completion, so subscribers
                        // never receive onError from the network call.
                        emitter.onNext(new DialogEvent());
                        emitter.onComplete();
                    }
                })
                .subscribe();
    }

    /**
     * Stores the wall-clock time at which an optional update was offered, under the key that
     * isDismissedRecently reads.
     */
    private void recordDismissTime() {
        PrefsUtil.putLong("eagle_SharedPreferences_file", "lastNorUpDlgDisTime", System.currentTimeMillis());
    }

    private boolean isDismissedRecently() {
        final long current = System.currentTimeMillis();
        // A missing key reads as 0, so a first run compares the current time against the epoch.
        final long lastDismissTime = PrefsUtil.getLong2("eagle_SharedPreferences_file", "lastNorUpDlgDisTime", 0L);
        return TimeUtils.isSameDay(current, lastDismissTime);
    }

    private DialogEvent buildResult(UpdateInfo info) {
        DialogEvent eventResult = new DialogEvent();
        // Filling the tag, payload and success flag makes this event the one createDialog can turn
        // into an UpdateDialog.
        eventResult.tag = getTag();
        eventResult.payload = info;
        eventResult.success = true;
        return eventResult;
    }
}
