/*
 * Static Android helpers for finishing a fragment's host activity, inspecting the package and its
 * running processes, tasks and services, and launching mail and URL intents. Every intent launcher
 * first asks the package manager through canResolveIntent whether any activity can take the
 * intent, and it returns false instead of starting an activity nobody handles. Activity liveness
 * and list emptiness checks come from ValidationUtil. A single handler is built on the main looper
 * when the class loads and is shared by every runOnMainThread call.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.MailTo;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;
import com.velvirio.core.app.WeakHandler;

import java.util.List;

public class AppUtil {

    /**
     * Package names of external apps that the URL helpers target before they fall back to any
     * handler.
     */
    public interface AppPackages {

        String whatsapp = "com.whatsapp";

        String facebook = "com.facebook.katana";

        String messenger = "com.facebook.orca";

        String chrome = "com.android.chrome";

        String playStore = "com.android.vending";

    }

    /**
     * Created once in the static block on the main looper, so anything posted through it runs on
     * the UI thread whichever thread posts it.
     */
    private static final WeakHandler handler;

    private static final String TAG = "AppUtil";

    static {
        handler = new WeakHandler(Looper.getMainLooper());
    }

    /**
     * Does nothing when the fragment is detached or its activity is already finishing or
     * destroyed. A null fragment fails the precondition with NullPointerException.
     */
    public static void finishActivity(@NonNull Fragment fragment) {
        Preconditions.checkNotNull(fragment);

        Activity activity = fragment.getActivity();

        if (!ValidationUtil.isActivityAlive(activity)) {// activity is not alive
            return;
        }

        activity.finish();
    }

    /**
     * The result must be set before finish so the caller of startActivityForResult receives
     * resultCode and data. Skipped entirely when the activity is not alive.
     */
    public static void finishWithResult(@NonNull Fragment fragment, int resultCode, Intent data) {
        Preconditions.checkNotNull(fragment);

        Activity activity = fragment.getActivity();

        if (!ValidationUtil.isActivityAlive(activity)) {// activity is not alive
            return;
        }

        activity.setResult(resultCode, data);

        activity.finish();
    }

    /**
     * Returns an {@link Intent} that starts the main entry point of the app,
     * or null if the context is null or the app has no launcher activity.
     */
    @Nullable
    public static Intent getLaunchIntent(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /***
     * Returns {@link PackageInfo} based on a given package name or null if not found
     * in installed packages.
     *
     * @param context     The context to get the package manager from.
     * @param packageName The package name of the package to retrieve
     */
    public static PackageInfo getPackageInfo2(@Nullable Context context, @Nullable String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Get the name of the current process or null in case of the name could not be retrieved.
     *
     * @param context used to get the system service.
     * @return The name of the current process (The name is defined by the manifest file).
     */
    public static String getCurrentProcessName(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (ValidationUtil.isCollectionNotEmpty(processes)) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if ((process != null) && (process.pid == android.os.Process.myPid())) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * Returns false when no activity in the app resolves for cls. Otherwise it compares cls with
     * the base activity of at most the first 10 running tasks, so an activity sitting only above a
     * task's root is not counted.
     */
    public static boolean isActivityRunning(Context ctx, Class<?> cls) {
        Intent intent = new Intent(ctx, cls);
        ComponentName cn = intent.resolveActivity(ctx.getPackageManager());
        if (cn == null)
            return false;

        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo ti : activityManager.getRunningTasks(10))
            if (ti.baseActivity.equals(cn))
                return true;

        return false;
    }

    /**
     * The main process normally carries the package name as its process name, while processes
     * declared with their own name differ. A null process name also gives false.
     */
    public static boolean isMainProcess(@Nullable Context context) {
        return context != null && TextUtils.equals(context.getPackageName(), getCurrentProcessName(context));
    }

    public static boolean isMainThread() {
        return (Looper.getMainLooper() == Looper.myLooper());
    }

    /**
     * check if monkey is running
     */
    public static boolean isMonkeyRunning() {
        // Exceptions from the system query are swallowed, and the result then stays false.
        boolean flag = false;
        try {
            flag = ActivityManager.isUserAMonkey();
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Matches by fully qualified class name across every running service. Integer.MAX_VALUE asks
     * for an unbounded list.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return false;

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks whether the given service is running as a foreground service.
     */
    public static boolean isForegroundServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return false;

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * The type message/rfc822 limits the chooser to mail apps. A null cc is stored as a null extra
     * instead of a one-element array.
     */
    public static Intent buildEmailIntent(String mailTo, String subject, String text, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * The intent is started only when canResolveIntent finds a handler, which also requires a
     * non-null context.
     */
    public static boolean sendMail(@Nullable Context context, @Nullable String mailto) {
        MailTo mt = MailTo.parse(mailto);
        Intent intent = buildEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Tries Chrome first. openUrlWithPackage falls back to any browser when Chrome cannot take the
     * URL.
     */
    public static boolean openInChrome(@Nullable Context context, @Nullable String uri) {
        if (context != null && !TextUtils.isEmpty(uri)) {
            return openUrlWithPackage(context, uri, AppPackages.chrome);
        }
        return false;
    }

    public static boolean openInPlayStore(@Nullable Context context, @Nullable String uri) {
        if (context != null && !TextUtils.isEmpty(uri)) {
            return openUrlWithPackage(context, uri, AppPackages.playStore);
        }
        return false;
    }

    /**
     * The new-task flag lets the intent start from a non-activity context. With a package name it
     * first targets that app; if the app cannot handle the URL, it clears the package and tries
     * any handler. Returns false for a null context, an empty uri, or when nothing resolves.
     */
    public static boolean openUrlWithPackage(@Nullable Context context, @Nullable String uri, @Nullable String packageName) {
        if (context != null && !TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            if (TextUtils.isEmpty(packageName)) {
                if (canResolveIntent(context, intent)) {
                    context.startActivity(intent);
                    return true;
                }
            } else {
                intent.setPackage(packageName);
                if (canResolveIntent(context, intent)) {
                    context.startActivity(intent);
                    return true;
                } else {
                    intent.setPackage(null);
                    if (canResolveIntent(context, intent)) {
                        context.startActivity(intent);
                        return true;
                    }
                }

            }
        }

        return false;
    }

    /**
     * Unlike openUrlWithPackage, this sets no flags and has no null checks on context or uri.
     */
    public static boolean openUrl(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * True only when at least one activity matches the intent. A null context, package manager or
     * intent yields false instead of throwing.
     */
    public static boolean canResolveIntent(@Nullable Context context, @Nullable Intent intent) {
        return context != null && context.getPackageManager() != null && intent != null &&
                !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Null runnables are ignored. Others are queued through the shared handler instead of being
     * run inline, even when the caller is already on the main thread.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        handler.post(runnable);
    }
}
