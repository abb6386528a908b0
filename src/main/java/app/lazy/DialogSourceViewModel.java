/*
 * Groups a SourceBean, an activity-event lifecycle provider and a CompositeDisposable for one
 * screen, all set once in the constructor. onCleared disposes whatever subscriptions were added to
 * disposables.
 */
package app.lazy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.trace.source.SourceBean;

public class DialogSourceViewModel extends AndroidViewModel {

  @NonNull
  public final com.trello.rxlifecycle3.LifecycleProvider<com.trello.rxlifecycle3.android.ActivityEvent> uiState;

  @NonNull
  public final SourceBean sourceBean;

  public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public DialogSourceViewModel(@NonNull Application application, @NonNull SourceBean sourceBean, @NonNull com.trello.rxlifecycle3.LifecycleProvider<com.trello.rxlifecycle3.android.ActivityEvent> uiState) {
    super(application);
    this.sourceBean = sourceBean;
    this.uiState = uiState;
  }

  @Override public void onCleared() {
    super.onCleared();
    // CompositeDisposable.clear disposes the current members but leaves the container usable,
    // unlike dispose.
    disposables.clear();
  }

}
