/*
 * A Retrofit interface declaring the follow feature's server calls: author search, authors by
 * category, the category list, an update check, author detail, recommendations, the
 * followed-author list, and follow or unfollow. Every method posts form-encoded fields and returns
 * an RxJava Observable of the shared response wrapper, so callers choose the scheduler and no
 * request is sent until subscription. Some calls identify the device with gaid and dpid plus
 * client version, device and network details. Others send an Authorization header and a deviceId
 * field. The int constants supply values for the actionType and syncFlag fields.
 */
package com.torsalio.video.modules.follow.data.source.remote;

import app.follow.author.model.AuthorInfo;
import app.follow.author.model.AuthorListResponse;
import app.follow.author.model.CategoryList;
import com.velvirio.kernel.network.response.EvderenResponse;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FollowRemoteDataSource {

    /**
     * These are values for the actionType form field. ACTION_NONE (0) has no counterpart in
     * ActionType.
     */
    int ACTION_NONE = 0;
    int ACTION_FOLLOW = 1;
    int ACTION_UNFOLLOW = 2;

    /**
     * These annotation types only group int constants by name. With SOURCE retention, they leave
     * nothing in the compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionType {
        /**
         * FOLLOW and UNFOLLOW hold the same values as ACTION_FOLLOW and ACTION_UNFOLLOW, so either
         * set puts the same number into updateFollow's actionType.
         */
        int FOLLOW = 1;
        int UNFOLLOW = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PageType {
        /**
         * Page types are numbered 1 to 5. The page position in the search and category requests
         * travels separately, in the pn field, with the page size in ps.
         */
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SyncFlag {
        int FLAG_1 = 1;
        int FLAG_2 = 2;
    }

    /**
     * These are candidate values for the syncFlag field taken by getAuthorDetail, getAuthorList
     * and updateFollow. Form encoding sends each as its decimal text.
     */
    int SYNC_FLAG_DEFAULT = 0x1005;
    int SYNC_FLAG_FULL = 0x1B59;

    /**
     * Holds the same text as the actionType form field name.
     */
    String ACTION_TYPE_KEY = "actionType";

    /**
     * According to the keyword, pull the list of search results
     */
    @FormUrlEncoded
    @POST("https://i.feedhost.example/s/pgc/search")
    Observable<EvderenResponse<AuthorListResponse>> getAuthorWithSearchContent(
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("gaid") String gaid,
            @Field("dpid") String dpid,
            @Field("ps") int pageSize,
            @Field("pn") int page,
            @Field("keyword") String keyword,
            @Field("clientVersionName") String clientVersionName,
            @Field("clientVersionCode") String clientVersionCode,
            @Field("deviceInfo") String pckgId,
            @Field("networkType") String networkType
    );

    /**
     * According to the categoryId, pull the list. search result list
     */
    @FormUrlEncoded
    @POST("https://i.feedhost.example/s/pgc/category/list")
    Observable<EvderenResponse<AuthorListResponse>> getAuthorsWithCategory(
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("gaid") String gaid,
            @Field("dpid") String dpid,
            @Field("ps") int pageSize,
            @Field("pn") int page,
            @Field("cid") String categoryId,
            @Field("clientVersionName") String clientVersionName,
            @Field("clientVersionCode") String clientVersionCode,
            @Field("deviceInfo") String pckgId,
            @Field("networkType") String networkType
    );

    /**
     * Unlike the search and category calls, this one sends only the locale, gaid, dpid and a
     * timestamp, and its payload is a bare String rather than a model. The Java parameter
     * derviceId is what fills the gaid field.
     */
    @FormUrlEncoded
    @POST("https://i.feedhost.example/s/pgc/checkUpdate")
    Observable<EvderenResponse<String>> checkFollowNewsUpdate(
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("gaid") String derviceId,
            @Field("dpid") String dpid,
            @Field("timestamp") long timestamp
    );

    /**
     * Get all categories
     */
    @FormUrlEncoded
    @POST("https://i.feedhost.example/s/pgc/categories")
    Observable<EvderenResponse<CategoryList>> getAuthorCategories(
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("gaid") String gaid,
            @Field("dpid") String dpid,
            @Field("clientVersionName") String clientVersionName,
            @Field("clientVersionCode") int clientVersionCode,
            @Field("deviceInfo") String deviceInfo,
            @Field("networkType") String networkType
    );

    /**
     * get author detail
     */
    @FormUrlEncoded
    @POST("https://i.feedhost.example/app/pgc/info")
    Observable<EvderenResponse<AuthorInfo>> getAuthorDetail(
            @Header("Authorization") String token,
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("deviceId") String deviceId,
            @Field("authorId") String authorId,
            @Field("syncFlag") int syncFlag
    );

    /**
     * get recommend author list
     */
    @FormUrlEncoded
    @POST("https://api.feedhost.example/feed-api/pgc/v1/author/{authorId}/recommendation")
    Observable<EvderenResponse<List<AuthorInfo>>> getAuthorRecommend(
            @Header("Authorization") String token,
            @Path("authorId") String userId,
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("deviceId") String deviceId
    );


    /**
     * get author list
     */
    @FormUrlEncoded
    @POST("https://api.feedhost.example/feed-api/pgc/getAuthorList")
    Observable<EvderenResponse<AuthorListResponse>> getAuthorList(
            @Header("Authorization") String token,
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("deviceId") String deviceId,
            @Field("actionType") int actionType,
            @Field("lastPublishTime") long timestamp,
            @Field("syncFlag") int syncFlag
    );

    /**
     * Follow or unfollow author
     */
    @FormUrlEncoded
    @POST("https://api.feedhost.example/feed-api/pgc/updateFollow")
    Observable<EvderenResponse<Object>> updateFollow(
            @Header("Authorization") String token,
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("deviceId") String deviceId,
            @Field("authorId") String authorId,
            @Field("actionType") int actionType,
            @Field("syncFlag") int syncFlag
    );

}
