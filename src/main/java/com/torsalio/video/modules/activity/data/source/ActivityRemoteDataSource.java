/*
 * Retrofit declarations of two form-encoded POST calls, one for the activity list and one for a
 * single activity's detail. Both send the same device fields and a User-Agent header, and each
 * emits its parsed body, wrapped in EvderenResponse, through an RxJava Observable.
 */
package com.torsalio.video.modules.activity.data.source;

import com.velvirio.kernel.network.response.EvderenResponse;

import app.activity.data.model.ActivityItem;
import app.activity.data.model.ActivityListResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;

/**
 * The in-app activity (campaign) pop-ups. pullDown is 2 for a pull-down refresh, 1 otherwise.
 */
public interface ActivityRemoteDataSource {
    @FormUrlEncoded
    @retrofit2.http.POST("https://i.videohub.example/activity/list")
    Observable<EvderenResponse<ActivityListResponse>> getActivities(@Field("androidId") String androidId,
                                                                   @Field("countryCode") String countryCode,
                                                                   @Field("language") String language,
                                                                   @Field("screenHeight") int screenHeight,
                                                                   @Field("screenWidth") int screenWidth,
                                                                   @Field("mcc") String simOperator,
                                                                   @Field("clientVersionName") String versionName,
                                                                   @Field("pullDown") int pullDown,
                                                                   @Header("User-Agent") String userAgent);

    /**
     * Takes exactly the same fields as getActivities, and none of them names a particular
     * activity. The body is parsed as a single ActivityItem rather than a list.
     */
    @FormUrlEncoded
    @retrofit2.http.POST("https://i.videohub.example/activity/detail")
    Observable<EvderenResponse<ActivityItem>> getActivity(@Field("androidId") String androidId,
                                                         @Field("countryCode") String countryCode,
                                                         @Field("language") String language,
                                                         @Field("screenHeight") int screenHeight,
                                                         @Field("screenWidth") int screenWidth,
                                                         @Field("mcc") String simOperator,
                                                         @Field("clientVersionName") String versionName,
                                                         @Field("pullDown") int pullDown,
                                                         @Header("User-Agent") String userAgent);
}
