/*
 * Helpers for push reporting. collectNewItems walks a window of an article list and adds to report
 * each article whose newsId is neither in itemBeans nor already in report, so report gains no
 * duplicate ids. buildParams assembles one fastjson object of device, account, country and build
 * fields plus the event's action code. It then lets StatsParamBuilder add tracking fields from the
 * NewsExtra and finally merges caller-supplied extras. buildBaseParams is the same call with no
 * extras.
 */
package push.notify.util;

import android.text.TextUtils;

import java.util.List;

import app.util.DeviceInfo;
import app.account.AccountFactory;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.model.news.NewsArticle;
import push.event.PushEvent;
import app.support.SupportWrapper;
import app.news.params.NewsExtra;
import app.analytics.keys.StatsParamBuilder;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import com.alibaba.fastjson.JSONObject;

public class PushReportUtils {
    /**
     * The window is clamped to the list size, so start 2 and offset 10 on a five-item list check
     * indices 2, 3 and 4. A start of -1 checks nothing. report is changed in place, and itemBeans
     * is only read.
     */
    public static void collectNewItems(int start, int offset, List<NewsArticle> infos, List<NewsArticle> itemBeans, List<NewsArticle> report) {
        if (infos == null) {
            return;
        }

        // offset is the last index (inclusive) to check
        int index = start;
        while (index != -1 && index <= offset && index < infos.size()) {
            // instanceof is false for null, so null entries in infos are skipped here.
            if (infos.get(index) instanceof NewsArticle) {
                NewsArticle newsInfo = infos.get(index);
                addIfAbsent(newsInfo, itemBeans, report);
            }
            index++;
        }
    }

    private static void addIfAbsent(NewsArticle newsInfo, List<NewsArticle> itemBeans, List<NewsArticle> report) {
        // The newsId is the only key used for de-duplication, so articles without one are never
        // reported.
        if (newsInfo == null || TextUtils.isEmpty(newsInfo.newsId)) {
            return;
        }

        boolean matchNews = false;
        for (NewsArticle item : itemBeans) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(newsInfo.newsId, item.newsId)) {
                matchNews = true;
                break;
            }
        }

        if (!matchNews) {
            boolean matchReport = false;
            // Entries of report are dereferenced without a null check, so report must hold no
            // nulls; itemBeans may.
            for (NewsArticle newsArticle : report) {
                if (TextUtils.equals(newsArticle.newsId, newsInfo.newsId)) {
                    matchReport = true;
                    break;
                }
            }

            // A later call finds each added article, so two entries with the same id in infos
            // yield one report entry, the first one seen.
            if (!matchReport) {
                report.add(newsInfo);
            }
        }

    }

    public static JSONObject buildBaseParams(PushEvent event, NewsExtra extra) {
        return buildParams(event, extra, null);
    }

    public static JSONObject buildParams(PushEvent event, NewsExtra extra, JSONObject more) {
        JSONObject params = new JSONObject();
        params.put("package_name", DeviceInfo.getPackageName());
        params.put("apkch", DeviceInfo.getChannel());
        // When nobody is logged in, the uid key is absent rather than set to null.
        if (AccountFactory.createRepository().isLoggedIn()) {
            params.put("uid", AccountFactory.createRepository().getSid());
        }
        params.put("gaid", DeviceInfo.getGadId());
        params.put("android_id", DeviceInfo.getAndroidId());
        params.put("clientVersionCode", Integer.valueOf(DeviceInfo.getVersionCode()));
        params.put("clientVersionName", DeviceInfo.getVersionName());
        params.put("timestamp", Long.valueOf(System.currentTimeMillis()));
        params.put("networkType", NetworkUtil.getNetworkType());
        params.put("uuid", DeviceInfo.getUuid());
        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
        if (countryInfo != null) {
            params.put("country", countryInfo.countryCode);
            params.put("language", countryInfo.language);
        }
        // The event is dereferenced for its numeric code, so it must be non-null.
        params.put("action", Integer.valueOf(event.getCode()));
        params.put("mcc", DeviceUtil.getSimOperator());
        params.put("time_zone", DeviceUtil.getTimeZoneName());
        params.put("mobi_app", "android");
        params.put("push_sdk", Integer.valueOf(7));
        params.put("mobile_version", DeviceInfo.getVersionName());
        params.put("mobile_brand", DeviceUtil.getBrand());
        params.put("mobile_model", DeviceUtil.getModel());
        params.put("mccMnc", DeviceUtil.getSimOperator());
        params.put("mobCountry", DeviceUtil.getSimCountry());
        params.put("firebaseAB", SupportWrapper.getPoolConfig().group);

        //append params from push.
        StatsParamBuilder.fillTrackParams(params, extra);

        if (more != null) {
            // putAll runs last, so keys in more override same-named keys set above or by
            // fillTrackParams. For example, a "timestamp" in more replaces the current time.
            params.putAll(more);
        }

        return params;
    }
}
