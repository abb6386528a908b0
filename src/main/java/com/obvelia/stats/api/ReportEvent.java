/*
 * Holds one report event, with field names and @SerializedName values matching the JSON keys.
 * ReportApiHelper fills it from a JSON object and reads it back through the getters. Most getters
 * normalize missing values so that the protobuf builder receives no nulls.
 */
package com.obvelia.stats.api;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ReportEvent {
    @SerializedName("event")
    private String event;

    /**
     * Because this is a primitive, a missing timestamp reads as 0 rather than null.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("pageEnv")
    private String pageEnv;

    @SerializedName("appSource")
    private String appSource;

    @SerializedName("prePage")
    private String prePage;

    @SerializedName("curPage")
    private String curPage;

    @SerializedName("pageRoute")
    private String pageRoute;

    @SerializedName("spanID")
    private String spanID;

    @SerializedName("extend")
    private Map<String, String> extend;

    /**
     * Until the setters run, every field stays null and timestamp stays 0.
     */
    public ReportEvent() {

    }

    public String getAppSource() {
        // TextUtils.isEmpty treats null and "" alike, so the result is never null. For example, a
        // null appSource returns "".
        return TextUtils.isEmpty(appSource) ? "" : appSource;
    }

    public String getCurPage() {
        return TextUtils.isEmpty(curPage) ? "" : curPage;
    }

    public String getEvent() {
        // Unlike the other string getters, this returns the stored value unchanged, which may be
        // null.
        return event;
    }

    public Map<String, String> getExtend() {
        if (extend != null) {
            // Protobuf map values can't be null: a null value goes out as "", like the string fields.
            for (Map.Entry<String, String> entry : extend.entrySet()) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }
        // The stored map itself is returned, so the "" replacement above changes the caller's map
        // in place. A null map yields a fresh empty HashMap on each call, and that map is not
        // stored.
        return (extend == null) ? new HashMap<>() : extend;
    }

    public String getPageEnv() {
        return TextUtils.isEmpty(pageEnv) ? "" : pageEnv;
    }

    public String getPageRoute() {
        return TextUtils.isEmpty(pageRoute) ? "" : pageRoute;
    }

    public String getPrePage() {
        return TextUtils.isEmpty(prePage) ? "" : prePage;
    }

    public String getSpanID() {
        return TextUtils.isEmpty(spanID) ? "" : spanID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setExtend(Map<String, String> extend) {
        this.extend = extend;
    }

    public void setPageEnv(String pageEnv) {
        this.pageEnv = pageEnv;
    }

    public void setPageRoute(String pageRoute) {
        this.pageRoute = pageRoute;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public void setSpanID(String spanID) {
        this.spanID = spanID;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
