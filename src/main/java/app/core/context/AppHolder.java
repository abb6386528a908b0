/*
 * Keeps static references to the Application and the current Activity for code with no Context.
 * Call setApplication before getAppContext, or getAppContext throws NullPointerException. The
 * Activity is held weakly, so it can be collected.
 */
package app.core.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * App持有类，提供全局Context获取
 */
public class AppHolder {

    @Nullable
    public static Activity getCurrentActivity() {
        // Returns null if no Activity was ever stored or if the stored one has been garbage
        // collected.
        WeakReference<Activity> activityRef = AppHolder.activityRef;
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    private static WeakReference<Activity> activityRef;

    // Application
    private static Application application;

    public static void setApplication(Application application) {
        AppHolder.application = application;
    }

    /**
     * 获取Application
     */
    @Deprecated
    public static Application getLegacyApplication() {
        return application;
    }

    /**
     * 获取Application上下文
     */
    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * 存储当前Activity
     */
    public static void setCurrentActivity(Activity currentActivity) {
        // Each call replaces the previous reference; passing null makes later reads return null.
        AppHolder.activityRef = new WeakReference<>(currentActivity);
    }
}
