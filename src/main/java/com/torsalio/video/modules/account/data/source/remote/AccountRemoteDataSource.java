/*
 * Declares the Retrofit service for account requests: fetching a key pair, login, registration,
 * password reset, access token, silent and third-party sign-in, profile and image updates,
 * interest and survey data, other users' info and an app-update check. Every method returns an
 * RxJava Observable of the shared response wrapper, typed with its payload, so the request runs
 * only when that Observable is subscribed and its result or failure reaches the subscriber. Each
 * annotation holds an absolute URL, which Retrofit uses as given instead of resolving it against
 * the base URL. Methods acting on the signed-in user take the Authorization header value from the
 * caller, while the rest send only body or query data.
 */
package com.torsalio.video.modules.account.data.source.remote;

import com.velvirio.kernel.network.response.EvderenResponse;

import app.account.data.model.Account2;
import app.account.data.model.KeyHashPair;
import app.account.data.model.LocationStatus;
import app.account.data.model.PreferenceSettings;
import app.account.data.model.SurveyProfile;
import app.account.data.model.UploadImageInfo;
import app.account.data.model.UserInfoResponse;
import app.account.data.model.UserProfile;
import app.main.model.UpdateInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface AccountRemoteDataSource {
    /**
     * 获取RSA公钥
     */
    @GET("https://i.service.example/s/internal/passport/key")
    Observable<EvderenResponse<KeyHashPair>> getRSAPublicKey();

    /**
     * 登录接口
     *
     * @param args 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/login-v2")
    Observable<EvderenResponse<Account2>> loginSubmit(@PartMap Map<String, RequestBody> args);

    /**
     * 注册
     *
     * @param args 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/register-v2")
    Observable<EvderenResponse<Object>> registerSubmit(@PartMap Map<String, RequestBody> args);

    /**
     * 重置密码
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/reset-pwd")
    Observable<EvderenResponse<Object>> resetPassword(@PartMap Map<String, RequestBody> args);

    /**
     * 获取用户信息
     *
     * @param tokenId 登录后获得的 token
     */
    @GET("https://i.service.example/meow/user/info")
    Observable<EvderenResponse<UserProfile>> getUserInfoWithServer(@Header("Authorization") String tokenId);

    /**
     * 获取 access token
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/access-token")
    Observable<EvderenResponse<Account2>> getAccessToken(@PartMap Map<String, RequestBody> args);

    /**
     * 静默注册
     */
    @FormUrlEncoded
    @POST("https://i.service.example/s/internal/passport/user/register-v4")
    Observable<EvderenResponse<Account2>> silentRegister(
            @Field("username") String username,
            @Field("uuid") String uuid,
            @Field("gaid") String gaid,
            @Field("dpid") String dpid,
            @Field("appid") String appid,
            @Field("countryCode") String countryCode,
            @Field("language") String language,
            @Field("clientVersionCode") int clientVersionCode,
            @Field("clientVersionName") String clientVersionName, @Field("networkType") String networkType,
            @Field("appSource") String appSource);

    /**
     * 第三方登陆
     *
     * @param args 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/third-party-v2")
    Observable<EvderenResponse<Account2>> thirdLogin(@PartMap Map<String, RequestBody> args);

    /**
     * Multipart POST to a separate third-party sign-in endpoint. It takes the same kind of part
     * map as thirdLogin and yields the same Account2 payload, so the caller decides which of the
     * two endpoints to use.
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/third-party-other-v2")
    Observable<EvderenResponse<Account2>> thirdLoginForNoNeedRegisterVelvirioId(@PartMap Map<String, RequestBody> args);

    /**
     * 第三方注册补全用户信息
     *
     * @param args 参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/third-complete-info")
    Observable<EvderenResponse<Account2>> supplementUserInfo(@PartMap Map<String, RequestBody> args);

    /**
     * 兴趣数据
     *
     * @param language 语言
     * @param country  国家
     */
    @GET("https://i.service.example/s/internal/passport/user/interest-v2")
    Observable<EvderenResponse<PreferenceSettings>> requestInterest(@Query("language") String language, @Query("country") String country);

    /**
     * 检测app有无新版本
     */
    @FormUrlEncoded
    @POST("https://api.service.example/eagle-api/api?api_code=eagle.api.checkAppUpdate")
    Observable<EvderenResponse<UpdateInfo>> checkAppUpdate(@Field("deviceId") String deviceId,
                                                   @Field("language") String language);

    /**
     * 绑定第三方账号
     *
     * @param args 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/bind-third-party")
    Observable<EvderenResponse<Object>> bindSocialAccount(@Header("Authorization") String authorization, @PartMap Map<String, RequestBody> args);

    /**
     * 解绑第三方账号
     *
     * @param args 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/unbind-third-party")
    Observable<EvderenResponse<Void>> unbindSocialAccount(@Header("Authorization") String authorization, @PartMap Map<String, RequestBody> args);

    /**
     * 设置昵称
     *
     * @param otherArgs 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/member/app/uname/update")
    Observable<EvderenResponse<Void>> saveNickname(@Header("Authorization") String authorization, @PartMap Map<String, RequestBody> otherArgs);

    /**
     * 保存个人简介
     *
     * @param otherArgs 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/member/app/desc/update")
    Observable<EvderenResponse<Void>> saveIntroduction(@Header("Authorization") String authorization, @PartMap Map<String, RequestBody> otherArgs);

    /**
     * 用户上传头像
     *
     * @param image     图片资源
     * @param otherArgs 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/member/app/face/update")
    Observable<EvderenResponse<UploadImageInfo>> uploadHeadImage(@Header("Authorization") String authorization, @Part MultipartBody.Part image, @PartMap Map<String, RequestBody> otherArgs);


    /**
     * 上传背景图
     *
     * @param image     图片资源
     * @param otherArgs 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/member/app/background/update")
    Observable<EvderenResponse<UploadImageInfo>> uploadBgImage(@Header("Authorization") String authorization, @Part MultipartBody.Part image, @PartMap Map<String, RequestBody> otherArgs);


    /**
     * 获取问卷配置
     *
     * @param otherArgs 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/get-survey-config-v2")
    Observable<EvderenResponse<LocationStatus>> requestUserSurveyConfig(@PartMap Map<String, RequestBody> otherArgs);

    /**
     * 提交问卷
     *
     * @param otherArgs 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/submit-survey-v2")
    Observable<EvderenResponse<Object>> requestUserSurveyConfigSubmit(@PartMap Map<String, RequestBody> otherArgs);

    /**
     * 获取问卷信息
     *
     * @param otherArgs 请求参数
     */
    @Multipart
    @POST("https://i.service.example/s/internal/passport/user/get-survey-dpid")
    Observable<EvderenResponse<SurveyProfile>> requestSurveyInfo(@PartMap Map<String, RequestBody> otherArgs);

    /**
     * 根据用户id获取用户信息
     */
    @GET("https://i.service.example/s/member/get-user-infos")
    Observable<EvderenResponse<UserInfoResponse>> requestOtherUserInfo(@Query("sids") String sids);

    /**
     * 更新用户基本信息
     */
    @FormUrlEncoded
    @POST("https://i.service.example/s/member/app/baseinfo/update-v2")
    Observable<EvderenResponse<Object>> requestUpdateBaseInfo(@Header("Authorization") String authorization,
                                                      @Field("birthday") String birthday,
                                                      @Field("username") String username,
                                                      @Field("gender") String gender,
                                                      @Field("desc") String desc,
                                                      @Field("dpid") String dpid,
                                                      @Field("gaid") String gaid,
                                                      @Field("uuid") String uuid,
                                                      @FieldMap Map<String, Object> deviceInfo);
}
