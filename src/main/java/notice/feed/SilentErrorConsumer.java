package notice.feed;

import io.reactivex.functions.Consumer;

/**
 * A singleton implementation of Consumer that silently ignores errors.
 */
public final class SilentErrorConsumer implements Consumer<Throwable> {
  /**
   * The singleton instance of SilentErrorConsumer.
   */
  public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

  /**
   * Accepts a Throwable error and does nothing with it.
   *
   * @param throwable The Throwable to be consumed.
   */
  @Override
  public final void accept(Throwable throwable) {
    // Ignore errors
  }
}
