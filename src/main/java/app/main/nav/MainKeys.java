/*
 * Shared string constants: keys for five main sections, an underscore separator, keys for stored
 * values such as the last update-dialog time and country switch, and tab names.
 */
package app.main.nav;

public interface MainKeys {
    String MAIN_NEWS = "main_news";
    String MAIN_VIDEO = "main_video";
    String MAIN_LIVE = "main_live";
    String MAIN_MOMENT = "main_moment";
    String MAIN_ME = "main_me";
    String SEPARATOR = "_";
    String LAST_NORMAL_UPDATE_DIALOG_DISPLAY_TIME = "lastNorUpDlgDisTime";
    String KEY_USER_SWITCH_COUNTRY = "key_user_switch_country";
    String NOTICE_TYPE_KEY = "notice_type_key";

    interface TabNames {
        String HOME = "home";
        String VIDEO = "video";
        String MOMENT = "moment";
        String ME = "me";
    }
}
