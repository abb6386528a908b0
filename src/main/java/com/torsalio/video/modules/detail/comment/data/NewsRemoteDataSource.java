/*
 * A Retrofit interface declaring the HTTP calls behind the news detail screens: favoriting and
 * liking news, loading, posting, liking, deleting and reporting comments, fetching related or
 * author news and stats, and reporting page-load results. Every method uses an absolute URL, so
 * Retrofit ignores the base URL for these calls. Each call returns an RxJava Observable that emits
 * the wrapped EvderenResponse. Requests use one of three shapes: a caller-built RequestBody,
 * form-encoded named fields plus an optional FieldMap of extra fields, or a GET with query
 * parameters. Most calls carry an Authorization header, and the reply write calls also carry an
 * x-request-id header.
 */
package com.torsalio.video.modules.detail.comment.data;

import com.velvirio.kernel.network.response.EvderenResponse;

import app.model.news.ArticleListResponse;
import app.news.callback.stats.ArticleStats;
import app.news.detail.model.CommentThread;
import app.news.model.CommentThreadRef;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewsRemoteDataSource {
   /**
    * The body is a caller-built RequestBody, so its content type and encoding are set by the
    * caller, not by this interface.
    */
   @POST("https://api.contenthub.example/s/view/v3/news/fav")
   Observable<EvderenResponse<Object>> collectNews(@Header("Authorization") String authorization, @Body RequestBody body);

   @POST("https://api.contenthub.example/s/reply/v2/del")
   Observable<EvderenResponse<Object>> deleteNewsComment(@Header("x-request-id") String requestId, @Header("Authorization") String authorization, @Body RequestBody body);

   /**
    * Sends no Authorization header; the token goes in the tk form field, and the map entries are
    * added as extra form fields next to the named ones.
    */
   @POST("https://api.contenthub.example/s/pgc/v1/news")
   @FormUrlEncoded
   Observable<EvderenResponse<ArticleListResponse>> getAuthorNews(@Field("newsId") String newsId, @Field("size") int size, @Field("authorId") String authorId, @Field("publishTime") String publishTime, @Field("tk") String token, @FieldMap Map<String, Object> params);

   /**
    * The only GET in this interface; type, oid and paging go in the query string exactly as
    * passed, with no range check here.
    */
   @GET("https://api.contenthub.example/s/reply/v2/")
   Observable<EvderenResponse<CommentThread>> getCommentList(@Header("Authorization") String authorization, @Query("type") int type, @Query("oid") String oid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

   /**
    * Loads a page of replies with a form POST rather than a GET, and accepts extra map fields that
    * getCommentList does not.
    */
   @POST("https://api.contenthub.example/s/reply/v3/reply")
   @FormUrlEncoded
   Observable<EvderenResponse<CommentThread>> getCommentReplyList(@Header("Authorization") String authorization, @Field("root") long root, @Field("type") int type, @Field("oid") String oid, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @FieldMap Map<String, Object> params);

   @POST("https://api.contenthub.example/s/view/v2/data")
   @FormUrlEncoded
   Observable<EvderenResponse<ArticleStats>> getNewsData(@Header("Authorization") String authorization, @Field("oid") String oid, @FieldMap Map<String, Object> params);

   /**
    * Uses the same URL as getRelatedNews but spells out every field, so adding a parameter means
    * changing this signature and every caller.
    */
   @POST("https://api.contenthub.example/feeds/newsportal/v5.3.1/relate")
   @FormUrlEncoded
   Observable<EvderenResponse<ArticleListResponse>> getRelateNews(@Header("Authorization") String authorization, @Field("gaid") String gaid, @Field("pageSize") int pageSize, @Field("ignoreContent") boolean ignoreContent, @Field("countryCode") String countryCode, @Field("language") String language, @Field("channelId") String channelId, @Field("newsId") String newsId, @Field("isWebp") boolean isWebp, @Field("contentStyleVersion") String contentStyleVersion, @Field("appSource") String appSource, @Field("pageSource") String pageSource, @Field("routeSource") String routeSource, @Field("page") int page, @Field("dpid") String dpid, @Field("timestamp") long timestamp, @Field("from") int from, @Field("packageName") String packageName, @Field("clientVersionCode") int clientVersionCode, @Field("clientVersionName") String clientVersionName, @Field("uuid") String uuid, @Field("direct") int direct, @Field("feedFrom") int feedFrom, @Field("tk") String token);

   /**
    * Shares the endpoint with getRelateNews but takes pageNum for paging and sends the remaining
    * fields through the map.
    */
   @POST("https://api.contenthub.example/feeds/newsportal/v5.3.1/relate")
   @FormUrlEncoded
   Observable<EvderenResponse<ArticleListResponse>> getRelatedNews(@Header("Authorization") String authorization, @Field("newsId") String newsId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("isWebp") boolean isWebp, @Field("ignoreContent") boolean ignoreContent, @Field("tk") String token, @FieldMap Map<String, Object> params);

   /**
    * Forms a pair with unlikeNews: both take the same arguments and differ only in the path.
    */
   @POST("https://api.contenthub.example/s/view/v3/like/add")
   @FormUrlEncoded
   Observable<EvderenResponse<Object>> likeNews(@Header("Authorization") String authorization, @Field("newsId") String newsId, @FieldMap Map<String, Object> params);

   /**
    * Like the other reply write calls, it takes the request id as a header value supplied by the
    * caller.
    */
   @POST("https://api.contenthub.example/s/reply/v2/action")
   Observable<EvderenResponse<Object>> likeNewsComment(@Header("x-request-id") String requestId, @Header("Authorization") String authorization, @Body RequestBody body);

   /**
    * Same shape as the other reply write calls: request id, authorization and a caller-built body.
    */
   @POST("https://api.contenthub.example/s/internal/reply/ban-user")
   Observable<EvderenResponse<Object>> reportBanUserComment(@Header("x-request-id") String requestId, @Header("Authorization") String authorization, @Body RequestBody body);

   @POST("https://api.contenthub.example/s/reply/v2/report")
   Observable<EvderenResponse<Object>> reportComment(@Header("x-request-id") String requestId, @Header("Authorization") String authorization, @Body RequestBody body);

   @POST("https://api.contenthub.example/s/internal/reply/del")
   Observable<EvderenResponse<Object>> reportDeleteComment(@Header("x-request-id") String requestId, @Header("Authorization") String authorization, @Body RequestBody body);

   /**
    * Sends no Authorization header; every value is a form field, with the numeric ones converted
    * to strings.
    */
   @POST("https://api.contenthub.example/s/view/page")
   @FormUrlEncoded
   Observable<EvderenResponse<Object>> reportWebLoad(@Field("gaid") String gaid, @Field("dpid") String dpid, @Field("news_id") String newsId, @Field("read_cache") int readCache, @Field("load_time") long loadTime, @Field("load_status") int loadStatus, @Field("fail_reason") int failReason);

   /**
    * Returns a CommentThread like getCommentList, but takes its filters in a request body instead
    * of query parameters.
    */
   @POST("https://api.contenthub.example/s/reply/v2/user-reply")
   Observable<EvderenResponse<CommentThread>> requestUserCommentData(@Header("Authorization") String authorization, @Body RequestBody body);

   @POST("https://api.contenthub.example/s/view/v3/like/cancel")
   @FormUrlEncoded
   Observable<EvderenResponse<Object>> unlikeNews(@Header("Authorization") String authorization, @Field("newsId") String newsId, @FieldMap Map<String, Object> params);

   /**
    * The only reply write call here whose response carries data, a CommentThreadRef, rather than
    * Object.
    */
   @POST("https://api.contenthub.example/s/reply/v2/add")
   Observable<EvderenResponse<CommentThreadRef>> uploadNewsComment(@Header("x-request-id") String requestId, @Header("Authorization") String authorization, @Body RequestBody body);
}
