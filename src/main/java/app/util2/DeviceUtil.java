/*
 * Static queries about the device and its settings: OS version label, SIM and network country,
 * locale, last known location, screen sizes, user agent string, emulator and tablet checks, and
 * installed packages. Most methods use the application context from AppHolder instead of taking a
 * context. Screen and display sizes are read lazily by reflection into static fields, where zero
 * means not yet loaded or a failed load, so later calls reuse the cached values and a failed load
 * is retried on the next call. getUserAgent, isSmallScreen and the screen getters all go through
 * that cache.
 */
package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import app.core.context.AppHolder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtil {

    /**
     * Real screen size in pixels, including system decorations, filled by loadRealMetrics. Zero
     * means unknown.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * App display height from getMetrics, which excludes some system decorations. Zero means
     * unknown.
     */
    private static int displayHeight;

    /**
     * Maps each SDK level up to 30 to a label. getOsVersionName finds a constant by building its
     * name from the SDK number.
     */
    public enum ApiLevel {
        API1("BASE"),
        API2("BASE_1_1"),
        API3("CUPCAKE"),
        API4("DONUT"),
        API5("ECLAIR"),
        API6("ECLAIR_0_1"),
        API7("ECLAIR_MR1"),
        API8("FROYO"),
        API9("GINGERBREAD"),
        API10("GINGERBREAD_MR1"),
        API11("HONEYCOMB"),
        API12("HONEYCOMB_MR1"),
        API13("HONEYCOMB_MR2"),
        API14("ICE_CREAM_SANDWICH"),
        API15("ICE_CREAM_SANDWICH_MR1"),
        API16("JELLY_BEAN"),
        API17("JELLY_BEAN_MR1"),
        API18("JELLY_BEAN_MR2"),
        API19("KITKAT"),
        API20("KITKAT_WATCH"),
        API21("LOLLIPOP"),
        API22("LOLLIPOP_MR1"),
        API23("Marshmallow"),
        API24("Nougat"),
        API25("Nougat"),
        API26("Oreo"),
        API27("Oreo"),
        API28("Pie"),
        API29("Q"),
        API30("R");

        private String label;

        ApiLevel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static boolean isPlayServicesAvailable() {
        return NotificationManagerCompat.from(AppHolder.getAppContext()).areNotificationsEnabled();
    }

    /**
     * Builds the constant name from the SDK level. For example, level 28 gives "API28", which maps
     * to "Pie". Levels above 30 return "Unknown" before valueOf could fail on a missing constant.
     */
    public static String getOsVersionName() {
        int sdkInt = android.os.Build.VERSION.SDK_INT;

        if (sdkInt > 30) {
            return "Unknown";
        }

        String name = "API" + sdkInt;

        return ApiLevel.valueOf(name).getLabel();
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Prefers the SIM's two-letter country code and falls back to the network's code, except on
     * CDMA phones. Either code is uppercased, for example "us" becomes "US". Returns null when
     * neither code is two letters or any exception occurs.
     */
    public static String getSimCountry() {
        try {
            TelephonyManager tm = (TelephonyManager) AppHolder.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Query first getSimCountryIso()
                String country = tm.getSimCountryIso();
                if (country != null && country.length() == 2) // SIM country code is available
                    return country.toUpperCase(Locale.US);

                if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                    String networkCountry = tm.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) // network country code is available
                        return networkCountry.toUpperCase(Locale.US);
                }
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Joins brand, model, build display, OS release and screen resolution with "/". A separator is
     * always written, so empty fields leave gaps, for example a blank model gives
     * "brand//display/11/1080*2340".
     */
    public static String getUserAgent() {
        StringBuilder ua = new StringBuilder();
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String display = Build.DISPLAY;
        String osv = Build.VERSION.RELEASE;
        String res = getScreenResolution();

        if (!TextUtils.isEmpty(brand))
            ua.append(brand);

        ua.append("/");
        if (!TextUtils.isEmpty(model))
            ua.append(model);

        ua.append("/");
        if (!TextUtils.isEmpty(display))
            ua.append(display);

        ua.append("/");
        if (!TextUtils.isEmpty(osv))
            ua.append(osv);

        ua.append("/");
        if (!TextUtils.isEmpty(res))
            ua.append(res);

        return ua.toString();
    }

    /**
     * On SDK 24 and later, takes the first entry of the user's locale list instead of the single
     * default locale.
     */
    public static Locale getLocale() {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    /**
     * Needs coarse or fine location permission, else returns null. The pair holds longitude first,
     * then latitude, as strings. The GPS fix is preferred, then the network fix; null when neither
     * provider is enabled or neither has a last known location.
     */
    @Nullable
    public static Pair<String, String> getLocation() {
        if (ContextCompat.checkSelfPermission(AppHolder.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppHolder.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        LocationManager lm = (LocationManager) AppHolder.getAppContext().getSystemService(Context.LOCATION_SERVICE);

        if (lm == null) {
            return null;
        }

        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                return new Pair<>(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            }
        }

        Pair<String, String> result = null;
        if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                result = new Pair<>(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            }
        }

        return result;
    }

    /**
     * Formats the size as width*height in real pixels, for example "1080*2340", or "0*0" when
     * reflection failed.
     */
    public static String getScreenResolution() {
        loadRealMetrics();
        return screenWidth + "*" + screenHeight;
    }

    public static int getScreenHeight() {
        loadRealMetrics();
        return screenHeight;
    }

    public static int getDisplayHeight() {
        loadDisplayMetrics();
        return displayHeight;
    }

    public static int getScreenWidth() {
        loadRealMetrics();
        return screenWidth;
    }

    /**
     * Returns an empty string unless the SIM state is ready. Exceptions are swallowed and also
     * leave it empty.
     */
    public static String getSimOperator() {
        String simOpStr = "";
        try {
            TelephonyManager tm = (TelephonyManager) AppHolder.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY)
                simOpStr = tm.getSimOperator();
        } catch (Exception ignored) {
        }
        return simOpStr;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getCountry2() {
        return getLocale().getCountry();
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }

    /**
     * Never null. The language code is lowercased with the US locale so the result does not depend
     * on the device's locale rules.
     */
    @NonNull
    public static String getLanguage2() {
        String lang = getLocale().getLanguage();

        return lang != null ? lang.toLowerCase(Locale.US) : "";
    }

    /**
     * Produces language_country, for example "en_US". A locale without a country gives a trailing
     * underscore, as in "en_".
     */
    public static String getLocaleString() {
        return getLocale().getLanguage() + "_" + getLocale().getCountry();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Uses the short standard-time form in English, for example "GMT+05:30" rather than a daylight
     * name. Any error or assertion during the lookup leaves an empty string.
     */
    @NonNull
    public static String getTimeZoneName() {
        String timeZoneName = "";
        try {
            TimeZone timeZone = TimeZone.getDefault();
            if (timeZone != null) {
                timeZoneName = timeZone.getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH);
            }
        } catch (AssertionError err) {
            // ignored, an empty name is returned
        } catch (Exception e) {
            // do nothing
        }
        return timeZoneName;
    }

    /**
     * Loads only while either cached dimension is zero. getRealMetrics is called by reflection,
     * and any failure resets both values to zero, so the next call tries again.
     */
    private static void loadRealMetrics() {
        if (screenWidth == 0 || screenHeight == 0) {
            Display display = ((WindowManager) AppHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            try {
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, metrics);
                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;
            } catch (Exception e) {
                screenWidth = screenHeight = 0;
            }
        }
    }

    /**
     * Same lazy pattern as loadRealMetrics, but it uses getMetrics and caches only the height.
     */
    private static void loadDisplayMetrics() {
        if (displayHeight == 0) {
            Display display = ((WindowManager) AppHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            try {
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getMetrics", DisplayMetrics.class);
                method.invoke(display, metrics);
                displayHeight = metrics.heightPixels;
            } catch (Exception e) {
                displayHeight = 0;
            }
        }
    }

    /**
     * Returns false as soon as any known emulator marker appears in the build product, model,
     * fingerprint, manufacturer, hardware, board, bootloader or serial values. A null ANDROID_ID
     * also counts as an emulator. Returns true only when every check passes.
     */
    public static boolean isNotEmulator(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String product = android.os.Build.PRODUCT;

        if ("sdk".equals(product) || "google_sdk".equals(product) || null == androidId) {
            return false;
        }

        String model = Build.MODEL;
        if (model.contains("Android SDK built for x86") ||
                Build.FINGERPRINT.startsWith("generic") ||
                model.contains("google_sdk") ||
                model.toLowerCase().contains("droid4x") ||
                model.contains("Emulator") ||
                Build.MANUFACTURER.contains("Genymotion")) {
            return false;
        }

        String hardware = android.os.Build.HARDWARE;

        if (hardware.equals("goldfish") ||
                hardware.equals("vbox86") ||
                product.equals("sdk_x86") ||
                product.equals("vbox86p") ||
                Build.BOARD.toLowerCase().contains("nox") ||
                Build.BOOTLOADER.toLowerCase().contains("nox") ||
                hardware.toLowerCase().contains("nox") ||
                product.toLowerCase().contains("nox") ||
                Build.SERIAL.toLowerCase().contains("nox")) {
            return false;
        }

        return true;
    }

    /**
     * Counts as a tablet when the screen size bucket is LARGE or XLARGE, since the masked size
     * values increase with screen size.
     */
    public static boolean isTablet(Context context){
        return context != null && context.getResources() != null && context.getResources().getConfiguration() != null &&
                (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Check if device Layout is Right to Left
     */
    public static boolean isRightToLeft(Context context) {

        if (context == null) {
            return false;
        }

        return TextUtilsCompat.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Scans the installed package list linearly and compares exact package names.
     */
    public static boolean isPackageInstalled(String packageName) {
        List<PackageInfo> packs = AppHolder.getAppContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);

            if (p.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares real pixel width with 480. A failed metrics load leaves the width at 0, which also
     * counts as small.
     */
    public static boolean isSmallScreen() {
        return getScreenWidth() <= 480;
    }
}
