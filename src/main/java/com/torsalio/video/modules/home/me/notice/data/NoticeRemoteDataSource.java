/*
 * Declares four notice-service endpoints as a Retrofit interface, whose implementation Retrofit
 * generates at runtime. Each call sends the session token as sid and returns an EvderenResponse
 * inside an RxJava type. The two list calls post form fields and return NoticeListResponse. The
 * read and unread calls use GET query parameters and return untyped fastjson JSONObject bodies.
 */
package com.torsalio.video.modules.home.me.notice.data;

import com.velvirio.kernel.network.response.EvderenResponse;

import app.notice.model.NoticeListResponse;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NoticeRemoteDataSource {
    @FormUrlEncoded
    @POST("https://i.newsfeed.example/s/notice-service/notice/push-list-v2")
    Single<EvderenResponse<NoticeListResponse>> getUserNotice(@Field("sid") String token,
                                                          @FieldMap Map<String, Object> map);

    /**
     * Unlike getUserNotice, this returns an Observable and also sends cursor_id and notice_type;
     * the int is encoded as its decimal text.
     */
    @FormUrlEncoded
    @POST("https://i.newsfeed.example/s/notice-service/notice/list-v2")
    Observable<EvderenResponse<NoticeListResponse>> getNotices(@Field("sid") String token,
                                                       @Field("cursor_id") String cursorId,
                                                       @Field("notice_type") int noticeType,
                                                       @FieldMap Map<String, Object> map);

    /**
     * Query parameters go in the URL; Retrofit leaves out any parameter whose value is null.
     */
    @GET("https://i.newsfeed.example/s/notice-service/notice/read-v2")
    Observable<EvderenResponse<JSONObject>> readNotice(@Query("sid") String token,
                                        @Query("notice_type") int noticeType,
                                        @Query("notice_id") String noticeId,
                                        @Query("countryCode") String countryCode,
                                        @Query("language") String language);
    /**
     * The result is a raw JSONObject, so callers read its keys themselves.
     */
    @GET("https://i.newsfeed.example/s/notice-service/notice/unread")
    Observable<EvderenResponse<JSONObject>> getUnreadMessage(
                    @Query("sid") String token,
                    @Query("gaid") String gaid,
                    @Query("dpid") String dpid,
                    @Query("countryCode") String countryCode,
                    @Query("language") String language);
}
