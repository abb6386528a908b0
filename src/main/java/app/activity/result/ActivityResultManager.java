/*
 * Keeps a list per activity of handlers that wait for a result, and routes each incoming result to
 * one of them. startHandler queues a handler, gives it the lowest free request code from 1000
 * upward and launches the intent; hookActivity only queues it. dispatchActivityResult gives a
 * result to the first handler that is in HOOK mode or holds the matching code, then drops that
 * handler. finishAll notifies and clears every handler of an activity. The public methods
 * synchronize on the class, which guards the shared static map.
 */
package app.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import app.util2.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity Result 处理类
 */
public class ActivityResultManager {
    public final static String TAG = "ActivityResultProcessor";
    private static final int REQUEST_CODE_BASE = 1000;
    /**
     * Maps an activity's hashCode to its pending handlers in the order they were queued.
     */
    private static SparseArray<List<ActivityHandler>> pendingHandlers = new SparseArray<>();
    
    /**
     * Returns -1 for a null handler and the lowest free index otherwise; the handler is added to
     * the list before that search runs.
     */
    private static synchronized int enqueueHandler(Activity activity, ActivityHandler handler) {
        if (handler == null) {
            return -1;
        }
        List<ActivityHandler> handlerList = pendingHandlers.get(activity.hashCode());
        if (handlerList == null) {
            handlerList = new ArrayList<>();
            pendingHandlers.put(activity.hashCode(), handlerList);
        }
        handlerList.add(handler);
        // The index is the lowest one whose request code no pending handler holds. For example,
        // with 1000 and 1001 pending it is 2, which becomes request code 1002.
        int handlerIndex = 0;
        while (isRequestCodeInUse(handlerList, encodeRequestCode(handlerIndex))) {
            handlerIndex++;
        }
        return handlerIndex;
    }
    
    private static boolean isRequestCodeInUse(List<ActivityHandler> handlerList, int requestCode) {
        for (ActivityHandler pending : handlerList) {
            if (pending != null && pending.getRequestCode() == requestCode) {
                return true;
            }
        }
        return false;
    }
    
    private static int encodeRequestCode(int handlerIndex) {
        return REQUEST_CODE_BASE + handlerIndex;
    }
    
    /**
     * Calls finish on every queued handler, including those that never received a result, before
     * the activity's whole list is removed.
     */
    public static synchronized void finishAll(Activity activity){
        List<ActivityHandler> handlerList = pendingHandlers.get(activity.hashCode());
        if (handlerList != null) {
            for (ActivityHandler handler : handlerList) {
                handler.finish(activity);
            }
            pendingHandlers.remove(activity.hashCode());
        }
    }
    
    public static synchronized boolean hookActivity(ActivityHandler handler, Activity activity) {
        // Queues the handler only while the activity is alive and returns false otherwise.
        if (ValidationUtil.isActivityAlive(activity)) {
            enqueueHandler(activity, handler);
            return true;
        }
        return false;
    }
    
    public static synchronized boolean dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent returnedIntent) {
        List<ActivityHandler> handlerList = pendingHandlers.get(activity.hashCode());
        if (handlerList != null) {
            for (ActivityHandler handler : handlerList) {
                if (handler == null) {
                    continue;
                }
                // A hooked handler matches any code, so one queued earlier takes a result even
                // when a later NORMAL handler holds that code.
                if (handler.getMode()== ActivityHandler.HandlerMode.HOOK || handler.getRequestCode() == requestCode) {
                    boolean result = handler.handleActivityResult(activity, requestCode, resultCode, returnedIntent);
                    // The return follows the removal at once, so iteration never continues over
                    // the changed list, and each result is consumed by only one handler.
                    handlerList.remove(handler);
                    return result;
                }
            }
        }
        return false;
    }
    
    public static synchronized boolean startHandler(ActivityHandler handler, Activity activity, Intent intent) {
        if (ValidationUtil.isActivityAlive(activity)) {
            int handlerIndex = enqueueHandler(activity, handler);
            if (handlerIndex >= 0) {
                // Index 0 becomes request code 1000, and index 3 becomes 1003.
                int requestCode = encodeRequestCode(handlerIndex);
                handler.setRequestCode(requestCode);
                activity.startActivityForResult(intent, requestCode);
                return true;
            }
        }
        return false;
    }
}
