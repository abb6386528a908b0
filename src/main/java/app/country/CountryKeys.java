/*
 * Collects the string constants of the country feature in nested interfaces: dialog result values,
 * country-info field names, analytics event names, and preference group and entry names.
 */
package app.country;

public interface CountryKeys {

  interface DialogResult {
    String OK = "ok";
    String CANCEL = "cancel";
  }

  interface CountryInfoKeys {
    String SIM_OPERATOR = "simoperator";
    String COUNTRY_ISO = "countryiso";
    String SYSTEM_COUNTRY = "system_country";
    String SYSTEM_LANGUAGE = "system_language";
    String COUNTRY = "country";
    String LANGUAGE = "language";
    String RECO_COUNTRY = "reco_country";
    String RECO_LANGUAGE = "reco_language";
    String RESULT = "result";
  }

  interface CountryEventKeys {
    String SELECT_COUNTRY_START = "select_country_start";
    String SELECT_COUNTRY_DURATION = "select_country_duration";
    String SELECT_COUNTRY_RESULT = "select_country_result";
    String SELECT_COUNTRY_BACK = "select_country_back";
    String SELECT_COUNTRY_BOUNCE = "select_country_bounce";
    String COUNTRY_CHANGE_POP_UP_SHOW = "country_chage_pop_up_show";
    String COUNTRY_CHANGE_POP_UP_OK = "country_chage_pop_up_ok";
    String COUNTRY_CHANGE_POP_UP_CANCEL = "country_chage_pop_up_cancel";
    String COUNTRY_CHANGE_POP_UP_DETAIL_SHOW = "country_chage_pop_up_detail_show";
    String COUNTRY_CHANGE_POP_UP_DETAIL_OK = "country_chage_pop_up_detail_ok";
    String COUNTRY_SELECT_CLICK = "country_select_click";
    String COUNTRY_SELECT_DETAIL_CLICK = "country_select_detail_click";
    String COUNTRY_SELECT_DETAIL_OK = "country_select_detail_ok";
    String COUNTRY_SELECT_OK = "country_select_ok";
  }

  /**
   * COUNTRY names the preference group; each CountryPrefNames value is a key within it, read as
   * PrefsUtil.getString(COUNTRY, name, default).
   */
  interface CountryPrefKeys {
    String COUNTRY = "country";

    interface CountryPrefNames {
      String SELECTED_COUNTRY = "country_selected";
      /**
       * Holds the CountryConfig JSON that both CountryHelper and the country list view model parse
       * and clear when malformed.
       */
      String COUNTRY_CONFIG = "country_config";
      String COUNTRY_DETAIL = "country_detail";
      /**
       * Override country JSON, checked before country_detail when CountryHelper starts.
       */
      String BACK_DOOR = "sp_country_back_door";
      String COUNTRY_PROFILE = "country_profile";
      String HELPER_VERSION = "country_helper_version";
      String SP_KEY_COUNTRY_SWITCH = "SP_KEY_COUNTRY_SWITCH";
      String CHANNEL_CONFIG_VERSION = "channel_config_version_v2";
    }
  }
}
