/*
 * Builds the Intent a push notification fires. With no link, or a link that
 * ValidationUtil.canOpenUri rejects, it opens SplashActivity with source, pageSource and
 * routeSource extras. Otherwise it views the link with the same three values appended as query
 * parameters. A non-null NewsExtra is attached under "newsExtra" either way.
 */
package push.notify.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.splash.SplashActivity;

import app.news.params.NewsExtra;
import app.util2.ValidationUtil;

public class PushIntentFactory {

    @NonNull
    public static Intent createIntent(Context context, String link, NewsExtra extra) {
        Intent intent;
        // TextUtils.isEmpty treats null and "" alike, so a missing link takes the splash route
        // without calling canOpenUri.
        if (TextUtils.isEmpty(link)) {
            intent = new Intent(context, SplashActivity.class);
            intent.putExtra("source", "push");
            intent.putExtra("pageSource", "notification_pg");
            intent.putExtra("routeSource", "J3");
        } else if (ValidationUtil.canOpenUri(context, link)) {
            Uri uri = Uri.parse(link);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("source", "push");
            builder.appendQueryParameter("pageSource", "notification_pg");
            builder.appendQueryParameter("routeSource", "J3");
            intent = new Intent(Intent.ACTION_VIEW, builder.build());
        } else {
            intent = new Intent(context, SplashActivity.class);
            intent.putExtra("source", "push");
            intent.putExtra("pageSource", "notification_pg");
            intent.putExtra("routeSource", "J3");
        }

        if (extra != null) {
            intent.putExtra("newsExtra", extra);
        }

        return intent;
    }
}
