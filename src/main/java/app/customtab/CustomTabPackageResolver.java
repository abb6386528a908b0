package app.customtab;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the browser that opens Custom Tabs: the default browser when it supports them, else the
 * first installed browser that does.
 */
public class CustomTabPackageResolver {

    /**
     * Null when no installed browser supports Custom Tabs.
     */
    @Nullable
    public static String resolvePackage(Context context) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<String> browsers = new ArrayList<>();
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0;
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(browserIntent, flags)) {
            browsers.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, browsers);
    }
}
