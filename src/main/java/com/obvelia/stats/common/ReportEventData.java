/*
 * Carries the pieces needed to assemble one report event. Instances come only from Builder,
 * because the constructor is private. Builder starts pageEnv at "app" and extend at an empty
 * JSONObject, so these two are non-null unless set to null explicitly. Event, sourceBean and
 * spanID stay null if never set.
 */
package com.obvelia.stats.common;

import com.alibaba.fastjson.JSONObject;
import com.obvelia.stats.params.StatsParamsKey;

/**
 * 上报时组合事件所需字段的实体类
 *
 */
public class ReportEventData {
    private String event;

    @StatsParamsKey.PageEnv private String pageEnv;

    private JSONObject extend;

    private ITraceData sourceBean;

    private String spanID;

    /**
     * Each field is copied by reference. Later setter calls on the builder don't change this
     * object, but changes made to the shared extend JSONObject do show through.
     */
    private ReportEventData(Builder builder) {
        this.pageEnv = builder.pageEnv;
        this.extend = builder.extend;
        this.event = builder.event;
        this.sourceBean = builder.sourceBean;
        this.spanID = builder.spanID;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getExtend() {
        return extend;
    }

    public String getPageEnv() {
        return pageEnv;
    }

    public ITraceData getSourceBean() {
        return sourceBean;
    }

    public String getSpanID() {
        return spanID;
    }

    /**
     * 上报事件数据的构建器
     */
    public static class Builder {
        private String event;

        /**
         * Default page environment, used when setPageEnv is never called.
         */
        private String pageEnv = "app";

        /**
         * Each builder gets its own empty JSONObject. Passing null to setExtend replaces it with
         * null.
         */
        private JSONObject extend = new JSONObject();

        private ITraceData sourceBean;

        private String spanID;

        public Builder setEvent(String event) {
            this.event = event;
            return this;
        }

        public Builder setExtend(JSONObject extend) {
            this.extend = extend;
            return this;
        }

        public Builder setPageEnv(String pageEnv) {
            this.pageEnv = pageEnv;
            return this;
        }

        public Builder setSourceBean(ITraceData sourceBean) {
            this.sourceBean = sourceBean;
            return this;
        }

        public Builder setSpanID(String spanID) {
            this.spanID = spanID;
            return this;
        }

        /**
         * 生成上报事件数据
         */
        public ReportEventData build() {
            // A builder can be reused. Every object built from it shares that builder's extend
            // instance.
            return new ReportEventData(this);
        }
    }
}
