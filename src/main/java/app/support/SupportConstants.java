/*
 * Holds the prefix for this package's log tags and the string keys naming each configuration kind.
 */
package app.support;

public interface SupportConstants {
    String TAG_PREFIX = "FC@"; // 普通TAG前缀

    interface ConfigKeys {
        String FEATURE = "feature";
        String PUSH = "push";
        String FIREBASE_AB = "firebaseAB";
        String LOGIN_PERMISSIONS = "loginPermissions";
        String INSIDE = "inside";
        String POOL = "pool";
        String COUNTRY = "country";
        String FILTER_EVENTS = "filterEvents";
    }
}
