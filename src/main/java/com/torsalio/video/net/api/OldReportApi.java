package com.torsalio.video.net.api;

import g.b.b0;

import j.d0;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OldReportApi {
    /**
     * The Content-Encoding argument only labels the body. The body passed in must already be in
     * that encoding.
     */
    @POST("https://track.videohub.example/meow/report")
    b0<Object> reportEng(@Header("Content-Type") String contentType, @Header("Content-Encoding") String encoding, @Body d0 body);

    @POST("https://i.videohub.example/s/app/duration")
    b0<Object> reportAppUseTime(@Header("sid") String sid, @Header("country") String country, @Header("language") String language, @Header("Content-Encoding") String encoding, @Body d0 body);

}
