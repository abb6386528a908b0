package notice.feed;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.functions.Consumer;

/**
 * A singleton implementation of Consumer that ignores a JSONArray result.
 */
public final class ReportResultConsumer implements Consumer<JSONArray> {
  /**
   * The singleton instance of ReportResultConsumer.
   */
  public static final ReportResultConsumer INSTANCE = new ReportResultConsumer();

  /**
   * Accepts a JSONArray result and does nothing with it.
   *
   * @param ignored The JSONArray to be consumed.
   */
  @Override
  public final void accept(JSONArray ignored) {
    // Ignore the result
  }
}
