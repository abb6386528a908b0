/*
 * Base for an object that waits for one activity result and passes it to a ResultCallback.
 * handleActivityStart registers the handler in NORMAL mode and launches an intent under an
 * assigned request code. handleActivityHook registers it in HOOK mode and launches nothing.
 * ActivityResultManager later calls handleActivityResult, which forwards the result to the stored
 * callback.
 */
package app.activity.result;

import android.app.Activity;
import android.content.Intent;

public abstract class ActivityHandler {
    
    public interface ResultCallback {
        
        boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent returnedIntent);
    }
    /**
     * HOOK handlers accept a dispatched result whatever its request code; NORMAL handlers accept
     * only their own code.
     */
    public enum HandlerMode{
        NORMAL,
        HOOK
    }
    
    private HandlerMode mHandlerMode;
    
    private int mRequestCode;
    private ResultCallback mCallback;

    public final HandlerMode getMode() {
        return mHandlerMode;
    }
    
    public final int getRequestCode() {
        return mRequestCode;
    }
    
    /**
     * No request code is assigned here, so a hooked handler keeps its previous or default code.
     */
    public boolean handleActivityHook(Activity activity, ResultCallback callback) {
        mHandlerMode = HandlerMode.HOOK;
        mCallback = callback;
        return ActivityResultManager.hookActivity(this, activity);
    }
    
    /**
     * Returns false when no callback is stored.
     */
    public final boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent returnedIntent) {
        if (mCallback != null) return mCallback.handleActivityResult(activity, requestCode, resultCode, returnedIntent);
        return false;
    }
    
    public boolean handleActivityStart(Activity activity, Intent intent, ResultCallback callback) {
        mHandlerMode = HandlerMode.NORMAL;
        mCallback = callback;
        return ActivityResultManager.startHandler(this, activity, intent);
    }
    
    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /**
     * ActivityResultManager.finishAll calls this; it does nothing here.
     */
    public void finish(Activity activity) {
    
    }
}
