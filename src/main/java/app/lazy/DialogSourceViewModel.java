package app.lazy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.trace.source.SourceBean;

/**
 * Holds a dialog's SourceBean and UI state; subscriptions in disposables end in onCleared.
 */
public class DialogSourceViewModel extends AndroidViewModel {

  @NonNull
  public final f.r.a.b_2<f.r.a.e.a_2> uiState;

  @NonNull
  public final SourceBean sourceBean;

  public final g.b.u0.b_2 disposables = new g.b.u0.b_2();

  public DialogSourceViewModel(@NonNull Application application, @NonNull SourceBean sourceBean, @NonNull f.r.a.b_2<f.r.a.e.a_2> uiState) {
    super(application);
    this.sourceBean = sourceBean;
    this.uiState = uiState;
  }

  @Override public void onCleared() {
    super.onCleared();
    disposables.e();
  }

}
