/*
 * Event kinds, each carrying a text name and an integer code, with a lookup from either one back
 * to the constant. The ordinary events use codes 1 to 8, then FILL has 99 and DEFAULT 100. DEFAULT
 * is also what both lookups return for anything unmatched.
 */
package app.ad.type;

public enum EventType {

    BACKEND_ALIVE("backend_alive", 1),

    APP_START("app_start", 2),

    FEED_REFRESH("news_feed_refresh", 3),

    DETAIL_IMP("detail_imp", 4),

    VIDEO_DARK_REFRESH("video_dark_refresh", 5),

    VIDEO_TAB_IMP("video_tab_imp", 6),

    VIDEO_TAB_REFRESH("video_tab_refresh", 7),

    SD_DRIVE_IMP("sd_drive_imp", 8),

    FILL("fill", 99),

    DEFAULT("default", 100);

    private final String name;

    /**
     * Not the ordinal: BACKEND_ALIVE has ordinal 0 but code 1.
     */
    private final int code;

    EventType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Linear search by code: fromCode(3) gives FEED_REFRESH, while 0, 9 or any other unlisted code
     * gives DEFAULT, and so does 100.
     */
    public static EventType fromCode(int code) {
        if (BACKEND_ALIVE.code == code) {
            return BACKEND_ALIVE;
        } else if (APP_START.code == code) {
            return APP_START;
        } else if (FEED_REFRESH.code == code) {
            return FEED_REFRESH;
        } else if (DETAIL_IMP.code == code) {
            return DETAIL_IMP;
        } else if (VIDEO_DARK_REFRESH.code == code) {
            return VIDEO_DARK_REFRESH;
        } else if (VIDEO_TAB_IMP.code == code) {
            return VIDEO_TAB_IMP;
        } else if (VIDEO_TAB_REFRESH.code == code) {
            return VIDEO_TAB_REFRESH;
        } else if (SD_DRIVE_IMP.code == code) {
            return SD_DRIVE_IMP;
        } else if (FILL.code == code) {
            return FILL;
        } else {
            return DEFAULT;
        }
    }

    /**
     * Exact, case-sensitive name match, so "App_Start" or null gives DEFAULT. The order of the
     * checks has no effect because every name is distinct.
     */
    public static EventType fromName(String name) {
        if (BACKEND_ALIVE.name.equals(name)) {
            return BACKEND_ALIVE;
        } else if (APP_START.name.equals(name)) {
            return APP_START;
        } else if (FEED_REFRESH.name.equals(name)) {
            return FEED_REFRESH;
        } else if (DETAIL_IMP.name.equals(name)) {
            return DETAIL_IMP;
        } else if (VIDEO_DARK_REFRESH.name.equals(name)) {
            return VIDEO_DARK_REFRESH;
        } else if (VIDEO_TAB_IMP.name.equals(name)) {
            return VIDEO_TAB_IMP;
        } else if (VIDEO_TAB_REFRESH.name.equals(name)) {
            return VIDEO_TAB_REFRESH;
        } else if (FILL.name.equals(name)) {
            return FILL;
        } else if (SD_DRIVE_IMP.name.equals(name)) {
            return SD_DRIVE_IMP;
        } else {
            return DEFAULT;
        }
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
