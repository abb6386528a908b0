/*
 * Holds the event names used in analytics reports as string constants, grouped by feature into
 * nested annotation types that serve only as namespaces. Fields declared in these types are
 * implicitly public static final, so callers refer to them as, for example, AppEvents.appStart.
 * The string value, not the field name, is what gets logged, so changing a value changes the
 * reported event name while renaming a field does not.
 */
package app.stats.event;

public interface StatsEventNames {
    //---------------------------App相关事件---------------------------//
    @interface AppEvents {
        String appFirstOpen = "app_first_open";
        String appStart = "app_start";
        String mainTabClick = "main_tab_click";
        String meTabClick = "me_tab_click";
        String homeTabClick = "home_tab_click";
        String favoriteListClick = "favorite_list_click";
    }

    //---------------------------用户相关事件---------------------------//
    @interface UserEvents {
        String register = "register";
        String login = "login";
        String preferencePop = "preference_pop";
        String preferenceSave = "preference_save";
        String slidePreference = "slide_preference";
        String slideMessageCenter = "slide_message_center";
        String slideFollowList = "slide_follow_list";
        String slideCommentList = "slide_comment_list";
        String slideManageStorage = "slide_manage_storage";
        String slideLogout = "slide_logout";
    }

    //---------------------------下载相关事件---------------------------//
    @interface DownloadEvents {
        /**
         * Single-video download events; the multi and list variants below are separate event
         * names, not parameters of these.
         */
        String downloadVdClick = "download_vd_click";
        String downloadVdSuccess = "download_vd_success";
        String downloadDialogueImpression = "download_dialogue_imp";
        /**
         * Impression and click for the download dialogue are logged under different prefixes, so
         * they must be matched by these exact strings.
         */
        String downloadDialogueClick = "download_dailogue_click";
        String downloadVdCancel = "download_vd_cancel";

        String downloadMultiClick = "download_multi_click";
        String downloadMultiCancel = "download_multi_cancel";
        String downloadMultiSuccess = "download_multi_success";

        String downloadListClick = "download_list_click";

        String downloadVideoDelete = "download_video_delete";

        String downloadVideoSuccess = "download_video_success";
    }

    //---------------------------列表相关事件---------------------------//
    @interface ListEvents {
        String listLoad = "list_load";

        /**
         * The plain impression and the valid impression are distinct events, one suffixed
         * "impvalid".
         */
        String listImpression = "list_imp";

        String listImpressionValid = "list_impvalid";

        String play = "play";
        String clickLike = "click_like";
        String clickUnlike = "click_unlike";
        String clickFollow = "click_follow";
        String clickUnfollow = "click_unfollow";
        String backToTop = "back_to_top";
        String comment = "comment";
        String shareComplete = "share_complete";
        String shareClick = "share_click";

        String pushClick = "push_click";
        /**
         * Push events use the same "impvalid" suffix convention as list impressions.
         */
        String pushImpressionValid = "push_impvalid";

        String listToPgc = "list_to_pgc";

        String errorRefresh = "error_refresh";
    }

    //---------------------------广告相关事件---------------------------//
    @interface AdEvents {
        /**
         * Every ad event name shares the "m_ad_" prefix, which lets them be grouped by prefix
         * downstream.
         */
        String adRequest = "m_ad_request";
        String adResponse = "m_ad_response";
        String adImpression = "m_ad_imp";
        String adClick = "m_ad_click";
        String adError = "m_ad_error";
        String adListGet = "m_ad_list_get";
        String adListFilling = "m_ad_list_filling";
        String adListShow = "m_ad_list_show";
    }

}
