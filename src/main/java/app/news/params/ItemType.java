/*
 * Source-only annotation of integer item type codes: -1, 1 through 11, and 23. The set has gaps,
 * so a numeric range alone does not describe the valid values.
 */
package app.news.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemType {
    int ITEM_TYPE_MINUS_ONE = -1;
    int ITEM_TYPE_1 = 1;
    int ITEM_TYPE_2 = 2;
    int ITEM_TYPE_3 = 3;
    int ITEM_TYPE_4 = 4;
    int ITEM_TYPE_5 = 5;
    int ITEM_TYPE_6 = 6;
    int ITEM_TYPE_7 = 7;
    int ITEM_TYPE_8 = 8;
    int ITEM_TYPE_9 = 9;
    int ITEM_TYPE_10 = 10;
    int ITEM_TYPE_11 = 11;
    int ITEM_TYPE_23 = 23;
}
