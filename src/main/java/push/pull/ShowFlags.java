/*
 * Source-only annotation declaring show flag constants 0 and 1.
 */
package push.pull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShowFlags {
    int SHOW_0 = 0;
    int SHOW_1 = 1;
}
