/*
 * Integer action codes one to eight; toStatParamsForAction stores one as the detailType statistic.
 */
package app.news.params;

public @interface ActionType {
    int ACTION_TYPE_1 = 1;

    int ACTION_TYPE_2 = 2;
    int ACTION_TYPE_3 = 3;
    int ACTION_TYPE_4 = 4;

    int ACTION_TYPE_5 = 5;

    @Deprecated
    int ACTION_TYPE_6 = 6;

    int ACTION_TYPE_7 = 7;

    int ACTION_TYPE_8 = 8;
}
