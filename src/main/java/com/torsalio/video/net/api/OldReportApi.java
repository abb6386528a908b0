/*
 * Declares two report endpoints that post a caller-built RequestBody. Content type and encoding
 * come from header arguments, so the body must already be encoded to match them.
 */
package com.torsalio.video.net.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OldReportApi {
    @POST("https://track.videohub.example/meow/report")
    Observable<Object> reportEng(@Header("Content-Type") String contentType, @Header("Content-Encoding") String encoding, @Body RequestBody body);

    @POST("https://i.videohub.example/s/app/duration")
    Observable<Object> reportAppUseTime(@Header("sid") String sid, @Header("country") String country, @Header("language") String language, @Header("Content-Encoding") String encoding, @Body RequestBody body);

}
