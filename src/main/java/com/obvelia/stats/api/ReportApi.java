/*
 * Retrofit interface for the v2 report endpoint. The absolute URL in @POST takes the place of the
 * client's base URL, and both headers are supplied by the caller on each call.
 */
package com.obvelia.stats.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReportApi {
    /**
     * 新版ENG数据上报接口
     */
    @POST("https://track.example/report/v2")
    Observable<Object> reportEngNew(@Header("Content-Type") String contentType, @Header(
        "Content-Encoding") String contentEncoding,
                                    @Body
                                        RequestBody content);

}
