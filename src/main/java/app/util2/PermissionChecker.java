/*
 * Checks runtime permissions for an Activity or Fragment and asks the system only for the ones not
 * yet granted. Each preset request method passes a fixed permission array to one of two list
 * helpers. The helpers filter the array with ContextCompat.checkSelfPermission and, if anything is
 * missing, call the matching requestPermissions with the caller's request code. A true return
 * means every listed permission is already granted and no dialog was started; false means a
 * request is in flight and the answer arrives later in the caller's onRequestPermissionsResult,
 * where verifyPermissions can test the grant array. hasPermissions checks without ever requesting.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class PermissionChecker {

    /**
     * fragment 申请媒体权限
     */
    public static boolean requestFragmentMediaPermissions(Fragment fragment, final int requestCode) {
        // Asks for storage, audio recording and camera in one dialog; any of the three already
        // granted is left out of the request.
        return requestFragmentPermissionList(fragment, requestCode, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储
                Manifest.permission.RECORD_AUDIO, //录音
                Manifest.permission.CAMERA,  //相机
        });
    }


    /**
     * 申请系统数据以及拍照权限
     */
    public static boolean requestActivityStorageCamera(Activity activity, int requestCode) {
        // Same storage and camera pair as the fragment variant below, but the result is delivered
        // to the activity.
        return requestActivityPermissionList(activity, requestCode, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储
                Manifest.permission.CAMERA,  //相机
        });
    }


    /**
     * fragment 申请系统数据以及拍照权限
     */
    public static boolean requestFragmentStorageCamera(Fragment fragment, int requestCode) {
        return requestFragmentPermissionList(fragment, requestCode, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储
                Manifest.permission.CAMERA,  //相机
        });
    }


    /**
     * 批量申请
     */
    public static boolean requestActivityPermissionList(Activity activity, final int requestCode,
                                                        String[] permissionList) {
        // Collects only the permissions not yet granted, so the dialog lists just those; e.g. with
        // CAMERA granted and WRITE_EXTERNAL_STORAGE not, only storage is requested.
        ArrayList<String> permissionArrayList = new ArrayList<>();
        for (String permission : permissionList) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                permissionArrayList.add(permission);
            }
        }
        // A non-empty list means the answer comes back asynchronously under requestCode, so false
        // tells the caller to wait for the callback rather than carry on.
        if (permissionArrayList.size() > 0) {//有未授权
            ActivityCompat.requestPermissions(
                    activity,
                    permissionArrayList.toArray(new String[permissionArrayList.size()]),
                    requestCode);
            return false;
        }
        // Also reached when permissionList is empty, since then nothing can be missing.
        return true;
    }



    /**
     * (fragment)批量申请
     */
    private static boolean requestFragmentPermissionList(Fragment fragment, final int requestCode,
                                                        String[] permissionList) {
        ArrayList<String> permissionArrayList = new ArrayList<>();
        for (String permission : permissionList) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionArrayList.add(permission);
                }
            }
        }
        if (permissionArrayList.size() > 0) {//有未授权
            // Requests through the fragment itself, so the result is delivered to the fragment's
            // onRequestPermissionsResult with the same requestCode.
            fragment.requestPermissions(
                    permissionArrayList.toArray(new String[permissionArrayList.size()]),
                    requestCode);
            return false;
        }
        return true;
    }


    /**
     * activity申请存储卡权限
     */
    public static boolean requestActivityStorage(Activity activity, int requestCode) {
        return requestActivityPermissionList(activity, requestCode, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储
        });
    }

    /**
     * 申请存储卡权限
     */
    public static boolean requestFragmentStorage(Fragment fragment, int requestCode) {
        return requestFragmentPermissionList(fragment, requestCode, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储
        });
    }


    /**
     * 判断上下文是否由SD卡读写和相机权限
     * @param activity activity
     * @return 是否有读写和相机权限
     */
    public static boolean hasStorageAndCamera(Activity activity) {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        return PermissionChecker.hasPermissions(activity, permission);
    }


    /**
     * 申请定位权限
     */
    public static boolean requestActivityLocation(Activity activity, int requestCode) {
        // Fine and coarse location are asked for together; if only one of them is missing, only
        // that one appears in the dialog.
        return requestActivityPermissionList(activity, requestCode, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        });
    }


    /**
     * fragment申请定位权限
     */
    public static boolean requestFragmentLocation(Fragment fragment, int requestCode) {
        return requestFragmentPermissionList(fragment, requestCode, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        });
    }


    /**
     * 判断是否有某项权限
     * @param permissions 权限名的数组
     * @return false代表还有权限没有被允许
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Starts true so an empty array yields true; the first ungranted permission flips it and
        // ends the loop, so later entries are not checked.
        boolean result = true;
        for (String permission : permissions) {

            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                //只要有一个权限没有被授予, 则直接返回 false
                result = false;
                break;
            }
        }
        return result;
    }


    /**
     * app内部判断权限回调
     * @param grantResults grantResults
     * @return true/false, 是否有权限
     */
    public static boolean verifyPermissions(@NonNull int[] grantResults) {
        // Only entries equal to PERMISSION_DENIED fail the check, so an empty grantResults array
        // returns true, unlike PermissionManager.isAllGranted, which returns false for it.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


}
