/*
 * Collects events from several providers and shows at most one of their dialogs at a time.
 * subscribe2 concatenates the providers' observables, so each one is subscribed only after the
 * previous one completes. Successful events go to dispatchEvent, which finds the provider by tag
 * and asks it for a dialog. If nothing is showing, the dialog is shown at once; otherwise it waits
 * until a dismissal callback clears the shown list and brings up the oldest pending one. Build
 * with a fragment manager, call subscribe2, and call release at the end.
 */
package app.ui.dialog.queue;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.lazy.SourceDialogFragment;
import app.rx.AppSchedulers;
import app.util2.ValidationUtil;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the dialogs of its providers one after another.
 */
public class DialogQueue implements DialogQueueListener {

  /**
   * Holds the dialog on screen; dispatchEvent adds only when it is empty, and clearShown empties
   * it before the next one is added.
   */
  private List<SourceDialogFragment> shownDialogs = new ArrayList<>();

  /**
   * Dialogs waiting in arrival order; the head is shown first.
   */
  private List<SourceDialogFragment> pendingDialogs = new ArrayList<>();

  private Disposable disposable;

  private List<DialogProvider> providers;

  /**
   * Weak, so the queue does not keep the fragment manager alive; once it is cleared, showDialog no
   * longer shows anything.
   */
  private WeakReference<FragmentManager> fragmentManagerRef;

  private boolean noneShown() {
    return shownDialogs.size() == 0;
  }

  /**
   * Skips null providers and null observables; when none remain, it returns an empty array and
   * subscribe2 then does nothing.
   */
  private Observable<DialogEvent>[] createObservables(List<DialogProvider> providers) {
    if (ValidationUtil.isCollectionNotEmpty(providers)) {
      List<Observable<DialogEvent>> observables = new ArrayList<>();

      for (DialogProvider provider : providers) {
        if (provider != null) {
          Observable<DialogEvent> observable = provider.observe();
          if (observable != null) {
            observables.add(observable);
          }
        }
      }
      if (ValidationUtil.isCollectionNotEmpty(observables)) {
        Observable<DialogEvent>[] array = new Observable[observables.size()];
        observables.toArray(array);
        return array;
      }
    }

    return new Observable[0];
  }

  private static void postEvent(DialogQueue dialogQueue, DialogEvent dialogEvent) {
    dialogQueue.dispatchEvent(dialogEvent);
  }

  /**
   * Returns the first provider whose tag equals the event tag, or null for an empty tag or no
   * providers; with duplicate tags, later providers are never picked.
   */
  private DialogProvider findProvider(String tag) {
    if (!ValidationUtil.isCollectionNotEmpty(providers) || TextUtils.isEmpty(tag)) {
      return null;
    }

    for (DialogProvider provider : providers) {
      if (tag.equals(provider.getTag())) {
        return provider;
      }
    }
    return null;
  }

  private FragmentManager getFragmentManager() {
    return fragmentManagerRef != null ? fragmentManagerRef.get() : null;
  }

  private void init(Builder builder) {
    providers = builder.getProviders(builder);
    fragmentManagerRef = new WeakReference<>(builder.getFragmentManager(builder));
  }

  private boolean hasFragmentManager() {
    return fragmentManagerRef != null && fragmentManagerRef.get() != null;
  }

  private DialogQueue(Builder builder) {
    init(builder);
  }

  /**
   * Synchronized with the dismiss path so that checking the shown list and adding to it happen
   * together.
   */
  private synchronized void dispatchEvent(DialogEvent event) {
    DialogProvider provider = findProvider(event.tag);
    if (provider == null) {
      return;
    }

    SourceDialogFragment dialog = provider.createDialog(event.payload, this);
    if (dialog != null) {
      // Example: events for A and then B arrive; A is shown, B goes to pending and appears once A
      // reports its dismissal.
      if (noneShown()) {
        shownDialogs.add(dialog);
        showDialog(dialog, provider.getTag());
      } else {
        pendingDialogs.add(dialog);
      }
    }
  }

  private synchronized void dismissAndShowNext(String tag) {
    // Remove the last shown dialog, which has been dismissed.
    clearShown(tag);

    // Show the next dialog in the pending list with the provided tag.
    showNextPending(tag);
  }

  private synchronized void clearShown(String tag) {
    if (ValidationUtil.isCollectionNotEmpty(shownDialogs)) {
        shownDialogs.clear();
    }
  }

  private void showDialog(SourceDialogFragment dialog, String tag) {
    if (dialog != null && hasFragmentManager()) {
      dialog.show(getFragmentManager(), tag);
    }
  }

  /**
   * Moves the head of the pending list into the shown list before showing it, then removes it from
   * pending.
   */
  private synchronized void showNextPending(String tag) {
    if (ValidationUtil.isCollectionNotEmpty(pendingDialogs)) {
      SourceDialogFragment dialog = pendingDialogs.get(0);
      shownDialogs.add(dialog);
      showDialog(dialog, tag);
      pendingDialogs.remove(0);
    }
  }

  @Override public void onDialogDismissed(String tag) {
    dismissAndShowNext(tag);
  }

  /**
   * Disposes the subscription first so no new events arrive, then empties the lists; dialogs
   * already on screen are not dismissed here.
   */
  public void release() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }

    if (ValidationUtil.isCollectionNotEmpty(providers)) {
      providers.clear();
    }
    if (ValidationUtil.isCollectionNotEmpty(shownDialogs)) {
      shownDialogs.clear();
    }
    if (ValidationUtil.isCollectionNotEmpty(pendingDialogs)) {
      pendingDialogs.clear();
    }
  }

  /**
   * concatArrayDelayError subscribes to the sources one by one and holds any error until all have
   * finished; events are handled on AppSchedulers.observeScheduler().
   */
  public void subscribe2() {
    Observable<DialogEvent>[] sources = createObservables(providers);
    if (sources.length > 0) {
      disposable = Observable.concatArrayDelayError(sources).observeOn(AppSchedulers.observeScheduler())
          .subscribe(new Consumer<DialogEvent>() {

            @Override public void accept(DialogEvent dialogEvent) throws Exception {
              // Events with success false, such as a provider's failure event, are dropped here.
              if (dialogEvent != null && dialogEvent.success) {
                DialogQueue.postEvent(DialogQueue.this, dialogEvent);
              }
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {

            }
          });
    }
  }

  /**
   * build passes this builder to the constructor, which reads the fragment manager and providers
   * through the static getters.
   */
  public static class Builder {

    private FragmentManager fragmentManager;

    private List<DialogProvider> providers = new ArrayList<>();

    public Builder setFragmentManager(@NonNull FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
      return this;
    }

    /**
     * Null providers are ignored; the order of the calls sets the order in which providers are
     * subscribed.
     */
    public Builder addProvider(@NonNull DialogProvider provider) {
      if (provider != null) {
        providers.add(provider);
      }
      return this;
    }

    public DialogQueue build() {
      return new DialogQueue(this);
    }

    private static FragmentManager getFragmentManager(Builder that) {
      return that.fragmentManager;
    }

    private static List getProviders(Builder that) {
      return that.providers;
    }
  }

}
