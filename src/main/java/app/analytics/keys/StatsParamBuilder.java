/*
 * Builds the fastjson parameter maps that analytics reports carry, in three layers.
 * buildCommonParams gathers app, device, account, network, country and experiment-group values
 * into a new map on each call. buildPageParams starts from that map, adds the navigation source
 * fields and then passes the same map to fillTrackParams. buildNewsParams wraps buildPageParams
 * and adds the news id, so each layer holds every key of the one below it.
 */
package app.analytics.keys;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import app.account.AccountFactory;
import app.cache.ItemStateCache;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.support.SupportWrapper;
import app.news.params.NewsExtra;
import app.trace.source.SourceBean;
import app.util.DeviceInfo;

/**
 * 参数构建器
 */
public class StatsParamBuilder {

    /**
     * 构建公共参数
     */
    public static @NonNull
    JSONObject buildCommonParams() {
        JSONObject paramMap = new JSONObject();
        paramMap.put("packageName", DeviceInfo.getPackageName());
        // Read from a static field on the cache at build time, so it reports whatever value that
        // field holds when the map is built.
        paramMap.put("appStartTime", Long.valueOf(ItemStateCache.lastUpdateTime));
        paramMap.put("apkch", DeviceInfo.getChannel());
        // The repository is fetched twice, once for the check and once for the id; a logged-out
        // user gets no uid key at all rather than an empty one.
        if (AccountFactory.createRepository().isLoggedIn()) {
            paramMap.put("uid", AccountFactory.createRepository().getSid());
        }
        paramMap.put("gaid", DeviceInfo.getGadId());
        paramMap.put("dpid", DeviceInfo.getAndroidId());
        paramMap.put("clientVersionCode", Integer.valueOf(DeviceInfo.getVersionCode()));
        paramMap.put("clientVersionName", DeviceInfo.getVersionName());
        // Wall-clock milliseconds at the moment this map is built, not when it is sent.
        paramMap.put("timestamp", Long.valueOf(System.currentTimeMillis()));
        paramMap.put("networkType", NetworkUtil.getNetworkType());
        paramMap.put("uuid", DeviceInfo.getUuid());
        CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
        // With no current country, both countryCode and language are left out of the map.
        if (country != null) {
            paramMap.put("countryCode", country.countryCode);
            paramMap.put("language", country.language);
        }

        paramMap.put("deviceInfo", DeviceUtil.getUserAgent());
        paramMap.put("mccMnc", DeviceUtil.getSimOperator());
        paramMap.put("mobCountry", DeviceUtil.getSimCountry());
        // Sends the group field of the remote pool config as the experiment bucket.
        paramMap.put("firebaseAB", SupportWrapper.getPoolConfig().group);
        return paramMap;
    }

    /**
     * 构建页面导航所需要的的页面路径参数
     *
     * @param sourceBean 页面导航source对象
     */
    public static @NonNull
    JSONObject buildPageParams(@NonNull SourceBean sourceBean, NewsExtra newsExtra) {
        //公共参数加上页面相关参数
        JSONObject paramMap = buildCommonParams();
        // A null source is tolerated here despite the annotation: the three source keys are simply
        // omitted.
        if (sourceBean != null) {
            paramMap.put("appSource", sourceBean.getAppSource());
            paramMap.put("pageSource", sourceBean.getPageSource());
            paramMap.put("routeSource", sourceBean.getRouteSourceArray());
        }
        // Track fields are added last, so any key they share with the common set would overwrite
        // it.
        fillTrackParams(paramMap, newsExtra);
        return paramMap;
    }

    /**
     * Writes only non-default values into the given map: null track, zero ints and empty channelId
     * are skipped, so a missing key means the default. For example, from=0 and page=2 puts only
     * "page":2. The direction field goes out under the key "direct".
     */
    public static void fillTrackParams(JSONObject paramMap, NewsExtra newsExtra) {
        if (newsExtra != null) {
            if (newsExtra.track != null) {
                paramMap.put("track", newsExtra.track);
            }

            if (newsExtra.from != 0) {
                paramMap.put("from", Integer.valueOf(newsExtra.from));
            }

            if (!TextUtils.isEmpty(newsExtra.channelId)) {
                paramMap.put("channelId", newsExtra.channelId);
            }

            if (newsExtra.feedFrom != 0) {
                paramMap.put("feedFrom", Integer.valueOf(newsExtra.feedFrom));
            }

            if (newsExtra.styleType != 0) {
                paramMap.put("styleType", Integer.valueOf(newsExtra.styleType));
            }

            if (newsExtra.page != 0) {
                paramMap.put("page", Integer.valueOf(newsExtra.page));
            }
            if (newsExtra.direction != 0) {
                paramMap.put("direct", Integer.valueOf(newsExtra.direction));
            }
        }

    }

    /**
     * 构建对应新闻的所需要的的参数
     *
     * @param sourceBean 页面导航source对象
     * @param newsId     新闻id
     */
    public static JSONObject buildNewsParams(String newsId, @NonNull SourceBean sourceBean, NewsExtra extra) {
        JSONObject paramMap = buildPageParams(sourceBean, extra);
        // Added after the page params, so this value replaces any newsId key already present.
        paramMap.put("newsId", newsId);
        return paramMap;
    }

}
