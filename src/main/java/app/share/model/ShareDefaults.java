/*
 * Shared sentinels for ids and indexes, with -1 meaning invalid and 0 the zero value.
 */
package app.share.model;

public class ShareDefaults {
    public static final int INVALID_ID = -1;
    public static final int ZERO_ID = 0;

    public static final int INVALID_INDEX = -1;
    public static final int ZERO_INDEX = 0;
}
