/*
 * Routes the outcome of a permission request to annotated methods on the Activity or Fragment that
 * asked for it. dispatchPermissionResult first reduces the grant array to one of three outcomes:
 * all granted, denied but askable again, or denied with the rationale suppressed. It then scans
 * the target's declared methods for a PermissionRequest annotation whose requestCode matches and
 * invokes the one whose type fits that outcome. The two request methods start the system dialog;
 * the caller's onRequestPermissionsResult must pass its arguments here with the same target.
 */
package app.util2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.IntRange;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

/**
 * 分发器,通过反射调用带有PermissionRequest注解且请求码相同的方法来分发权限申请结果
 */
public class PermissionDispatcher {

    public static void dispatchPermissionResult(Object target, int requestCode, String[] permissions, int[] grantResults) {

        int grantedCount = 0;
        for (int grantPermission : grantResults) { // 用于记录同意权限的次数
            grantedCount += (grantPermission == PackageManager.PERMISSION_GRANTED ? 1 : 0);
        }
        int result; // 运行结果
        // All granted needs a non-empty result array and a grant for every requested permission;
        // an empty array, as from an interrupted request, falls through to the denial branches.
        if (grantResults.length > 0 && grantedCount == permissions.length) { // 权限全部同意
            result = 1;
        } else if (Build.VERSION.SDK_INT >= 23) { // 不在同意权限得情况下，判断Android版本
            int rationaleCount = 0; // 用于记录需要展示权限说明的数量
            // A permission counts here if it was granted or the system would still show a
            // rationale for it. Example: CAMERA granted, RECORD_AUDIO denied; if the audio
            // rationale is still shown the count is 2 of 2 and result is 0, otherwise it is 1 of 2
            // and result is -1.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // Targets that are neither Activity nor Fragment keep the default true, so for
                // them the result is never -1.
                boolean shouldShouldRequestPermissionRationale = true;
                if (target instanceof Activity) {
                    shouldShouldRequestPermissionRationale = ((Activity) target).shouldShowRequestPermissionRationale(permission);
                } else if (target instanceof Fragment) {
                    shouldShouldRequestPermissionRationale = ((Fragment) target).shouldShowRequestPermissionRationale(permission);
                }
                if (shouldShouldRequestPermissionRationale
                        || (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                    rationaleCount++;
                }
            }
            if (rationaleCount != permissions.length) { // 有权限勾选了不再提醒
                result = -1;
            } else {
                result = 0; // 都没有勾选不再提醒
            }
        } else {
            // Below API 23 there is no rationale query, so any incomplete grant is treated as a
            // plain denial.
            result = 0;
        }

        Class<?> targetClass = target.getClass(); // 获取到Activity或Fragment的类对象
        // getDeclaredMethods sees only methods declared on the target's own class, not inherited
        // ones; if two annotated methods share a code and type, the later one in the returned
        // array wins.
        Method[] methods = targetClass.getDeclaredMethods();
        Method grantedMedhod = null;
        Method deniedMedhod = null;
        Method rationaleMedhod = null;

        for (Method method : methods) {
            PermissionRequest annotation = method.getAnnotation(PermissionRequest.class);
            if (annotation != null) { // 找到有PermissionRequest注解的方法
                method.setAccessible(true);   // 反射暴力访问
                int annoRequestCode = annotation.requestCode();
                if (annoRequestCode == requestCode) { // 找到请求码相同的方法
                    // type 1 marks the granted handler, 0 the denied handler, and any other value
                    // the handler for the -1 outcome.
                    if (annotation.type() == 1) { // 成功同意的方法
                        grantedMedhod = method;
                    } else if (annotation.type() == 0) { //被拒绝的方法
                        deniedMedhod = method;
                    } else {
                        rationaleMedhod = method;
                    }
                }
            }
        }

        try {  // 因为执行的是同一个请求码下得方法，所以需要根据结果判断
            if (result == 1 && grantedMedhod != null) { //权限都同意
                // Handlers are invoked with no arguments, so they must declare no parameters; a
                // signature mismatch or an exception thrown inside a handler is caught below and
                // only printed.
                grantedMedhod.invoke(target);
            } else if (result == 0 && deniedMedhod != null) { //有权限拒绝，但没有勾选不再提醒
                deniedMedhod.invoke(target);
            } else if (result == -1 && rationaleMedhod != null) { //有权限勾选不再提醒
                rationaleMedhod.invoke(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 申请activity权限
     * @param activity activity
     * @param requestCode requestCode
     */
    public static void requestActivityPermissions(@NonNull Activity activity, @IntRange(from = 0) int requestCode,
                                                   @NonNull String ...permissions) {
        // The result goes to the activity's onRequestPermissionsResult, which should forward it to
        // dispatchPermissionResult with the activity as target.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }


    /**
     * 申请fragment权限
     * @param fragment fragment
     * @param requestCode requestCode
     */
    public static void requestFragmentPermissions(@NonNull Fragment fragment,
                                                @IntRange(from = 0) int requestCode,
                                                  @NonNull String ...permissions) {
        // The result goes to the fragment's own onRequestPermissionsResult, which should forward
        // it with the fragment as target.
        fragment.requestPermissions(permissions, requestCode);
    }

}
