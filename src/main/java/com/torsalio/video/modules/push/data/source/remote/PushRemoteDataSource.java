/*
 * Declares Retrofit endpoints for the push module: a news list fetch, push registration reporting,
 * push message pulling, an audio news refresh and an action report upload. The form-encoded
 * methods send each parameter as a named form field, with most keys taken from ParamKeys and some
 * written as literals, and pass the Authorization token as a header. reportAction instead posts a
 * caller-built RequestBody, and the caller also supplies its Content-Type and Content-Encoding
 * headers. Every response is wrapped in EvderenResponse, and as with Retrofit's RxJava return
 * types, a request is sent only when the returned Single or Observable is subscribed.
 */
package com.torsalio.video.modules.push.data.source.remote;

import com.velvirio.kernel.network.response.EvderenResponse;

import com.alibaba.fastjson.JSONObject;
import app.model.news.NewsArticle;
import app.model.news.ArticleListResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import push.pull.response.PullResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * <p>@Description: 推送消息远程数据源 </p>
 */

public interface PushRemoteDataSource {

  /**
   * Fetches a page of news items using camelCase keys (packageName, pageSize, countryCode) rather
   * than the snake_case keys of the push endpoints, so PACKAGE_NAME_CAMEL must not be swapped for
   * PACKAGE_NAME here. Primitive arguments are written in their string form, so ignoreContent true
   * becomes "true", and a null String argument leaves its field out of the form.
   */
  @FormUrlEncoded
  @POST("https://i.velvirio.news/feeds/newsportal/v5.3.1/suspend")
  Single<EvderenResponse<ArticleListResponse>> getNews(@Header(value = "Authorization") String authToken,
      @Field(value = ParamKeys.GAID) String gaId, @Field(value = ParamKeys.MCC) String mcc,
      @Field(value = ParamKeys.PACKAGE_NAME_CAMEL) String packageName,
      @Field(value = "pageSize") int pageSize,
      @Field(value = "ignoreContent") boolean ignoreContent,
      @Field(value = "countryCode") String country,
      @Field(value = "language") String language,
      @Field(value = "isWebp") boolean isWebp,
      @Field(value = "appSource") String appSource,
      @Field(value = "pageSource") String pageSource,
      @Field(value = "dpid") String dpid,
      @Field(value = "timestamp") long timestamp,
      @Field(value = "from") int from,
      @Field(value = ParamKeys.UUID) String uuid,
      @Field(value = "tk") String tk);

  /**
   * 推送注册上报
   */
  @FormUrlEncoded
  @POST("https://i.velvirio.news/s/push/report/meow")
  Observable<EvderenResponse<Object>> reportPushRegister(@Header(value = "Authorization") String authToken,
      @Field(value = ParamKeys.DEVICE_TOKEN) String deviceToken,
      @Field(value = ParamKeys.MCC) String mcc,
      @Field(value = ParamKeys.PACKAGE_NAME) String packageName,
      @Field(value = ParamKeys.GAID) String gaId,
      @Field(value = ParamKeys.ANDROID_ID) String androidId,
      @Field(value = ParamKeys.MOBI_APP) String mobiApp,
      @Field(value = ParamKeys.PUSH_SDK) int pushSdk,
      @Field(value = ParamKeys.COUNTRY) String country,
      @Field(value = ParamKeys.LANGUAGE) String language,
      @Field(value = ParamKeys.MOBILE_BRAND) String mobileBrand,
      @Field(value = ParamKeys.MOBILE_MODEL) String mobileModel,
      @Field(value = ParamKeys.MOBILE_VERSION) String mobileVersion,
      @Field(value = ParamKeys.TIME_ZONE) String timeZone,
      @Field(value = ParamKeys.UUID) String uuid,
      @Field(value = ParamKeys.ACTION) int action);

  /**
   * 拉取推送消息
   */
  @FormUrlEncoded
  @POST("https://i.velvirio.news/s/push/meow/v1")
  Observable<EvderenResponse<PullResponse>> pullMessage(@Header(value = "Authorization") String authToken,
      @Field(value = ParamKeys.DEVICE_TOKEN) String deviceToken,
      @Field(value = ParamKeys.MCC) String mcc,
      @Field(value = ParamKeys.PACKAGE_NAME) String packageName,
      @Field(value = ParamKeys.GAID) String gaId,
      @Field(value = ParamKeys.ANDROID_ID) String androidId,
      @Field(value = ParamKeys.MOBI_APP) String mobiApp,
      @Field(value = ParamKeys.PUSH_SDK) int pushSdk,
      @Field(value = ParamKeys.COUNTRY) String country,
      @Field(value = ParamKeys.LANGUAGE) String language,
      @Field(value = ParamKeys.MOBILE_BRAND) String mobileBrand,
      @Field(value = ParamKeys.MOBILE_MODEL) String mobileModel,
      @Field(value = ParamKeys.MOBILE_VERSION) String mobileVersion,
      @Field(value = ParamKeys.TIME_ZONE) String timeZone,
      @Field(value = ParamKeys.UUID) String uuid,
      @Field(value = ParamKeys.TRACK) JSONObject track);

  /**
   * newsId is sent as its own field, and each entry of paramMap is appended as a further form
   * field. Retrofit rejects a null map, key or value with an exception. A "newsId" key inside the
   * map would add a second field with that name.
   */
  @FormUrlEncoded
  @POST("https://i.velvirio.news/s/player/audio/refresh")
  Observable<EvderenResponse<NewsArticle>> getAudioRefreshNews(@Field(value = "newsId") String newsId,
      @FieldMap Map<String, Object> paramMap);

  /**
   * 行为上报
   */
  @POST("https://track.velvirio.news/s/report/action")
  Single<EvderenResponse<Object>> reportAction(@Header(value = "Content-Type") String contentType,
      @Header(value = "Content-Encoding") String encoding,
      @Header(value = "Authorization") String authToken,
      @Body RequestBody body);


  /**
   * Constant holder declared as a source-retained annotation. The annotation itself is discarded
   * at compile time, while its String field, implicitly public static final, stays usable as a
   * compile-time constant.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface PlatformType {
    String ANDROID = "android";
  }

  /**
   * Form field names shared by the endpoints above. Changing one value renames that field for
   * every method that uses it; MCC, for example, is sent by getNews, reportPushRegister and
   * pullMessage.
   */
  interface ParamKeys {
    String DEVICE_TOKEN = "device_token";
    String MCC = "mcc";
    String PACKAGE_NAME = "package_name";
    /**
     * Camel-case spelling used only by getNews, alongside the snake_case PACKAGE_NAME of the push
     * endpoints.
     */
    String PACKAGE_NAME_CAMEL = "packageName";
    String GAID = "gaid";
    String ANDROID_ID = "android_id";
    String MOBI_APP = "mobi_app";
    String PUSH_SDK = "push_sdk";
    String COUNTRY = "country";
    String LANGUAGE = "language";
    String MOBILE_BRAND = "mobile_brand";
    String MOBILE_MODEL = "mobile_model";
    String MOBILE_VERSION = "mobile_version";
    String TIME_ZONE = "time_zone";
    String UUID = "uuid";
    String EXTRA = "extra";
    String ACTION = "action";
    String REASON = "reason";
    /**
     * pullMessage passes a JSONObject under this key, so the form field carries the object
     * converted to a single string rather than as nested fields.
     */
    String TRACK = "track";
  }

  /**
   * Integer codes kept in another source-retained constant holder. The values 1 and 7 are not
   * consecutive, so callers should refer to the names rather than derive one code from the other.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface ReportCodes {
    int FIRST = 1;
    int SECOND = 7;
  }
}
