/*
 * Builds request payloads for the app's server calls and passes them to one AppApi proxy, created
 * from RequestManager when the singleton is built. The list methods share one pattern: they copy
 * page, pageSize, direct and the CommonParams from a params object into a HashMap, add keys of
 * their own, and pass the map with a JSON content type. The other methods pass ids, DeviceInfo
 * values and CountryHelper values as separate arguments. Every method returns the Observable
 * produced by its AppApi call.
 */
package com.torsalio.video.net.helper;

import android.text.TextUtils;

import com.torsalio.video.entities.UserPreferences;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.RequestManager;
import com.torsalio.video.net.api.AppApi;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.data.ListRequestParams;
import com.torsalio.video.net.data.MeowResponse;
import com.torsalio.video.net.data.VideoLastListRequestParams;
import com.torsalio.video.net.data.VideoListRequestParams;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.author.model.AuthorVideoRequestParam;
import app.cache.ItemStateCache;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.follow.author.model.ArticleListResponse;
import app.main.model.UpdateInfo;
import app.trace.source.SourceBean;
import app.rx.RxHelper;
import app.util.DeviceInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AppApiHelper {

    /**
     * Created once, when the holder first builds the singleton; all methods share this proxy.
     */
    private AppApi appApi = RequestManager.getInstance().createApi(AppApi.class);

    /**
     * Reading AppApiHelperHolder.INSTANCE makes the JVM initialize the holder class, so the helper
     * and its AppApi are built on the first call here.
     */
    public static AppApiHelper instance() {
        return AppApiHelper.AppApiHelperHolder.INSTANCE;
    }

    public Observable<EvderenResponse<UpdateInfo>> checkAppUpdate() {
        return appApi.checkAppUpdate();
    }

    public Observable<EvderenResponse<JSONObject>> videoOffShelf(String newsId) {
        HashMap<String, Object> params = new HashMap<>();
        // The id must be a decimal number: Long.parseLong throws NumberFormatException on null or
        // on text such as "abc", before the API is reached.
        params.put("newsId", Long.parseLong(newsId));
        return appApi.videoOffShelf("application/json", params);
    }


    public Observable<MeowResponse<List<VideoNewsEntity>>> requestVideoNews(VideoListRequestParams param) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", param.getPage());
        requestMap.put("pageSize", param.getPageSize());
        requestMap.put("direct", param.getDirect());
        requestMap.put("common", param.getCommonParams());
        // The newsId key is added only for a non-empty id and is sent as an Integer. An id above
        // 2147483647, or one with non-digits, throws NumberFormatException here.
        if (!TextUtils.isEmpty(param.getNewsId())) {
            requestMap.put("newsId", Integer.valueOf(param.getNewsId()));
        }

        // The same fixed id list is sent under excludeIds with every feed request.
        requestMap.put("excludeIds", Arrays.asList(15829912, 15207526, 16862717, 15197167, 14127456, 15451459, 17016458, 15829943));

        return appApi.getFeedFlow("application/json", requestMap);
    }

    //收藏视频
    public Observable<EvderenResponse<Object>> likeVideo(NewsFeedBean newsFeedBean, SourceBean sourceBean, boolean like) {
        String sid = newsFeedBean.news().newsId;
        // The stats JSON is built from the feed item and the caller's trace source, and it is sent
        // with both the like call and the unlike call.
        JSONObject extra = newsFeedBean.buildNewsExtra().toStatParams().buildParams(sourceBean);

        if (like) {
            return appApi.likeNews(sid, extra);
        } else {
            return appApi.unlikeNews(sid, extra);
        }
    }

    public Observable<EvderenResponse<JSONObject>> shareVideo(NewsFeedBean newsFeedBean, SourceBean sourceBean) {
        String newsId = newsFeedBean.news().newsId;

        newsFeedBean.buildStatsParameter().buildParams(sourceBean);

        // Passes the news id together with the app version name and code, package name, current
        // country and language codes, Android id and the fixed "meow" tag, each as its own
        // argument.
        return appApi.shareShortcut(newsId, DeviceInfo.getVersionName(), String.valueOf(DeviceInfo.getVersionCode()), DeviceInfo.getPackageName(), CountryHelper.getInstance().getCountryCode(), CountryHelper.getInstance().getLanguageCode(), DeviceInfo.getAndroidId(),
                "meow");

    }

    public Observable<EvderenResponse<ArticleListResponse>> getAuthorNewsList(AuthorVideoRequestParam param) {
        String deviceID = DeviceInfo.getCachedGadId();

        // A null or empty request id is sent as "0".
        String newsId = TextUtils.isEmpty(param.getReqNewsId()) ? "0" : param.getReqNewsId();
        // getSourceBean() must not be null, because three of its values are read for the app, page
        // and route sources.
        return appApi.getAuthorNewsList(param.getAuthorId(), CountryHelper.getInstance().getCountryCode(),
                CountryHelper.getInstance().getLanguageCode(),
                param.getSourceBean().getAppSource(), param.getSourceBean().getPageSource(), param.getSourceBean().getRouteSource(),
                deviceID,
                newsId, 8,
                param.getDirect(), param.getPage(), param.getPageSize(),
                DeviceInfo.getAndroidId(), DeviceInfo.getUuid(),
                DeviceInfo.getChannel(), "Other",
                ItemStateCache.toastText, DeviceInfo.getPackageName(),
                param.getPublishTime());

    }

    public Observable<EvderenResponse<UserPreferences>> getUserPreference() {
        return appApi.getUserPreference();
    }


    public Observable<EvderenResponse<JSONObject>> saveUserPreference(UserPreferences preferences) {
        HashMap<String, Object> map = new HashMap<>();
        // The payload holds only the favorXos and favorRegions lists, under those keys.
        map.put("favorXos", preferences.getFavorXos());
        map.put("favorRegions", preferences.getFavorRegions());

        return appApi.saveUserPreference("application/json", map);
    }

    public Observable<EvderenResponse<CountryInfo>> getCountryLanguage() {
        return appApi.getCountryLanguage();
    }

    //获取关注列表
    public Observable<MeowResponse<List<VideoNewsEntity>>> requestFollowVideoNews(VideoLastListRequestParams param) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", param.getPage());
        requestMap.put("pageSize", param.getPageSize());
        requestMap.put("direct", param.getDirect());
        requestMap.put("common", param.getCommonParams());
        // Unlike requestVideoNews, a bad lastNewsId does not fail the call. The parse error is
        // printed and the key is left out, so "12a" sends the request without a cursor id.
        if (!TextUtils.isEmpty(param.getLastNewsId())) {
            try {
                requestMap.put("lastNewsId", Long.parseLong(param.getLastNewsId()));
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        // lastTimestamp is sent even when lastNewsId is missing; an unset value goes out as 0.
        requestMap.put("lastTimestamp", param.getLastTimestamp());

        return appApi.getFollowFeedFlow("application/json", requestMap);
    }

    //获取用户喜爱的视频
    public Observable<MeowResponse<List<VideoNewsEntity>>> getUserLikeVideoList(VideoLastListRequestParams param) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", param.getPage());
        requestMap.put("pageSize", param.getPageSize());
        requestMap.put("direct", param.getDirect());
        requestMap.put("common", param.getCommonParams());

        // Same cursor handling as requestFollowVideoNews: a non-numeric id is dropped after its
        // stack trace is printed, and lastTimestamp is always sent.
        if (!TextUtils.isEmpty(param.getLastNewsId())) {
            try {
                requestMap.put("lastNewsId", Long.parseLong(param.getLastNewsId()));
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        requestMap.put("lastTimestamp", param.getLastTimestamp());

        return appApi.getUserLikeVideoList("application/json",requestMap);
    }
    //下载视频推荐列表
    public Observable<MeowResponse<List<VideoNewsEntity>>> getRandomDownloadVideoList(ListRequestParams param) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", param.getPage());
        requestMap.put("pageSize", param.getPageSize());
        requestMap.put("direct", param.getDirect());
        requestMap.put("common", param.getCommonParams());
        // Sends only the four shared paging keys, with no cursor and no exclusion list.
        return appApi.getRandomDownloadVideoList("application/json",requestMap);
    }

    //获取单条视频详情
    public Observable<MeowResponse<VideoNewsEntity>> requestSingleVideo(String videoId) {
        // The id is passed to the API as given, without parsing.
        return appApi.getSingleVideo(videoId);
    }

    //关注或取消关注作者
    public Observable<EvderenResponse<Object>> updateFollow(String authorId, int action, CommonParams params) {
        // Starts at 0, so a failed parse still sends a request: authorId "12x" or null yields sid
        // 0 with the given action.
        long sid = 0;
        try {
            sid = Long.parseLong(authorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sid", sid);
        map.put("action", action);
        map.put("common", params);

        // A rejected token (5658) is an error, not an answer that the follow was made.
        return RxHelper.wrap(appApi.updateFollow(map));
    }

    /**
     * The private constructor leaves the holder as the only place that creates an instance.
     */
    private AppApiHelper() {
    }

    /**
     * Keeps the single instance; its static field is set once, when the JVM initializes this
     * class.
     */
    public static class AppApiHelperHolder {
        private final static AppApiHelper INSTANCE = new AppApiHelper();

        private AppApiHelperHolder() {
        }
    }

}
