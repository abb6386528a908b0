/*
 * Carries the page-tracing context that AppApiHelper sends under the "common" key of its list and
 * follow requests. fastjson serializes each field under the name in its @JSONField annotation.
 * Instances come only from Builder: build() copies the page environment and span id and, when a
 * trace source is set, reads four values from it. An instance has no setters, so its values are
 * fixed once it is built.
 */
package com.torsalio.video.net.data;

import com.obvelia.stats.common.ITraceData;

import com.alibaba.fastjson.annotation.JSONField;

public class CommonParams {


    @JSONField(name = "appSource")
    private String appSource;

    @JSONField(name = "curPage")
    private String curPage;

    @JSONField(name = "prePage")
    private String prePage;

    @JSONField(name = "pageRoute")
    private String pageRoute;

    @JSONField(name = "pageEnv")
    private String pageEnv;

    @JSONField(name = "spanId")
    private String spanId;

    public String getAppSource() {
        return appSource;
    }

    public String getCurPage() {
        return curPage;
    }

    public String getPageEnv() {
        return pageEnv;
    }


    public String getPrePage() {
        return prePage;
    }

    public String getPageRoute() {
        return pageRoute;
    }

    public String getSpanId() {
        return spanId;
    }

    /**
     * With no source bean, appSource, prePage, curPage and pageRoute stay null. The mapping
     * follows the getters rather than the names: prePage takes the page source and curPage takes
     * the route source.
     */
    private CommonParams(Builder builder) {
        this.pageEnv = builder.pageEnv;
        this.spanId = builder.spanID;

        if (builder.sourceBean != null) {
            this.appSource = builder.sourceBean.getAppSource();
            this.prePage = builder.sourceBean.getPageSource();
            this.curPage = builder.sourceBean.getRouteSource();
            this.pageRoute = builder.sourceBean.getRouteSourceArray();
        }

    }

    public static class Builder {
        /**
         * Defaults to "app", so a builder used without setPageEnv still sends a page environment;
         * passing null replaces the default.
         */
        private String pageEnv = "app";
        private ITraceData sourceBean;
        private String spanID;

        public CommonParams build() {
            return new CommonParams(this);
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
    }

}
