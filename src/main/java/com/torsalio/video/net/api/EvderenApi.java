/*
 * Declares Retrofit endpoints for app config, update checks, team voting, related news and news
 * likes, each on an absolute URL. Four of them send URL-encoded forms. The like upload instead
 * sends a caller-built RequestBody, which carries its own media type, so the caller decides its
 * encoding. Three endpoints take Authorization as a per-call header argument rather than having it
 * added here.
 */
package com.torsalio.video.net.api;

import com.velvirio.kernel.network.response.EvderenResponse;

import app.main.model.UpdateInfo;
import app.config.bean.AppConfig;
import app.model.news.ArticleListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;

public interface EvderenApi {
    /**
     * The api_code query is fixed in the URL, so the form body carries only updateVersion, sent as
     * decimal text.
     */
    @FormUrlEncoded
    @retrofit2.http.POST("https://api.videohub.example/eagle-api/api?api_code=eagle.api.getAppConfig")
    Observable<EvderenResponse<AppConfig>> getGeneralConfig(@Field("updateVersion") int version);

    /**
     * The gadId argument goes out under the field name deviceId.
     */
    @FormUrlEncoded
    @retrofit2.http.POST("https://api.videohub.example/eagle-api/api?api_code=eagle.api.checkAppUpdate")
    Observable<EvderenResponse<UpdateInfo>> checkAppUpdate(@Field("deviceId") String gadId, @Field("language") String language);

    /**
     * Here deviceId carries the androidId argument, while checkAppUpdate sends gadId under the
     * same name; voteFor is sent as decimal text.
     */
    @FormUrlEncoded
    @retrofit2.http.POST("https://api.videohub.example/eagle-api/football/vote")
    Observable<EvderenResponse<Object>> voteTeam(@Field("appSource") String appSource, @Field("pageSource") String pageSource, @Field("routeSource") String routeSource, @Field("deviceId") String androidId, @Field("interfaceVersion") String interfaceVersion, @Header("Authorization") String authorization, @Field("matchId") String matchId, @Field("voteFor") int voteFor);

    /**
     * Several parameter names differ from the field names sent: cId goes as channelId, nid as
     * newsId, lowHitModel as ignoreContent, enterType as appSource, apiAbFrom as from, directFrom
     * as direct and fromType as feedFrom. Booleans are sent as the text true or false.
     */
    @Deprecated
    @FormUrlEncoded
    @retrofit2.http.POST("https://i.videohub.example/feeds/newsportal/v5.3.1/relate")
    Observable<EvderenResponse<ArticleListResponse>> getRelateNews(@Header("Authorization") String token,
                                                        @Field("gaid") String gaid,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("ignoreContent") boolean lowHitModel,
                                                        @Field("countryCode") String countryCode,
                                                        @Field("language") String language,
                                                        @Field("channelId") String cId,
                                                        @Field("newsId") String nid,
                                                        @Field("isWebp") boolean supportWebp,
                                                        @Field("contentStyleVersion") String cardStyle,
                                                        @Field("appSource") String enterType,
                                                        @Field("pageSource") String pageSource,
                                                        @Field("routeSource") String routeSource,
                                                        @Field("page") int pageNumber,
                                                        @Field("dpid") String androidId,
                                                        @Field("timestamp") long timestamp,
                                                        @Field("from") int apiAbFrom,
                                                        @Field("packageName") String packageName,
                                                        @Field("clientVersionCode") int clientVersionCode,
                                                        @Field("clientVersionName") String clientVersionName,
                                                        @Field("uuid") String uuid,
                                                        @Field("direct") int directFrom,
                                                        @Field("feedFrom") int fromType);

    // 上传新闻点赞
    @retrofit2.http.POST("https://i.videohub.example/s/view/v1/like")
    Observable<EvderenResponse<Object>> uploadNewsLike(@retrofit2.http.Header("Authorization") String token,
                                               @retrofit2.http.Body RequestBody body);
}
