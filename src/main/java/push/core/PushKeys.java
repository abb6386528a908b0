/*
 * String keys shared by the push map, its JSON fields and log tags; KEY_PREFIX starts each TAG,
 * and KEY_DATA_PREFIX plus a key forms a nested entry, e.g. "data_" + "title" gives "data_title".
 */
package push.core;

public interface PushKeys {

  String KEY_PREFIX = "PU@";

  String KEY_JOB = "job";

  String KEY_MESSAGE_TYPE = "messageType";

  String KEY_STYLE = "style";

  String KEY_SHOW_FOREGROUND = "showForeground";

  String KEY_MODULE_TYPE = "moduleType";

  String KEY_EXTRA = "extra";

  String KEY_TRACK = "track";

  String KEY_DATA_PREFIX = "data_";

  String KEY_TITLE = "title";
  String KEY_SETTING = "setting";
  String KEY_LOCATION = "location";

  String KEY_BANNER_DIMENSION_RATIO = "banner_dimension_ratio";
  String KEY_BANNER_URL = "banner_url";

  String KEY_UID = "uid";

  String KEY_DEEPLINK = "deeplink";
}
