package app.account.comment.ui;

import io.reactivex.functions.Consumer;

/**
 * A consumer that ignores any errors passed to it.
 * 
 * This implementation provides a no-op handler for RxJava error callbacks.
 */
public final class ErrorIgnoringConsumer implements Consumer<Throwable> {
  /**
   * Shared instance of the error-ignoring consumer.
   */
  public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();
  
  /**
   * Handles the given error by doing nothing.
   * 
   * @param throwable The throwable that would be handled
   */
  @Override
  public void accept(Throwable throwable) {
    // Intentionally empty - we ignore all errors
  }
}
