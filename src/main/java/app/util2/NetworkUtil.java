/*
 * Answers questions about the device's network through the system connectivity and Wi-Fi services,
 * which it reaches through the application context that AppHolder provides. isNetworkConnected and
 * getNetworkType first check for ACCESS_NETWORK_STATE, and each has its own answer for when the
 * permission is missing. getNetworkType sorts the active network into the NetworkType labels. For
 * mobile networks it matches known subtype codes first and then checks a few subtype names. The
 * methods keep no state, so they can be called in any order.
 */
package app.util2;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import app.core.context.AppHolder;

public class NetworkUtil {
    private static final String TAG = "NetworkUtil";

    /**
     * 注意,需要<uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
     */
    public static boolean isNetworkConnected() {
        // Without the permission the state cannot be read, so the method reports connected and
        // leaves callers free to go on.
        if (!PermissionChecker.hasPermissions(AppHolder.getAppContext(),
                new String[]{Manifest.permission.ACCESS_NETWORK_STATE})) {
            return true; // 没有权限的情况下放过检查
        }

        ConnectivityManager cm = (ConnectivityManager) AppHolder.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A null active network, or one that is not yet connected, counts as offline before
            // the state check below.
            if (networkInfo == null || !networkInfo.isConnected()) return false;
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    public static boolean isWifiConnected() {
        // Only the type of the active network is checked, not whether it is connected.
        ConnectivityManager cm = (ConnectivityManager) AppHolder.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }

        return false;
    }

    public static String getWifiBssid() {
        WifiManager wifiManager = (WifiManager) AppHolder.getApplication()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                return wifiInfo.getBSSID();
            }
        }
        // An empty string is returned when there is no WifiManager or no connection info.
        return "";
    }

    public static int getWifiRssi() {
        // The service is looked up through the application returned by
        // AppHolder.getLegacyApplication.
        WifiManager wifiManager = (WifiManager) AppHolder.getLegacyApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                return wifiInfo.getRssi();
            }
        }
        // 1 is returned when there is no WifiManager or no connection info to read.
        return 1;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType() {
        if (!PermissionChecker.hasPermissions(AppHolder.getAppContext(),
                new String[]{Manifest.permission.ACCESS_NETWORK_STATE})) {
            // Without the permission, no lookup is tried and the result is UNKNOWN.
            return NetworkType.TYPE_UNKNOWN;
        }

        String strNetworkType = NetworkType.TYPE_UNKNOWN;
        NetworkInfo networkInfo;
        // Any exception while getting the service or the active network gives UNKNOWN, including
        // the NullPointerException that a null service would cause.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            return strNetworkType;
        }

        // A null or disconnected network keeps UNKNOWN. So does a connected network whose type is
        // neither Wi-Fi nor mobile.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = NetworkType.TYPE_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The raw subtype name is the starting value, so a subtype that is not handled
                // below comes back as that name.
                strNetworkType = networkInfo.getSubtypeName();
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN: {
                        strNetworkType = NetworkType.TYPE_2G;
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP: {
                        strNetworkType = NetworkType.TYPE_3G;
                        break;
                    }
                    // LTE is the only subtype that maps to 4G. Any other code falls through to the
                    // default branch.
                    case TelephonyManager.NETWORK_TYPE_LTE: {
                        strNetworkType = NetworkType.TYPE_4G;
                        break;
                    }
                    default: {
                        // Subtype names are matched here without regard to case, and three known
                        // 3G names become 3G. Any other name is returned unchanged.
                        if ("TD-SCDMA".equalsIgnoreCase(strNetworkType)
                                || "WCDMA".equalsIgnoreCase(strNetworkType)
                                || "CDMA2000".equalsIgnoreCase(strNetworkType)) {
                            strNetworkType = NetworkType.TYPE_3G;
                        }
                    }
                }
            }
        }

        return strNetworkType;
    }

    /**
     * Labels returned by getNetworkType, which may also return a raw mobile subtype name that is
     * not among them.
     */
    public interface NetworkType {
        String TYPE_UNKNOWN = "UNKNOWN";
        String TYPE_WIFI = "WIFI";
        String TYPE_2G = "2G";
        String TYPE_3G = "3G";
        String TYPE_4G = "4G";
    }
}
