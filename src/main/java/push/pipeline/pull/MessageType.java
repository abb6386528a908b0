/*
 * Source-only int codes for messageType; PullMessageFactory routes only TYPE_EIGHT and TYPE_NINE
 * to its pull handler.
 */
package push.pipeline.pull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageType {

  int TYPE_ZERO = 0;

  @Deprecated int TYPE_ONE = 1;

  @Deprecated int TYPE_TWO = 2;

  int TYPE_THREE = 3;

  int TYPE_FOUR = 4;

  int TYPE_FIVE = 5;

  int TYPE_SIX = 6;

  @Deprecated
  int TYPE_SEVEN = 7;

  int TYPE_EIGHT = 8;

  int TYPE_NINE = 9;
}
