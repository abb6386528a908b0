/*
 * Wraps an outcome as a success flag plus either data or a message. The two factories set
 * whichever of them is unused to null.
 */
package app.account.data.model;

public class DataResult<T> {

  public T data;

  public String message;

  public boolean succeeded;

  public DataResult(boolean succeeded, T data, String message) {
    this.succeeded = succeeded;
    this.message = message;
    this.data = data;
  }

  public static <T> DataResult<T> failure(String message) {
    return new DataResult<>(false, null, message);
  }

  public static <T> DataResult<T> success(T data) {
    return new DataResult<>(true, data, null);
  }

}
