/*
 * Reads and saves the user's region preferences for UserPreferenceDialogFragment.
 * getCachedPreferences and getHeaderUrl read the in-memory account synchronously. loadPreferences
 * fetches from the repository on a background scheduler and publishes to LiveData on the main
 * thread. savePreferences stores locally when offline, or sends to the server and posts start,
 * success or failure events on EventBus. As a lifecycle observer, it disposes the pending load in
 * onDestroy.
 */
package com.torsalio.video.app.preference;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsalio.video.entities.UserPreferences;
import com.velvirio.kernel.network.response.EvderenResponse;

import com.alibaba.fastjson.JSONObject;
import video.event.PreferenceSaveFailedEvent;
import video.event.PreferenceSaveSuccessEvent;
import video.event.PreferenceSaveStartEvent;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.UserProfile;
import app.account.common.AccountRepository;
import app.util2.NetworkUtil;
import app.rx.AppSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class UserPreferenceViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    /**
     * Written only by loadPreferences, on the main thread.
     */
    private MutableLiveData<UserPreferences> preferencesLiveData;

    /**
     * Tracks only the load subscription; saves are not tracked.
     */
    private Disposable disposable;

    private AccountRepository accountManager;

    public UserPreferenceViewModel(@NonNull Application application) {
        super(application);
        preferencesLiveData = new MutableLiveData<>();
        accountManager = AccountFactory.createRepository();
    }

    /**
     * Returns null when there is no account or no profile, and checkFavorRegions ignores null.
     */
    public UserPreferences getCachedPreferences() {
        Account2 account = accountManager.getAccount();

        if (account == null) {
            return null;
        }

        UserProfile userProfile = account.profile;

        if (userProfile == null) {
            return null;
        }

        return userProfile.userPreferences;
    }

    public String getHeaderUrl() {
        Account2 account = accountManager.getAccount();

        if (account == null) {
            return null;
        }

        UserProfile userProfile = account.profile;

        if (userProfile == null) {
            return null;
        }

        return userProfile.headPortrait;
    }

    public void loadPreferences() {
        // A previous load is disposed, so only the latest request can write to the LiveData.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = accountManager.getUserPreference2()
                .subscribeOn(AppSchedulers.background())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<UserPreferences>() {
                    @Override
                    public void accept(UserPreferences userPreferences) throws Exception {
                        // setValue needs the main thread, which observeOn(mainThread) provides.
                        preferencesLiveData.setValue(userPreferences);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public MutableLiveData<UserPreferences> getPreferencesData() {
        return preferencesLiveData;
    }

    /**
     * The subscription is not kept, so onDestroy cannot cancel a save in progress.
     */
    @SuppressLint("CheckResult")
    public void savePreferences(UserPreferences preferences) {
        // Offline, preferences are stored locally and no EventBus event is posted at all.
        if (!NetworkUtil.isNetworkConnected()) {
            accountManager.saveSelectedPreference(preferences);
            return;
        }

        EventBus.getDefault().post(new PreferenceSaveStartEvent());

        // Start time for keeping the success event at least DELAY_MS_LONG after the save began.
        final long startTime = System.currentTimeMillis();

        accountManager.saveUserPreference2(preferences).subscribeOn(AppSchedulers.background())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<EvderenResponse<JSONObject>>() {
                    @Override
                    public void accept(EvderenResponse<JSONObject> response) throws Exception {
                        long cost = System.currentTimeMillis() - startTime;
                        // A reply after 300 ms posts success after another 700 ms; a reply after
                        // 1200 ms posts it at once.
                        if (cost > UserPreferenceDialogFragment.DELAY_MS_LONG) {
                            EventBus.getDefault().post(new PreferenceSaveSuccessEvent());
                        } else {
                            // This Handler is created on the main thread, because observeOn moved
                            // the callback there, so the delayed post also runs there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new PreferenceSaveSuccessEvent());
                                }
                            }, UserPreferenceDialogFragment.DELAY_MS_LONG - cost);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure is posted immediately, without the minimum delay that success
                        // gets.
                        EventBus.getDefault().post(new PreferenceSaveFailedEvent());
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only the load is disposed here; a save already sent still completes and posts its
        // events.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
