/*
 * Resolves the app channel name once and keeps it in a static field for later calls. If the source
 * gives nothing, the caller's default is used instead.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import common.channel.AppChannelSource;

public class ChannelResolver {

    private static String cachedChannel;

    public static String getChannel(Context context, String defaultChannel) {
        // An empty cached value counts as not yet resolved, so the source is asked again. Once a
        // non-empty value is cached, later defaultChannel arguments are ignored.
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = AppChannelSource.getChannel(context);
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = defaultChannel;
        }
        return cachedChannel;
    }
}
