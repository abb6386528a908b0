package app.account.comment.ui;

import f.b.a.b_2;

import g.b.x0.Consumer;

/**
 * Discards every value and keeps no state, so one shared instance serves all callers.
 */
public final class NoOpConsumer implements Consumer<b_2> {
  /**
   * Shared instance of the no-op consumer.
   */
  public static final NoOpConsumer instance = new NoOpConsumer();

  /**
   * Accepts an item and does nothing with it.
   *
   * @param val the item to be ignored
   */
  @Override
  public void accept(b_2 val) {
    // no-op
  }
}
