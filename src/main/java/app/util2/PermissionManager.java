/*
 * Keeps a lazily created singleton that turns a permission result carrying its fixed request code
 * 88 into one call on a PermissionCallback: onGranted when every entry is granted, onDenied
 * otherwise. The callback is cleared as soon as it fires, so each stored callback is called at
 * most once. A result with any other request code drops the callback and throws.
 */
package app.util2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PermissionManager {

    public static final String TAG = "PermissionManageUtil";
    public static PermissionManager instance;
    private final int requestCode = 88; // 请求码
    private PermissionCallback callback;

    private PermissionManager() {

    }

//   单例
    public static void release() {
        // After release the next getInstance builds a fresh instance with no callback.
        if (instance != null) {
            instance = null;
        }
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }


    /**
     * 处理回调
     * @param requestCode 回调请求码
     * @param permissions 申请的权限
     * @param grantResults 回调结果
     */
    public void handleResult(int requestCode,
                             @NonNull String[] permissions,
                             @NonNull int[] grantResults) {
        // Only results carrying 88 are handled; any other code clears the callback and throws
        // IllegalArgumentException.
        if (requestCode == this.requestCode) {
            if (isAllGranted(grantResults)) {//同意以后回调同意接口
                if (callback != null) {
                    callback.onGranted();
                    callback = null;
                }
            } else {//拒绝以后回调拒绝接口
                if (callback != null) {
                    callback.onDenied();
                    callback = null;
                }
            }
        } else {
            if (callback != null) {
                callback = null;
            }
            throw new IllegalArgumentException("Must execute super.onRequestPermissionsResult() at first line " +
                    "in this method");
        }
    }

    /**
     * 判断权限集合
     */
    public boolean isAllGranted(int[] grantResults) {
        // An empty array, as from an interrupted request, counts as not granted and leads to
        // onDenied.
        if (grantResults.length < 1) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 回调接口
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
}
