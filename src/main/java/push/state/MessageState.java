/*
 * Source-only annotation declaring message state constants as the strings "0" through "3", not
 * integers.
 */
package push.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageState {
    String MESSAGE_STATE_0 = "0";
    String MESSAGE_STATE_1 = "1";
    String MESSAGE_STATE_2 = "2";
    String MESSAGE_STATE_3 = "3";
}
