/*
 * Persists the ad config bean and the ecpm list as fastjson strings in one preferences file. Two
 * stored timestamps limit each refresh to once every 6 hours (21,600,000 ms).
 */
package app.ad.prefs;

import ad.data.bean.AdConfBean;
import ad.data.bean.EcpmModuleBean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import app.prefs.PrefsUtil;

import java.util.List;

public class AdConfigPrefs {

    public static final String PREFS_NAME = "sp_ad_config";
    public static final String KEY_AD_CONFIG_BEAN = "key_ad_config_bean";

    public static final String KEY_ECPM_INFO_LIST = "key_ecpm_info_list";

    public static final String KEY_AD_CONFIG_SAVED = "key_ad_config_saved";

    public static final String KEY_CONFIG_REFRESH_TIME = "key_config_refresh_time";
    public static final String KEY_ECPM_REFRESH_TIME = "key_ecpm_refresh_time";

    /**
     * Checks and claims the window in one step: when due, it records the current time before
     * returning true. For example, a refresh 7 hours ago returns true once, and an immediate
     * second call returns false. With no stored time the default 0 makes the first call due.
     */
    public static boolean isAdConfigRefreshDue() {
        long configRefreshTime = PrefsUtil.getLong2(PREFS_NAME, KEY_CONFIG_REFRESH_TIME, 0L);
        // 6 小时
        if (System.currentTimeMillis() - configRefreshTime >= 21600000L) {
            PrefsUtil.putLong(PREFS_NAME, KEY_CONFIG_REFRESH_TIME, System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same window as the config check, but tracked under its own key, so the two refreshes are
     * independent.
     */
    public static boolean isEcpmRefreshDue() {
        long ecpmRefreshTime = PrefsUtil.getLong2(PREFS_NAME, KEY_ECPM_REFRESH_TIME, 0L);
        // 6 小时
        if (System.currentTimeMillis() - ecpmRefreshTime >= 21600000L) {
            PrefsUtil.putLong(PREFS_NAME, KEY_ECPM_REFRESH_TIME, System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restarts the 6-hour window without checking whether it had passed.
     */
    public static void updateConfigRefreshTime() {
        PrefsUtil.putLong(PREFS_NAME, KEY_CONFIG_REFRESH_TIME, System.currentTimeMillis());
    }

    public static void updateEcpmRefreshTime() {
        PrefsUtil.putLong(PREFS_NAME, KEY_ECPM_REFRESH_TIME, System.currentTimeMillis());
    }

    @Nullable
    public static AdConfBean getAdConfig() {
        // An absent or empty stored string yields null rather than an empty bean.
        String json = PrefsUtil.getString2(PREFS_NAME, KEY_AD_CONFIG_BEAN, "");
        AdConfBean adConfBean = null;
        if (!TextUtils.isEmpty(json)) {
            adConfBean = JSON.parseObject(json, AdConfBean.class);
        }
        return adConfBean;
    }

    @Nullable
    public static List<EcpmModuleBean> getEcpmList() {
        String json = PrefsUtil.getString2(PREFS_NAME, KEY_ECPM_INFO_LIST, "");
        List<EcpmModuleBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = JSON.parseArray(json, EcpmModuleBean.class);
        }
        return list;
    }

    public static boolean isAdConfigSaved() {
        return PrefsUtil.getBoolean2(PREFS_NAME, KEY_AD_CONFIG_SAVED, false);
    }

    /**
     * Null is ignored, leaving the previous bean and the saved flag untouched. The bean is written
     * before the flag is set.
     */
    public static void saveAdConfig(@Nullable AdConfBean adConfBean) {
        if (adConfBean == null) {
            return;
        }
        PrefsUtil.putString(PREFS_NAME, KEY_AD_CONFIG_BEAN, JSON.toJSONString(adConfBean));
        PrefsUtil.putBoolean(PREFS_NAME, KEY_AD_CONFIG_SAVED, true);
    }

    /**
     * Null is ignored, while an empty list is stored and reads back as an empty list.
     */
    public static void saveEcpmList(@Nullable List<EcpmModuleBean> list) {
        if (list == null) {
            return;
        }
        PrefsUtil.putString(PREFS_NAME, KEY_ECPM_INFO_LIST, JSON.toJSONString(list));
    }
}
