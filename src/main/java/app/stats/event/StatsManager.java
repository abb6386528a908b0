/*
 * Provides the app's single stats manager, subclassing BaseStatsManager and handing it the report
 * request manager and the old report API helper at construction. The overrides supply the base
 * class with the device's Android id, the remote event filter config and a Firebase logging path.
 */
package app.stats.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torsalio.video.net.ReportRequestManger;
import com.torsalio.video.net.helper.OldReportApiHelper;
import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.api.IOldReportApiHelper;
import com.obvelia.stats.common.FilterEventsConfig;

import app.core.context.AppHolder;
import app.net.BaseApiClient;
import app.support.SupportWrapper;
import app.util.DeviceInfo;

public class StatsManager extends BaseStatsManager {

    private StatsManager(@NonNull BaseApiClient baseApiClient, IOldReportApiHelper oldReportApiHelper) {
        super(baseApiClient, oldReportApiHelper);
    }

    private static volatile StatsManager instance;

    /**
     * The method itself is synchronized, so the inner double-checked block always runs under a
     * lock; the first call creates the instance and later calls return it.
     */
    public static synchronized StatsManager getInstance() {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    // ReportRequestManger is passed as the BaseApiClient argument, so it serves as
                    // the network client the base class reports through.
                    ReportRequestManger manger = ReportRequestManger.getInstance();
                    IOldReportApiHelper apiHelper = OldReportApiHelper.instance();
                    instance = new StatsManager(manger, apiHelper);
                }
            }
        }
        return instance;
    }

    @Override
    public String getAndroidId() {
        return DeviceInfo.getAndroidId();
    }

    @Override
    public FilterEventsConfig getFilterEventsConfig() {
        return SupportWrapper.getFilterEventsConfig();
    }

    @Override
    public void reportFirebase(EventBean eventBean) {
        // Events with a null bean or an empty name are dropped rather than sent to Firebase.
        if (eventBean != null && !TextUtils.isEmpty(eventBean.getEvent())) {
            FirebaseAnalytics.getInstance(AppHolder.getAppContext()).logEvent(eventBean.getEvent(), eventBean.getArgs());
        }
    }

}
