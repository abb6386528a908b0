/*
 * Sends a statistics event that has only a name and no params, through StatsManager's onEvent
 * using an EventBean.
 */
package app.report.event;

import androidx.annotation.NonNull;

import com.obvelia.stats.BaseStatsManager;

import app.stats.event.StatsManager;

/**
 * 只有单个事件参数的上报类
 */

public class SimpleEventReporter {

    public static void reportEvent(@NonNull String event) {
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder().setEvent(event).build());
    }
}
