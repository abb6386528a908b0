/*
 * Source-only int codes for notification kinds; NotificationFactory registers handlers under
 * KIND_SIX and KIND_SEVEN only.
 */
package push.notify.handler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationType {

  int KIND_ZERO = 0;

  int KIND_ONE = 1;

  int KIND_TWO = 2;

  int KIND_THREE = 3;

  int KIND_FOUR = 4;

  int KIND_FIVE = 5;

  int KIND_SIX = 6;
  
  int KIND_SEVEN = 7;
}
