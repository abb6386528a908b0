/*
 * Callback a queued dialog uses to tell the queue it was dismissed.
 */
package app.ui.dialog.queue;

public interface DialogQueueListener {

  void onDialogDismissed(String tag);

}
