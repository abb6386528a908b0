/*
 * Page and placement types, each with a text name and an integer code exposed through CodedItem.
 * AdMaterialLoader compares getName with placement strings to find the three offline paster pages.
 * It also passes a PageType to AdStatsReporter with each material load result.
 */
package app.ad.type;

public enum  PageType implements CodedItem {

    /**
     * Has code 0 and is the fallback of fromName; the codes then rise by one up to 15.
     */
    DEFAULT("default", 0),
    NEWS_FEED("feeds", 1),
    VIDEO_FEED("video", 2),
    SPLASH("splash", 3),
    DETAIL("detail", 4),
    RELATED("relate", 5),
    VIDEO_DARK("video_dark", 6),
    DETAIL_INSERT("detail_insert", 7),
    VIDEO_PASTER_FULL("video_paster_full", 8),
    VIDEO_PASTER_HALF("video_paster_half", 9),
    VIDEO_PASTER_BANNER("video_paster_banner", 10),
    VIDEO_PASTER_FULL_OFFLINE("video_paster_full_offline", 11),
    VIDEO_PASTER_HALF_OFFLINE("video_paster_half_offline", 12),
    VIDEO_PASTER_BANNER_OFFLINE("video_paster_banner_offline", 13),
    /**
     * These two names use mixed case while fromName matches exactly, so "meowsplash" gives
     * DEFAULT.
     */
    MEOW_SPLASH("MeowSplash", 14),
    MEOW_FEEDS("MeowFeeds", 15);

    private final String name;
    private final int code;

    PageType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Lookup by name only, case-sensitive; there is no lookup by code. Null or any unknown name,
     * "default" included, gives DEFAULT.
     */
    public static PageType fromName(String name) {
        if (NEWS_FEED.name.equals(name)) {
            return NEWS_FEED;
        } else if (VIDEO_FEED.name.equals(name)) {
            return VIDEO_FEED;
        } else if (DETAIL.name.equals(name)) {
            return DETAIL;
        } else if (SPLASH.name.equals(name)) {
            return SPLASH;
        } else if (RELATED.name.equals(name)) {
            return RELATED;
        } else if (VIDEO_DARK.name.equals(name)) {
            return VIDEO_DARK;
        } else if (DETAIL_INSERT.name.equals(name)) {
            return DETAIL_INSERT;
        } else if (VIDEO_PASTER_BANNER.name.equals(name)) {
            return VIDEO_PASTER_BANNER;
        } else if (VIDEO_PASTER_FULL.name.equals(name)) {
            return VIDEO_PASTER_FULL;
        } else if (VIDEO_PASTER_HALF.name.equals(name)) {
            return VIDEO_PASTER_HALF;
        } else if (VIDEO_PASTER_FULL_OFFLINE.name.equals(name)) {
            return VIDEO_PASTER_FULL_OFFLINE;
        } else if (VIDEO_PASTER_HALF_OFFLINE.name.equals(name)) {
            return VIDEO_PASTER_HALF_OFFLINE;
        } else if (VIDEO_PASTER_BANNER_OFFLINE.name.equals(name)) {
            return VIDEO_PASTER_BANNER_OFFLINE;
        } else if (MEOW_SPLASH.name.equals(name)) {
            return MEOW_SPLASH;
        } else if (MEOW_FEEDS.name.equals(name)) {
            return MEOW_FEEDS;
        } else {
            return DEFAULT;
        }
    }
}
