package common.channel;

import android.content.Context;

import app.minodor.BuildInfo;

/**
 * Where the installed build says it was distributed. The channel is fixed when the APK is built,
 * so every context gives the same value.
 */
public class AppChannelSource {

    private AppChannelSource() {
    }

    public static String getChannel(Context context) {
        return BuildInfo.CHANNEL;
    }
}
