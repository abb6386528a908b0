package com.obvelia.stats.params;

import com.alibaba.fastjson.JSONObject;
import com.instacart.library.truetime.TrueTimeRx;
import com.obvelia.stats.common.ITraceData;
import com.obvelia.stats.common.ReportEventData;

public class StatsParamsUtils {

    private StatsParamsUtils() {
    }

    /**
     * The event as one JSON record with the fields ReportApiHelper reads into a ReportEvent:
     * event, timestamp (ms; TrueTime's once StatsContentProvider's sync has succeeded, else the
     * clock), pageEnv, spanID, the source fields (mapped as in CommonParams:
     * prePage from the page source, curPage from the route source, pageRoute from the route
     * array) when a source is set, and extend when present.
     */
    public static JSONObject generateAllStatsParams(ReportEventData eventData) {
        JSONObject params = new JSONObject();
        params.put("event", eventData.getEvent());
        params.put("timestamp", TrueTimeRx.isInitialized() ? TrueTimeRx.now().getTime() : System.currentTimeMillis());
        params.put("pageEnv", eventData.getPageEnv());
        params.put("spanID", eventData.getSpanID());
        ITraceData source = eventData.getSourceBean();
        if (source != null) {
            params.put("appSource", source.getAppSource());
            params.put("prePage", source.getPageSource());
            params.put("curPage", source.getRouteSource());
            params.put("pageRoute", source.getRouteSourceArray());
        }
        if (eventData.getExtend() != null) {
            params.put("extend", eventData.getExtend());
        }
        return params;
    }
}
