/*
 * Result a provider emits; the queue only acts on successful events.
 */
package app.ui.dialog.queue;

public class DialogEvent {

  public boolean success;

  public String tag;

  public Object payload;
}
