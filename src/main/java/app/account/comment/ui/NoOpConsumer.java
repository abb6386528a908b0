package app.account.comment.ui;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.functions.Consumer;

/**
 * Discards every value and keeps no state, so one shared instance serves all callers.
 */
public final class NoOpConsumer implements Consumer<JSONArray> {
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
  public void accept(JSONArray val) {
    // no-op
  }
}
