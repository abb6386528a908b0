package push.notify.handler;

import c.b.j0;

import g.b.b0;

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
  boolean accepts(@j0 T notificationMessage);
  
  /**
   * Is allowed boolean.
   *
   * @param notificationMessage the notification message
   * @return the boolean
   */
  boolean isAllowed(@j0 T notificationMessage);
  
  /**
   * Show.
   *
   * @param notificationMessage the notification message
   */
  @j0
  b0<Boolean> show(@j0 T notificationMessage);
}
