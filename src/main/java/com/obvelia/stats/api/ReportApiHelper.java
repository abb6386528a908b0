/*
 * Packs a fastjson array of event objects into one protobuf ReportParams message and posts its
 * bytes to the v2 report endpoint. Each non-null element is mapped onto ReportEvent and then
 * copied field by field into a ReportParam. The request is sent when the returned Observable is
 * subscribed.
 */
package com.obvelia.stats.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.net.BaseApiClient;
import app.net.BufferedRequestBody;
import com.torsalio.video.proto.ReportParamProto;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新版Report v2数据上报接口helper
 *
 */
public class ReportApiHelper {
    private ReportApi reportApi;

    public ReportApiHelper(BaseApiClient client) {
        // The Retrofit API object is created once, in the constructor, and reused for every
        // report.
        reportApi = client.createApi(ReportApi.class);
    }

    public Observable<Object> reportEngNew(JSONArray jArray) {
        ReportParamProto.ReportParams.Builder tParams =
            ReportParamProto.ReportParams.newBuilder();

        // An empty array still produces and sends a message with no params.
        for (int j = 0; j < jArray.size(); j++) {
            JSONObject params = jArray.getJSONObject(j);
            // getJSONObject gives null for a null element, and such elements are skipped without
            // adding a param.
            if (params != null) {
                ReportEvent reportEvent = params.toJavaObject(ReportEvent.class);

                // Protobuf setters reject null. Most getters used here turn a null or empty field
                // into "", and getExtend turns a null map into an empty one.
                tParams.addParams(ReportParamProto.ReportParam.newBuilder().setEvent(reportEvent.getEvent())
                    .setTimestamp(reportEvent.getTimestamp())
                    .setPageEnv(reportEvent.getPageEnv())
                    .setAppSource(reportEvent.getAppSource())
                    .setPrePage(reportEvent.getPrePage())
                    .setCurPage(reportEvent.getCurPage())
                    .setPageRoute(reportEvent.getPageRoute())
                    .setSpanID(reportEvent.getSpanID())
                    .putAllExtend(reportEvent.getExtend())
                    .build());
            }
        }

        ReportParamProto.ReportParams reportParams = tParams.build();
        RequestBody body =
            RequestBody.create(
                MediaType.parse("application/octet-stream"), reportParams.toByteArray());
        // The Content-Type header matches the body's media type. The body is passed through
        // BufferedRequestBody.buffer and sent with a gzip Content-Encoding header.
        return reportApi.reportEngNew("application/octet-stream", "gzip",
            BufferedRequestBody.buffer(body));
    }
}
