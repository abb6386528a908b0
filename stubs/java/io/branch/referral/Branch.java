// Stand-in for the Branch SDK (io.branch.sdk.android:library; not served by any registry here):
// deep-link attribution. There is no Branch service here: a session starts and reports, on the
// main thread, that it was not opened from a Branch link (empty referring parameters, no error).
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {

    private static Branch branchReferral;

    private final Map<String, String> requestMetadata = new HashMap<>();

    private Branch() {
    }

    public static void enableLogging() {
    }

    public static void enableTestMode() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (branchReferral == null) {
            branchReferral = new Branch();
        }
        return branchReferral;
    }

    /** The instance made by getAutoInstance, or null before that. */
    public static synchronized Branch getInstance() {
        return branchReferral;
    }

    public static Branch getInstance(Context context) {
        return getAutoInstance(context);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    /** Key-value pairs sent with every request to the service. */
    public void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {

        private BranchReferralInitListener callback;

        private InitSessionBuilder(Activity activity) {
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        /** The uri that opened the activity; it is never a Branch link here. */
        public InitSessionBuilder withData(Uri uri) {
            return this;
        }

        public void init() {
            final BranchReferralInitListener listener = callback;
            if (listener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitFinished(new JSONObject(), null);
                }
            });
        }

        public void reInit() {
            init();
        }
    }
}
