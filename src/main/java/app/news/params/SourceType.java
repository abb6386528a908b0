/*
 * Source-only annotation naming six integer source type codes, zero through five.
 */
package app.news.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {

    int SOURCE_TYPE_0 = 0;

    int SOURCE_TYPE_1 = 1;

    int SOURCE_TYPE_2 = 2;

    int SOURCE_TYPE_3 = 3;

    int SOURCE_TYPE_4 = 4;

    int SOURCE_TYPE_5 = 5;
}
