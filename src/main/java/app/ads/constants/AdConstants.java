/*
 * Groups the ad module's fixed values: numeric limits and timeouts, string keys, event-name
 * pieces, placement identifiers and format codes, split into nested interfaces so callers write,
 * for example, AdConstants.AdEventNames.SPLASH_PAGE. Interface fields are implicitly public static
 * final, so each int, long and String here is a compile-time constant that the compiler inlines
 * into callers.
 */
package app.ads.constants;

public interface AdConstants {

    int PRIORITY_LEVEL = 4;
    /**
     * 3600000 ms is 60 × 60 × 1000, one hour.
     */
    long ONE_HOUR_MILLIS = 3600000L;
    int RETRY_LIMIT = 3;
    int BATCH_SIZE = 2;
    int ERROR_CODE_NO_FILL = 50009;
    int ERROR_CODE_TIMEOUT = 60023;
    /**
     * 30000 ms, thirty seconds.
     */
    int REQUEST_TIMEOUT_MILLIS = 30000;

    String AD_SYSTEM_PREFIX = "AdSystem@";
    String CONFIG_HASH = "APP_KEY_PLACEHOLDER_2";
    String APP_SIGNATURE_HASH = "APP_KEY_PLACEHOLDER_1";

    interface AdEventNames {
        String UNKNOWN_VALUE = "unknown";
        String FEED_FORYOU_PULL_DOWN = "news_feed_foryou_pull_down";
        String FEED_OTHER_PULL_DOWN = "news_feed_other_pull_down";
        String FEED_FORYOU_LOAD_MORE = "news_feed_foryou_load_more";
        String FEED_OTHER_LOAD_MORE = "news_feed_other_load_more";
        String NEWS_DETAIL_PAGE = "news_detail";
        String SPLASH_PAGE = "splash";

        interface AdEventSuffixes {
            String SUFFIX_AD_REQUEST = "_ad_request";
            String SUFFIX_AD_IMPRESSION = "_ad_imp";
            String SUFFIX_AD_FILL = "_ad_fill_in";
            String SUFFIX_AD_CLICK = "_ad_click";
        }

        interface AdEventKeys {
            String EVENT_NAME_KEY = "event_name";
        }
    }

    interface AdPlacementIds {
        String PLACEMENT_ID_1 = "2008149";
        String PLACEMENT_ID_2 = "2008150";
        String PLACEMENT_ID_3 = "2008151";
        String PLACEMENT_ID_4 = "2008287";
        String PLACEMENT_ID_5 = "2008288";
        String PLACEMENT_ID_6 = "2008201";
    }

    interface AdAdapterKeys {
        String ADAPTER_KEY = "advertising_adapter_key";
        String SPLASH_ADAPTER_TYPE_KEY = "splash_ad_adapter_type";
        String NATIVE_ADAPTER_TYPE_KEY = "native_ad_adapter_type";
    }

    interface AdFormat {
        int FORMAT_ONE = 1;
        /**
         * Defined as FORMAT_ONE, so both formats hold 1 and compare equal.
         */
        int FORMAT_TWO = FORMAT_ONE;
    }
}
