/*
 * Small null-safe checks for bundles, collections, activity state and whether an intent or URI has
 * any handling activity, used by the helpers in AppUtil. Null inputs count as empty, and a null
 * activity counts as not alive.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

public class ValidationUtil {

    public static boolean isBundleNotEmpty(Bundle bundle) {
        return bundle != null && bundle.size() > 0;
    }

    public static boolean isCollectionNotEmpty(Collection<?> collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * Alive means non-null, not finishing and not yet destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Builds a VIEW intent from the string. Empty or null strings give false without asking the
     * package manager.
     */
    public static boolean canOpenUri(@NonNull Context context, @Nullable String uriStr) {
        if (TextUtils.isEmpty(uriStr)) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));

        return canHandleIntent(context, intent);
    }

    /**
     * Unlike AppUtil.canResolveIntent, this does no null checks, so a null context or intent
     * throws.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {

        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);

        return !resolveInfoList.isEmpty();

    }

    public static boolean isBundleEmpty(Bundle bundle) {
        return bundle == null || bundle.size() == 0;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

}
