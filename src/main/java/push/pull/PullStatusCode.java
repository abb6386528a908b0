/*
 * Source-only annotation declaring pull status integers 0 to 2; the DAO's pending query selects
 * status 0.
 */
package push.pull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PullStatusCode {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
}
