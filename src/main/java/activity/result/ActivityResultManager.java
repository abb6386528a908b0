/*
 * Routes activity results to at most one pending share target, kept in a singleton map keyed by
 * request code. register drops any earlier listener, stores the target only when it is
 * interactive, and then starts the share, so the entry exists before a result can arrive.
 * onActivityResult removes the entry as it dispatches, so a target is called at most once.
 */
package activity.result;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.share.callback.ActivityResultListener;
import app.share.target.base.ShareTarget;

import java.util.HashMap;

public class ActivityResultManager {
    public final static String TAG = "a";
    private HashMap<Integer, ActivityResultListener> callbacks = new HashMap<>();
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private volatile static ActivityResultManager instance;

    private ActivityResultManager() {
    }

    public static ActivityResultManager getInstance() {
        if (instance == null) {
            synchronized (ActivityResultManager.class) {
                if (instance == null) {
                    instance = new ActivityResultManager();
                }
            }
        }
        return instance;
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultListener callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void register(@NonNull ShareTarget target) {
        callbacks.clear();
        if (target.isInteractive()) {//需要交互
            callbacks.put(target.getRequestCode(), target);
        }
        target.share();
    }
}
