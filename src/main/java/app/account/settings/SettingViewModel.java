/*
 * Wraps AccountRepository for the settings screen: account reads, login state and the status
 * LiveData all delegate straight to the repository. The nested factory exists because the default
 * provider cannot supply a repository argument. Item 3 is the one index used both by
 * refreshAccount, which marks it read, and by getStatusLiveData, which exposes it; the
 * event-logging methods end in an empty body.
 */
package app.account.settings;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;

import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.account.data.model.PageReplyCount;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SettingViewModel extends AndroidViewModel {

  private static final String TAG = "SettingViewModel";

  private AccountRepository repository;

  private CompositeDisposable disposables = new CompositeDisposable();

  private MutableLiveData<String> messageLiveData = new MutableLiveData<>();

  public SettingViewModel(@NonNull Application application,
      AccountRepository repository) {
    super(application);
    this.repository = repository;
  }

  /**
   * Does not reload the account; it only asks the repository to mark item 3 read.
   */
  public void refreshAccount() {
    this.repository.markInterestRead(3);
  }

  /**
   * Only resets the repository's interest flags; nothing else is cleared here.
   */
  public void logout() {
    this.repository.resetInterestFlags();
  }

  public Account2 getAccount() {
    return repository.getAccount();
  }

  public boolean isLoggedIn() {
    return repository.isLoggedIn();
  }

  public LiveData<PageReplyCount> getStatusLiveData() {
    return repository.getInterestItem(3);
  }

  /**
   * Returns null when logged out, when the repository has no account, or when the account has no
   * profile; otherwise it returns the profile's list, which may itself be null.
   */
  public List<ThirdAccountInfo> getThirdAccounts() {

    if (!isLoggedIn()) {
      return null;
    }
    Account2 account = repository.getAccount();
    if (account != null && account.profile != null) {
      return account.profile.thirdAccountInfos;
    }
    return null;
  }

  public MutableLiveData<String> getMessageLiveData() {
    return messageLiveData;
  }

  public void logOutWithTrack() {
    logEvent("settings_log_out");
  }

  public void logEvent(String event) {
    logEventWithBundle(event, null);
  }

  public void logEventWithBundle(String event, Bundle params) {
    // event tracking does nothing here
    if (TextUtils.isEmpty(event)) {
    }
  }

  public Observable<Account2> getAccountObservable() {
    return repository.fetchUserInfo();
  }

  @Override
  public void onCleared() {
    super.onCleared();
    disposables.clear();
  }

  public static class SettingViewModelFactory
      implements ViewModelProvider.Factory {

    private Application application;

    private AccountRepository repository;

    public SettingViewModelFactory(@NonNull Application application,
        AccountRepository repository) {
      this.application = application;
      this.repository = repository;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(
          @NonNull Class<T> modelClass) {
      // modelClass is not checked: a SettingViewModel is always built from the stored application
      // and repository and cast to T.
      return (T) new SettingViewModel(this.application, this.repository);
    }
  }
}
