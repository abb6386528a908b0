/*
 * Names of one SharedPreferences file and of the keys stored in it. Each key string is the name
 * written to storage, so editing a value makes data saved under the old name unreachable.
 */
package app.constants;

/**
 * <pre>
 *     desc  : keys of Preferences
 * </pre>
 */
public interface PrefsConstants {

    String PREFS_FILE_NAME = "eagle_SharedPreferences_file";

    interface PrefKeys {
        String GADID_KEY = "GADID";
        /**
         * Positional format pattern: String.format(ANONYMOUS_KEY_FORMAT, "42") gives
         * "key_anonymous42", so each distinct argument gets its own key.
         */
        String ANONYMOUS_KEY_FORMAT = "key_anonymous%1$s";
        String UUID_KEY = "uuid";
        String FIRST_OPEN_VERSION_KEY = "app_first_open_version";
        String LAST_PULL_TIME_KEY = "last_pull_time";
        String LAST_OFFLINE_PULL_TIME_KEY = "last_offline_pull_time";
        String FIRST_OFFLINE_PULL_KEY = "first_offline_pull";
        String LAST_PULL_NOTICE_TIME_KEY = "last_pull_notice_time";
        String LAST_NOTIFICATION_TIME_KEY = "last_notification_time";
        String NOTICE_CONTENT_KEY = "notice_content";
        String NEWS_FAVORITE_REMINDER_KEY = "news_favorite_reminder";
        String VIDEO_DEFAULT_RATIO_KEY = "video_default_ratio";
        String HEAD_IMAGE_ASSETS_VERSION_KEY = "headImage_assets_version";
        String FLOAT_LUCKY_IS_USER_VAL_KEY = "float_lucuky_isuserval";
        String FLOAT_LUCKY_DESK_CLOSE_KEY = "float_lucky_desk_close";
        String USER_HEAD_CLICK_REMINDER_KEY = "user_head_click_reminder_key";
        String HAVE_SHOWN_DOWNLOAD_GUIDE_TIP_KEY = "have_show_download_guide_tip";
        String HAVE_SHOWN_MULTI_DOWNLOAD_GUIDE_KEY = "have_show_multi_download_guide";
        String FOR_YOU_VIDEO_INFO_KEY = "for_you_video_info";
        String USE_INSIDE_VIDEO_KEY = "use_inside_video";
    }
}
