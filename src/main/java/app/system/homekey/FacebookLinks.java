package app.system.homekey;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.support.text.util.StringBuilderHelper;

public class FacebookLinks {

    public static String BASE_URL = "https://www.facebook.com/";

    public static String getFacebookUrl(Context context, @NonNull String facebook) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo("com.facebook.katana", 0);
            if (info.enabled) {
                PackageInfo pi = pm.getPackageInfo("com.facebook.katana", 0);
                if (pi.versionCode >= 3002850) {
                    return "fb://facewebmodal/f?href=" + BASE_URL + facebook;
                } else {
                    return "fb://page/" + facebook;
                }
            } else {
                return BASE_URL + facebook;
            }
        } catch (Exception e) {
            // Any exception, including the app not being installed, falls back to the plain web
            // address.
            return StringBuilderHelper.appendAll(new StringBuilder(), BASE_URL, facebook);
        }
    }

}
