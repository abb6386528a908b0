/*
 * Groups the account module's shared constants: keys for login results and account setup,
 * SharedPreferences names, personal-center entry parameters, support page base addresses, and
 * nested groups of codes and enum-like values. Fields of an interface are implicitly public static
 * final, so callers read them directly, for example AccountKeys.loginResultKey or
 * AccountKeys.ActionCode.code5914, without any instance.
 */
package app.account;

/**
 * 账号相关常量key
 */
public interface AccountKeys {
    /**
     * login返回结果携带的key
     */
    String loginResultKey = "account_result_login_key";

    /**
     * 账号设置headUrl
     */
    String setupHeadUrlKey = "account_setup_head_url_key";
    /**
     * 账号设置Nickname
     */
    String setupNicknameKey = "account_setup_nickname_key";
    /**
     * 账号设置userId
     */
    String setupUserIdKey = "account_setup_user_id_key";
    /**
     * 账号设置LoginType
     */
    String setupLoginTypeKey = "account_setup_login_type_key";
    /**
     * 传回上一级界面的login结果
     */
    String activityResultResponseKey = "account_activity_result_response_key";

    /**
     * Nested interfaces are implicitly static; these two string tags tell a gender-age source
     * apart from a user-profile source.
     */
    interface GenderAgeSource {

        String genderAgeSource = "gender_age_source";
        String userProfileSource = "user_profile_source";
    }

    String titleKey = "title";
    String descKey = "desc";

    String fbAccessTokenKey = "fbAccessToken";
    String fbPhoneNumberKey = "fbPhoneNumber";

    interface FixedValues {
        String fixedCodeValue = "20202020";
    }

    /**
     * Declared as Integer, so the values unbox to 0 and 1 when compared with an int and can also
     * be passed where an object is expected.
     */
    interface GenderCode {
        Integer flagOff = 0;
        Integer flagOn = 1;
    }

    /**
     * These are compile-time int constants, so they can serve as switch case labels; the blank
     * line splits them into two groups by value range, with one larger code at the end.
     */
    interface ActionCode {
        int code5914 = 5914;
        int code5915 = 5915;
        int code5916 = 5916;
        int code5626 = 5626;
        int code5630 = 5630;
        int code5631 = 5631;
        int code5662 = 5662;
        int code5652 = 5652;
        int code5910 = 5910;
        int code5911 = 5911;
        int code5912 = 5912;
        int code5913 = 5913;
        int code5905 = 5905;
        int code5660 = 5660;

        int code5116 = 5116;
        int code5123 = 5123;
        int code5125 = 5125;
        int code5124 = 5124;
        int code5102 = 5102;
        int code5118 = 5118;
        int code5127 = 5127;
        int code5128 = 5128;
        int code5129 = 5129;
        int code5130 = 5130;
        int code5815 = 5815;
        int code5816 = 5816;
        int code5817 = 5817;
        int code5818 = 5818;

        int code10101011 = 10101011;
    }

    /**
     * String tags for the three category kinds: follow, favorites and comment.
     */
    interface FollowCategory {
        String followCategory = "follow_category";
        String favoritesCategory = "favorites_category";
        String commentCategory = "comment_category";
    }

    interface LoginDialogKeys {
        String loginTypeKey = "login_type";
        /**
         * 登录弹窗类型Key
         */
        String loginDialogTypeKey = "login_dialog_type";
    }

    /**
     * Three base addresses for the account support pages: a test CDN variant, a live support
     * variant and a pre-release CDN variant.
     */
    String testCdnBaseUrl = "https://cdn.newsportal.example/static_test/support/accounts";
    String supportBaseUrl = " https://support.newsportal.example/accounts";
    String preCdnBaseUrl = "https://cdn.newsportal.example/static_pre/support/accounts";

    /**
     * Keys for the login source, interest data, and whether the preference and gender selectors
     * were shown or chosen.
     */
    String loginSourceKey = "account_login_source_key";
    String interestKey = "account_interest_key";
    String genderAgeInterestInfoKey = "account_gender_age_interest_info_key";
    String preferenceSelectShowKey = "account_preference_select_show_key";
    String preferenceSelected = "account_preference_selected";

    String genderSelectShowKey = "account_gender_select_show_key";

    /**
     * Int kinds 1 and 2, separate from the string center types carried under centerTypeKey below.
     */
    interface CenterType {
        int kindFirst = 1;
        int kindSecond = 2;
    }

    /**
     * Age ranges stored as literal strings, so a saved value matches these constants through
     * equals.
     */
    interface AgeRange {
        String ageRange16To24 = "16-24";
        String ageRange25To40 = "25-40";
        String ageRange41To60 = "41-60";
    }

    //个人中心入口参数key
    String centerTypeKey = "ACCOUNT_CENTER_TYPE_KEY";
    /**
     * Values and companion keys used with centerTypeKey: personal versus other center, plus the
     * other user's id and the source.
     */
    String personalCenterType = "account_center_personal_type";
    String otherCenterType = "account_center_other_type";
    String otherUserIdKey = "account_other_user_id_key";
    String otherCenterSource = "account_other_center_source";

    /**
     * sharedPreferences存取管理
     */
    String sharedPreferencesFileName = "account_shared_preferences_file_name";
    /**
     * Preferences key for the combined gender, birthday and interest profile data.
     */
    String profileGenderBirthdayInterest = "account_profile_gender_birthday_interest";

    /**
     * Int profile kinds 1 and 2.
     */
    interface ProfileType {
        int typeFirst = 1;
        int typeSecond = 2;
    }
}
