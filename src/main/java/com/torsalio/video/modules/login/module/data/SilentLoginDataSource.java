/*
 * Declares two passport endpoints as a Retrofit interface, both posted as form fields.
 * getSilentAccount sends device ids, app id, locale, client version, network type and app source,
 * and returns a SilentLoginAccount. silentLoginSubmit sends the same fields plus sid and
 * user_from, and returns a SilentLoginInfo with expires, refresh, token and sid. The
 * SilentLoginAccount model has sid and user_from fields, which match the two extra fields the
 * login call takes.
 */
package com.torsalio.video.modules.login.module.data;

import com.torsalio.video.modules.login.module.entry.SilentLoginAccount;
import com.torsalio.video.modules.login.module.entry.SilentLoginInfo;
import com.velvirio.kernel.network.response.EvderenResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SilentLoginDataSource {

    @FormUrlEncoded
    @POST("https://i.newsfeed.example/s/internal/passport/user/login-v4")
    Observable<EvderenResponse<SilentLoginInfo>> silentLoginSubmit(@Field("sid") String sid, @Field("user_from") int userFrom,
                                                           @Field("uuid") String uuid, @Field("gaid") String gaid,
                                                           @Field("dpid") String dpid, @Field("appid") String appid,
                                                           @Field("countryCode") String countryCode, @Field("language") String language,
                                                           @Field("clientVersionCode") int clientVersionCode,
                                                           @Field("clientVersionName") String clientVersionName,
                                                           @Field("networkType") String networkType, @Field("appSource") String appSource);

    /**
     * This call takes no sid or user_from, only device and client details.
     */
    @FormUrlEncoded
    @POST("https://i.newsfeed.example/s/internal/passport/user/get-account-v4")
    Observable<EvderenResponse<SilentLoginAccount>> getSilentAccount(@Field("uuid") String uuid, @Field("gaid") String gaid,
                                                             @Field("dpid") String dpid, @Field("appid") String appid,
                                                             @Field("countryCode") String countryCode, @Field("language") String language,
                                                             @Field("clientVersionCode") int clientVersionCode,
                                                             @Field("clientVersionName") String clientVersionName,
                                                             @Field("networkType") String networkType,
                                                             @Field("appSource") String appSource);
}
