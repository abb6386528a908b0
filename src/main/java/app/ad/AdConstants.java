/*
 * Shared constants for the ad module: a log tag prefix, cache directory and splash metadata key
 * names, plus millisecond durations, where SIX_HOURS_MS works out to 21,600,000.
 */
package app.ad;

public class AdConstants {

    public static final String TAG_PREFIX = "ad@";

    /**
     * 2秒
     */
    public static final long RETRY_DELAY_MS = 2000;

    /**
     * 1小时
     */
    public static final long ONE_HOUR_MS = 1000L * 60 * 60;

    /**
     * 6小时
     */
    public static final long SIX_HOURS_MS = ONE_HOUR_MS * 6;

    public static final String CACHE_DIR = "ad_cache";

    public static final String SPLASH_META_KEY = "splash_meta";

    /**
     * 加载广告的默认等待时间（5秒）
     */
    public static final long REQUEST_TIMEOUT_MS = 5000;

}
