/*
 * Provides the user-preference selection dialog for a dialog queue. observe() emits a single
 * DialogEvent. If the stored shown flag is set, it emits a failed event at once. Otherwise it
 * loads the account's preferences on the io scheduler and emits a successful event carrying them.
 * createDialog returns the dialog only when the favored regions or favored Xos are missing or
 * empty, and it sets the shown flag at that moment, so later observe calls short-circuit without a
 * network request.
 */
package app.userpref.dialog;

import com.torsalio.video.app.preference.UserPreferenceDialogFragment;
import com.torsalio.video.entities.UserPreferences;

import app.account.AccountFactory;
import app.account.common.AccountRepository;
import app.lazy.SourceDialogFragment;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.ui.dialog.queue.DialogEvent;
import app.ui.dialog.queue.DialogProvider;
import app.ui.dialog.queue.DialogQueueListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class UserPreferenceProvider implements DialogProvider {

    @Override
    public String getTag() {
        return "UserPreferenceDialogFragment";
    }

    @Override
    public SourceDialogFragment createDialog(Object o, DialogQueueListener dismissListener) {
        if (o instanceof UserPreferences) {
            UserPreferences data = (UserPreferences) o;
            // Either list being null or empty is enough: regions [a] with empty Xos still shows
            // the dialog.
            if (data.getFavorRegions() == null || data.getFavorRegions().size() == 0
                    || data.getFavorXos() == null || data.getFavorXos().size() == 0) {
                // The flag is written when the dialog is created, before it is displayed, so it
                // counts as shown even if display never happens.
                PrefsUtil.putBoolean("eagle_SharedPreferences_file", "account_preference_select_show_key", true);
                UserPreferenceDialogFragment dialogFragment = UserPreferenceDialogFragment.newInstance(true);
                dialogFragment.setDismissListener(dismissListener);
                return dialogFragment;
            }
        }
        return null;
    }

    @Override
    public Observable<DialogEvent> observe() {
        return Observable.create(this::checkPreferences);
    }

    private void checkPreferences(ObservableEmitter<DialogEvent> emitter) throws Exception {

        // Defaults to false, so a fresh install goes to the repository.
        final boolean shown = PrefsUtil.getBoolean2("eagle_SharedPreferences_file", "account_preference_select_show_key", false);
        if (shown) {
            emitter.onNext(createResult(false));
            emitter.onComplete();
        } else {
            AccountRepository accountRepositoryV2 = AccountFactory.createRepository();
            accountRepositoryV2.getUserPreference2()
                    .subscribeOn(AppSchedulers.io())
                    .subscribe(new Observer<UserPreferences>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull UserPreferences userPreferences) {
                            // The payload lets createDialog run its instanceof UserPreferences
                            // check and decide on the lists.
                            DialogEvent result = createResult(true);
                            result.payload = userPreferences;
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // An error still yields success, but with a null payload, which fails
                            // createDialog's instanceof check, so no dialog is made.
                            emitter.onNext(createResult(true));
                            emitter.onComplete();
                        }

                        @Override
                        public void onComplete() {
                            // If the source completes without an item, this ends the outer stream
                            // with no event. After onNext has already completed it, the emitter
                            // ignores this second call.
                            emitter.onComplete();
                        }
                    });
        }

    }

    /**
     * The tag ties the event back to this provider, and callers set any payload afterwards.
     */
    private DialogEvent createResult(boolean success) {
        DialogEvent dialogEvent = new DialogEvent();
        dialogEvent.tag = getTag();
        dialogEvent.success = success;
        return dialogEvent;
    }
}
