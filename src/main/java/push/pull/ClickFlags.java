/*
 * Source-only annotation whose body supplies two click flag constants, 1 and 2.
 */
package push.pull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ClickFlags {
    int CLICK_1 = 1;
    int CLICK_2 = 2;
}
