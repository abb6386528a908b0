/*
 * Wraps a BroadcastReceiver for ACTION_CLOSE_SYSTEM_DIALOGS and turns its reason extra into
 * Callback calls. register and unregister must be paired on the given context; unregister drops
 * the receiver, so the object cannot be registered again afterwards.
 */
package app.system.homekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

/**
 * Listens for the system dialogs being closed by the home key or the recent apps key.
 */
public class HomeKeyReceiver {

    private static final String REASON_KEY = "reason";
    private static final String RECENT_APPS = "recentapps";
    private static final String HOME_KEY = "homekey";
    private Callback callback;
    private Context context;
    private IntentFilter filter = null;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(REASON_KEY);
                // Broadcasts without a reason, or with a reason other than the two keys, are
                // ignored.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                if (HOME_KEY.equals(reason)) {
                    // The callback is read at delivery time, so it can be set before or after
                    // register; while it is null, events are dropped.
                    if (callback != null) {
                        callback.onHomeKey();
                    }
                } else if (reason.equals(RECENT_APPS)) {
                    if (callback != null) {
                        callback.onRecentApps();
                    }
                }
            }
        }
    };

    public HomeKeyReceiver(Context mContext) {
        context = mContext;
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void register() {
        if (context != null && receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Nulling the receiver makes later register and unregister calls do nothing; calling this
     * before register lets unregisterReceiver throw IllegalArgumentException.
     */
    public void unregister() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public interface Callback {

        public void onHomeKey();

        public void onRecentApps();
    }

}
