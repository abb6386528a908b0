/*
 * Stores and reads a single int under the splash preferences file, returning 0 until a value has
 * been set.
 */
package app.ad.prefs;

import app.prefs.PrefsUtil;

public class SplashAdPrefs {

    public static final String TAG = "ad@" + SplashAdPrefs.class.getSimpleName();


    public static final String SPLASH_PREFS_NAME = "sp_ad_bean";
    public static final String SPLASH_BEAN_SIZE_KEY = "key_splash_bean_size";


    public static int getSplashBeanSize() {
        return PrefsUtil.getInt2(SPLASH_PREFS_NAME, SPLASH_BEAN_SIZE_KEY, 0);
    }

    public static void setSplashBeanSize(int size) {
        PrefsUtil.putInt(SPLASH_PREFS_NAME, SPLASH_BEAN_SIZE_KEY, size);
    }
}
