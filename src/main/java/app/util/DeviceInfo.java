/*
 * Gathers app and device identity for the rest of the program. The ad ID, UUID and Android ID are
 * kept in static fields after the first lookup; the ad ID and UUID are also stored in shared
 * preferences, so they survive restarts. Version, package and channel come from fixed values in
 * this class. Other methods check low RAM, emulator and root, and push country, language and
 * channel to analytics as user properties.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.annotation.MainThread;
import androidx.core.app.ActivityManagerCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.context.AppHolder;
import app.country.CountryHelper;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.UUID;

public final class DeviceInfo {
    public static final String APP_NAME = "MeowApp";
    private static final String DEVELOPER_CHANNEL = "developer";
    private static final String OEM_PARTNER_CHANNEL = "oem_partner";
    private static final String GOOGLE_PLAY_CHANNEL = "google_play";

    /**
     * Filled once by getUuid and then reused; an empty value means the next call will look it up
     * again.
     */
    private static String cachedUuid;
    private static String cachedGadId;
    private static String cachedAndroidId;

    public static final String PUSH_SP_NAME = "pushSp";
    public static final String REGISTER_VERSION_NAME_KEY = "registerVersionName";
    /**
     * A public mutable flag that other code may read or change.
     */
    public static boolean pushEnabled = true;

    /**
     * Emits true only when the version name stored under the push prefs differs from the current
     * one, then stores the current name. On a first run nothing is stored yet, so the default
     * equals the current name and the result is false. The work runs on the work scheduler. Any
     * error becomes false instead of reaching the subscriber.
     */
    public static Observable<Boolean> checkVersionChanged() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean versionnameChanged = !TextUtils.equals(getVersionName(), PrefsUtil.getString2(PUSH_SP_NAME, REGISTER_VERSION_NAME_KEY, getVersionName()));
                PrefsUtil.putString(PUSH_SP_NAME, REGISTER_VERSION_NAME_KEY, getVersionName());
                emitter.onNext(versionnameChanged);
                emitter.onComplete();
            }
        }).subscribeOn(AppSchedulers.workScheduler())
        .doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
            }
        })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        return false;
                    }
                });
    }

    public static String getPackageName() {
        return "com.torsalio.video";
    }

    public static int getVersionCode() {
        return 1007108;
    }

    public static String getVersionName() {
        return "V1.7.108";
    }

    /**
     * 获取Gadid，成功就缓存
     */
    @WorkerThread
    public static String getGadId() {
        if (TextUtils.isEmpty(cachedGadId)) {
            cachedGadId = PrefsUtil.getString2("eagle_SharedPreferences_file", "GADID", "");
        }
        if (TextUtils.isEmpty(cachedGadId)) {
            cachedGadId = fetchGadId();
            if (!TextUtils.isEmpty(cachedGadId)) {
                PrefsUtil.putString("eagle_SharedPreferences_file", "GADID", cachedGadId);
            }
        }
        return cachedGadId;
    }

    /**
     * Returns only what a previous getGadId call left in memory, which may be null.
     */
    @MainThread
    public static String getCachedGadId() {
        return cachedGadId;
    }

    /**
     * Blocking call to Google Play services. Any failure yields the persisted UUID, so the result
     * is never empty.
     */
    @WorkerThread
    public static String fetchGadId() {
        String gadId;
        try {
            gadId = AdvertisingIdClient.getAdvertisingIdInfo(AppHolder.getAppContext()).getId();
        } catch (Exception e) {
            gadId = getUuid();
        }
        return gadId;
    }

    /**
     * Cached in memory only; if the platform returns null or empty, the next call asks again.
     */
    public static String getAndroidId() {
        if (TextUtils.isEmpty(cachedAndroidId)) {
            cachedAndroidId = Settings.Secure.getString(AppHolder.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return cachedAndroidId;
    }

    /**
     * The device IMEI, or an empty string when it cannot be read (no telephony, no permission, or
     * Android 10 and later, where apps may not read it).
     */
    @SuppressWarnings("MissingPermission")
    public static String getImei() {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) AppHolder.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            }
        } catch (Exception ignored) {
        }
        return imei == null ? "" : imei;
    }

    /**
     * The Android release, such as "10".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The platform reports low-RAM devices from API 19 on.
     */
    public static boolean isLowRamCheckEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLowEndDevice() {
        ActivityManager am = (ActivityManager) AppHolder.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && ActivityManagerCompat.isLowRamDevice(am);
    }

    /**
     * Generated once, persisted, and then reused across launches. It is also the fallback ID for
     * fetchGadId.
     */
    public static String getUuid() {
        if (TextUtils.isEmpty(cachedUuid)) {
            cachedUuid = PrefsUtil.getString2("eagle_SharedPreferences_file", "uuid", "");
        }
        if (TextUtils.isEmpty(cachedUuid)) {
            cachedUuid = UUID.randomUUID().toString();
            PrefsUtil.putString("eagle_SharedPreferences_file", "uuid", cachedUuid);
        }
        return cachedUuid;
    }

    /**
     * Fixed to the Google Play constant, so isGooglePlay returns true and isOemPartner returns
     * false.
     */
    public static String getChannel() {
        return GOOGLE_PLAY_CHANNEL;
    }

    public static boolean isGooglePlay() {
        return TextUtils.equals(GOOGLE_PLAY_CHANNEL, getChannel());
    }

    public static boolean isOemPartner() {
        return TextUtils.equals(OEM_PARTNER_CHANNEL, getChannel());
    }

    /**
     * A missing ANDROID_ID is treated as an emulator, as is a "sdk" or "google_sdk" product name.
     */
    public static boolean isEmulator(Context context) {
        final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT)
                || deviceId == null;
    }

    /**
     * Test-keys builds count as rooted only off an emulator, as does /system/xbin/su. A
     * Superuser.apk file counts as rooted on any device.
     */
    public static boolean isRooted(Context context) {
        boolean isEmulator = isEmulator(context);
        String buildTags = android.os.Build.TAGS;
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return !isEmulator && file.exists();
    }

    /**
     * Without a current country, both country and language are reported as "N/A". Channel is sent
     * in every case.
     */
    public static void setUserProperties(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (CountryHelper.getInstance().getCurrentCountry() != null) {
            firebaseAnalytics.setUserProperty("UserCountryCode", CountryHelper.getInstance().getCountryCode());
            firebaseAnalytics.setUserProperty("UserLanguage", CountryHelper.getInstance().getLanguageCode());
        } else {
            firebaseAnalytics.setUserProperty("UserCountryCode", "N/A");
            firebaseAnalytics.setUserProperty("UserLanguage", "N/A");
        }

        firebaseAnalytics.setUserProperty("Channel", DeviceInfo.getChannel());
    }
}
