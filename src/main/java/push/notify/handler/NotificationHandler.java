package push.notify.handler;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import push.notify.model.NotificationModel;

/**
 * The interface Notification handler.
 *
 * @param <T> the type parameter
 */
public interface NotificationHandler<T extends NotificationModel> {
  
  /**
   * Accepts boolean.
   *
   * @param notificationMessage the notification message
   * @return the boolean
   */
  boolean accepts(@NonNull T notificationMessage);
  
  /**
   * Is allowed boolean.
   *
   * @param notificationMessage the notification message
   * @return the boolean
   */
  boolean isAllowed(@NonNull T notificationMessage);
  
  /**
   * Show.
   *
   * @param notificationMessage the notification message
   */
  @NonNull
  Observable<Boolean> show(@NonNull T notificationMessage);
}
