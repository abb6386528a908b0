/*
 * Builds VIEW intents from URIs or URL strings, and starts URI builders that use the app scheme
 * with one of two authorities from SchemeConstants.
 */
package app.route;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import app.core.context.AppHolder;

public class DeepLinkIntents {

    public static Intent newViewIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Returns null when url is null or empty, or when no installed activity answers the parsed
     * URI, so the result needs a null check before it is started.
     */
    public static Intent resolveViewIntent(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Uses the application context from AppHolder, so it needs no caller context; flags 0
        // applies no extra match filter.
        List<ResolveInfo> list = AppHolder.getAppContext().getPackageManager().queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            return null;
        }
        return intent;
    }

    /**
     * The returned builder already holds SCHEME and EVDEREN_PACKAGE; paths and query parameters
     * are added on it afterwards.
     */
    public static Uri.Builder newEvderenBuilder() {
        return new Uri.Builder().scheme(SchemeConstants.SCHEME)
                .authority(SchemeConstants.EVDEREN_PACKAGE);
    }

    public static Uri.Builder newVideoBuilder() {
        return new Uri.Builder().scheme(SchemeConstants.SCHEME)
                .authority(SchemeConstants.VIDEO_PACKAGE);
    }
}
