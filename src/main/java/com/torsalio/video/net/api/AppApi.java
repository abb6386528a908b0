/*
 * Declares the Retrofit endpoints for author article lists, server config, follow and like
 * actions, update checks, user preferences, video feeds and lookups, shortcut sharing, taking
 * videos off shelf, and location. Each annotation carries an absolute URL, which Retrofit uses in
 * place of the client's base URL. Form endpoints send their @Field values as a URL-encoded body;
 * the others send a Map body or query parameters. Each call returns an RxJava Observable of a
 * response wrapper.
 */
package com.torsalio.video.net.api;

import com.torsalio.video.entities.ServerConfig;
import com.torsalio.video.entities.UserPreferences;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.MeowResponse;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.country.model.CountryInfo;
import app.follow.author.model.ArticleListResponse;
import app.main.model.UpdateInfo;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

    @FormUrlEncoded
    @POST("https://i.videohub.example/s/pgc/v2/meow/pgcNews")
    Observable<EvderenResponse<ArticleListResponse>> getAuthorNewsList(@Field("authorId") String authorId,
                                                               @Field("countryCode") String countryCode,
                                                               @Field("language") String language,
                                                               @Field("appSource") String appSource,
                                                               @Field("pageSource") String pageSource,
                                                               @Field("routeSource") String routeSource,
                                                               @Field("gaid") String gaid,
                                                               @Field("newsId") String newsId,
                                                               @Field("from") int from,
                                                               @Field("direct") int direct,
                                                               @Field("page") int page,
                                                               @Field("size") int size,
                                                               @Field("dpid") String dpid,
                                                               @Field("uuid") String uuid,
                                                               @Field("apkch") String apkch,
                                                               @Field("channelId") String channelId,
                                                               @Field("tk") String tk,
                                                               @Field("packageName") String packageName,
                                                               @Field("publishTime") long publishTime);

    @FormUrlEncoded
    @POST("https://i.videohub.example/s/config/common")
    Observable<EvderenResponse<ServerConfig>> getServerConfig(@Field("package_name") String packageName,
                                                      @Field("gaid") String gaid,
                                                      @Field("android_id") String androidId,
                                                      @Field("uuid") String uuid,
                                                      @Field("mcc") String mcc,
                                                      @Field("mobile_version") String mobileVersion,
                                                      @Field("mobile_brand") String mobileBrand,
                                                      @Field("mobile_model") String mobileModel,
                                                      @Field("time_zone") String timeZone);

    /**
     * The client's converter serializes the Map as the request body; this method takes no
     * Content-Type argument.
     */
    @POST("https://i.videohub.example/s/relation/action")
    Observable<EvderenResponse<Object>> updateFollow(@Body() Map body);

    /**
     * The explicit newsId field is sent alongside every entry of the common map. A map entry also
     * named newsId would add a second newsId field rather than replace the first, and a null map
     * value makes Retrofit reject the call.
     */
    @FormUrlEncoded
    @POST("https://i.videohub.example/s/view/v2/like/add")
    Observable<EvderenResponse<Object>> likeNews(@Field("newsId") String newsId, @FieldMap Map<String, Object> common);

    @FormUrlEncoded
    @POST("https://i.videohub.example/s/view/v2/like/cancel")
    Observable<EvderenResponse<Object>> unlikeNews(@Field("newsId") String newsId, @FieldMap Map<String, Object> common);

    /**
     * Takes no arguments, so this POST carries no parameters of its own.
     */
    @retrofit2.http.POST("https://i.videohub.example/meow/config/checkUpdate")
    Observable<EvderenResponse<UpdateInfo>> checkAppUpdate();

    @GET("https://i.videohub.example/meow/user/preference")
    Observable<EvderenResponse<UserPreferences>> getUserPreference();

    /**
     * The caller supplies the Content-Type value, for example RequestManager.CONTENT_TYPE_JSON,
     * and passes the Map as the body.
     */
    @POST("https://i.videohub.example/meow/user/preference/save")
    Observable<EvderenResponse<JSONObject>> saveUserPreference(@Header("Content-Type") String json, @Body Map data);

    /**
     * The feed endpoints return MeowResponse lists instead of EvderenResponse, so callers unwrap
     * them with a different wrapper type.
     */
    @POST("https://i.videohub.example/meow/list")
    Observable<MeowResponse<List<VideoNewsEntity>>> getFeedFlow(@Header("Content-Type") String json, @Body Map data);

    @POST("https://i.videohub.example/meow/follow/feed")
    Observable<MeowResponse<List<VideoNewsEntity>>> getFollowFeedFlow(@Header("Content-Type") String json, @Body Map data);

    @POST("https://i.videohub.example/meow/user/like-list")
    Observable<MeowResponse<List<VideoNewsEntity>>> getUserLikeVideoList(@Header("Content-Type") String json, @Body Map data);

    @POST("https://i.videohub.example/meow/video/batch-download")
    Observable<MeowResponse<List<VideoNewsEntity>>> getRandomDownloadVideoList(@Header("Content-Type") String json, @Body() Map data);

    /**
     * itemId is appended to the GET URL as a query parameter.
     */
    @GET("https://i.videohub.example/meow/video/info")
    Observable<MeowResponse<VideoNewsEntity>> getSingleVideo(@Query("itemId") String id);

    /**
     * Every argument becomes one query parameter; the androidId argument is sent under the query
     * name dpid.
     */
    @GET("https://i.videohub.example/s/shortcut/v2/create")
    Observable<EvderenResponse<JSONObject>> shareShortcut(
            @Query("newsId") String newsId,
            @Query("clientVersionName") String clientVersionName,
            @Query("clientVersionCode") String clientVersionCode,
            @Query("packageName") String packageName,
            @Query("countryCode") String countryCode,
            @Query("language") String language,
            @Query("dpid") String androidId,
            @Query("topic") String topic);

    @POST("https://i.videohub.example/meow/video/off-shelf")
    Observable<EvderenResponse<JSONObject>> videoOffShelf(@Header("Content-Type") String json, @Body Map data);

    /**
     * GET with no parameters; the country and language come back as a CountryInfo.
     */
    @GET("https://i.videohub.example/meow/location")
    Observable<EvderenResponse<CountryInfo>> getCountryLanguage();

    /**
     * SOURCE retention keeps this annotation out of class files, so it only marks the int values 0
     * and 1 in source and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FollowAction {
        int UNFOLLOW = 0;
        int FOLLOW = 1;
    }
}
