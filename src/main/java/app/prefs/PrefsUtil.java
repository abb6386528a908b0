/*
 * Static helpers that read, write and remove single values in named SharedPreferences files, each
 * opened in private mode through the application context from AppHolder. Every call looks the file
 * up again by name, so callers pass only the file name and the key. The plain getters forward to
 * the numbered variants. Each writer or remover opens its own editor and commits with apply, so
 * later reads see the change at once while the disk write happens in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.context.AppHolder;

public class PrefsUtil {

    /**
     * Returns def when the key is absent. A key stored with a different type makes
     * SharedPreferences throw ClassCastException instead of falling back to def.
     */
    public static boolean getBoolean2(String prefsName, String key, boolean def) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(key, def);
    }

    public static int getInt2(String prefsName, String key, int def) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return sharedPreferences.getInt(key, def);
    }

    public static long getLong2(String prefsName, String key, long def) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return sharedPreferences.getLong(key, def);
    }

    /**
     * A null def is allowed and is returned as is when the key is missing.
     */
    public static String getString2(String prefsName, String key, String def) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return sharedPreferences.getString(key, def);
    }

    /**
     * Gives the same result as getBoolean2. The int, long and String getters below forward the
     * same way to their numbered variants.
     */
    public static boolean getBoolean(String prefsName, String key, boolean def) {
        return getBoolean2(prefsName, key, def);
    }

    public static int getInt(String prefsName, String key, int def) {
        return getInt2(prefsName, key, def);
    }

    public static long getLong(String prefsName, String key, long def) {
        return getLong2(prefsName, key, def);
    }

    public static String getString(String prefsName, String key, String def) {
        return getString2(prefsName, key, def);
    }

    /**
     * Removing a key that is not present still applies an empty edit and leaves the file
     * unchanged.
     */
    public static void remove(String prefsName, String key) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * apply returns before the write reaches disk, so an immediate read sees the new value, but a
     * process crash before the flush can lose it.
     */
    public static void putBoolean(String prefsName, String key, boolean value) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putInt(String prefsName, String key, int value) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String prefsName, String key, long value) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Passing a null value removes the key, since SharedPreferences.Editor treats a null string
     * that way.
     */
    public static void putString(String prefsName, String key, String value) {
        SharedPreferences sharedPreferences = AppHolder.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
