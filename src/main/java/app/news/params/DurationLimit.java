/*
 * Source-only annotation grouping three long duration-limit constants: 3, 5 and 10.
 */
package app.news.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DurationLimit {

    long DURATION_LIMIT_5 = 5;
    long DURATION_LIMIT_10 = 10;
    long DURATION_LIMIT_3 = 3;
}
