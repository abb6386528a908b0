/*
 * Lazily created singleton that connects the shared BaseStatsManager event pipeline to the ad
 * module. The HTTP settings come from ParamHttpConfig, and the report helper and Android ID come
 * from the current AdConfigManager config. Its Firebase hook forwards each event that has a
 * non-empty name, with its args, to FirebaseAnalytics, and it supplies no event filter config.
 */
package app.ads.stats;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.api.IOldReportApiHelper;
import com.obvelia.stats.common.FilterEventsConfig;

import app.ad.client.ParamHttpConfig;
import ad.manager.AdConfigManager;
import app.core.context.AppHolder;

public class AdStatsManager extends BaseStatsManager {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile AdStatsManager instance;

    private AdStatsManager(@NonNull IOldReportApiHelper reportApiHelper) {
        super(ParamHttpConfig.getInstance(), reportApiHelper);
    }

    public static AdStatsManager getInstance() {
        if (instance == null) {
            synchronized (AdStatsManager.class) {
                if (instance == null) {
                    // The AdConfigManager config must be ready before the first call. The report
                    // helper is read only here, so replacing it in the config later has no effect
                    // on this instance.
                    instance = new AdStatsManager(AdConfigManager.getInstance().getConfig().getReportHelper());
                }
            }
        }
        return instance;
    }

    @Override
    public String getAndroidId() {
        return AdConfigManager.getInstance().getConfig().getAndroidId();
    }

    @Override
    public FilterEventsConfig getFilterEventsConfig() {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void reportFirebase(EventBean eventBean) {
        // Null events and events without a name are dropped rather than passed to Firebase.
        if (eventBean == null || TextUtils.isEmpty(eventBean.getEvent())) {
            return;
        }
        FirebaseAnalytics.getInstance(AppHolder.getAppContext())
                .logEvent(eventBean.getEvent(), eventBean.getArgs());
    }
}
