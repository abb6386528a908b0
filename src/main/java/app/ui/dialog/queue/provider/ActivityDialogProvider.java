/*
 * Feeds the dialog queue at most one activity popup event per subscription. observe wraps the
 * repository fetch: the first item becomes a successful event with this provider's tag, and the
 * outer stream completes right after it. A failed fetch instead emits a blank, unsuccessful event
 * and completes, so the queue moves on to the next provider. createDialog turns an ActivityItem
 * payload into a popup that reports its dismissal back to the queue.
 */
package app.ui.dialog.queue.provider;

import app.activity.data.model.ActivityItem;
import app.activity.popup.ActivityDialogFragment;
import app.activity.popup.ActivityRepositoryFactory;
import app.lazy.SourceDialogFragment;
import app.trace.source.SourceBean;
import app.ui.dialog.queue.DialogEvent;
import app.ui.dialog.queue.DialogProvider;
import app.ui.dialog.queue.DialogQueueListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ActivityDialogProvider implements DialogProvider {

  /**
   * Passed to fetchActivity on every subscription.
   */
  public boolean cacheable;

  private SourceBean source;

  public ActivityDialogProvider(boolean cacheable, SourceBean source) {
    this.cacheable = cacheable;
    this.source = source;
  }

  @Override public SourceDialogFragment createDialog(Object payload, DialogQueueListener listener) {
    SourceDialogFragment dialog = null;
    // Any other payload type, including null, gives no dialog, and the queue then skips the event.
    if (payload instanceof ActivityItem) {
      // Back and outside touches cannot close the popup; the queue is its dismiss callback, so
      // closing it brings up the next pending dialog.
      dialog = new ActivityDialogFragment.Builder().setActivityData((ActivityItem) payload)
              .setSourceTracker(source)
              .setDismissCallback(listener)
              .setCanceledOnTouchOutside(false)
              .setCancelable(false).build();
    }
    return dialog;
  }

  @Override public Observable<DialogEvent> observe() {
    return Observable.create(new ObservableOnSubscribe<DialogEvent>() {
      @Override public void subscribe(ObservableEmitter<DialogEvent> emitter) throws Exception {
        ActivityRepositoryFactory.create().fetchActivity(cacheable).map(new Function<ActivityItem, DialogEvent>() {
          @Override public DialogEvent apply(ActivityItem activityItem) throws Exception {
            DialogEvent event = new DialogEvent();
            event.tag = getTag();
            event.payload = activityItem;
            event.success = true;
            return event;
          }
        }).doOnComplete(new Action() {
          @Override public void run() throws Exception {
            emitter.onComplete();
          }
        }).doOnNext(new Consumer<DialogEvent>() {
          @Override public void accept(DialogEvent dialogEvent) throws Exception {
            emitter.onNext(dialogEvent);
            // Completing after the first item makes the outer stream emit one event at most, which
            // lets the concatenation go on to the next provider.
            emitter.onComplete();
          }
        }).doOnError(new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            // A new DialogEvent has success false, so the queue drops it, while the completion
            // still lets the concatenation continue.
            emitter.onNext(new DialogEvent());
            emitter.onComplete();
          }
        }).subscribe();

      }
    });
  }

  @Override public String getTag() {
    return "ActivityDialogFragment";
  }
}
