/*
 * Retrofit endpoints for the video module; each call returns an RxJava Observable wrapping the
 * reply in EvderenResponse.
 */
package com.torsalio.video.modules.video.data.source;

import com.velvirio.kernel.network.response.EvderenResponse;

import app.video.category.VideoCategory;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface VideoRemoteDataSource {

  /**
   * Form-encoded POST: token as a header; device, locale and user identifiers plus a timestamp as
   * form fields.
   */
  @FormUrlEncoded
  @POST("https://api.feedapp.example/s/video/category")
  Observable<EvderenResponse<List<VideoCategory>>> getVideoCategory(
      @Header("Authorization") String token,
      @Field("gaid") String gaid,
      @Field("countryCode") String countryCode,
      @Field("language") String language,
      @Field("dpid") String dpid,
      @Field("timestamp") long timestamp,
      @Field("uuid") String userId);

  /**
   * The caller supplies both the body and its content type; the reply payload stays untyped.
   */
  @POST("https://track.feedapp.example/video/report")
  Observable<EvderenResponse<Object>> reportVideoError(
      @Header("Content-Type") String contentType,
      @Body RequestBody requestBody);
}
