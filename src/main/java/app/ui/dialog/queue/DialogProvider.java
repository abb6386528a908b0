/*
 * Source of queue events plus the factory for the dialog whose tag they carry.
 */
package app.ui.dialog.queue;

import app.lazy.SourceDialogFragment;

import io.reactivex.Observable;

public interface DialogProvider {

  Observable<DialogEvent> observe();

  SourceDialogFragment createDialog(Object payload, DialogQueueListener listener);

  String getTag();

}
