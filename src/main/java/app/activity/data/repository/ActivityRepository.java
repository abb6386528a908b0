/*
 * Fetches activity data from a remote source, tagging each request with device, country and app
 * details, and reduces each reply to items or null. Both fetch methods read the current country
 * once per call, pass the same arguments, subscribe the request on the I/O scheduler, unwrap the
 * reply through RxHelper and then filter on the effect flag. Nothing is cached, so each call
 * builds and sends a new request.
 */
package app.activity.data.repository;

import app.activity.data.model.ActivityItem;
import app.activity.data.model.ActivityListResponse;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.rx.AppSchedulers;
import app.util.DeviceInfo;
import app.util2.DeviceUtil;
import app.util2.ValidationUtil;

import com.torsalio.video.modules.activity.data.source.ActivityRemoteDataSource;


import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class ActivityRepository {

    private final ActivityRemoteDataSource remoteDataSource;

    public ActivityRepository(ActivityRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public Observable<List<ActivityItem>> fetchActivities(boolean isPullDown) {
        // With no current country, both the country code and language arguments become empty
        // strings.
        CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
        // isPullDown selects request mode 2, otherwise 1; the request itself is subscribed on
        // AppSchedulers.io().
        return app.rx.RxHelper.unwrapData(remoteDataSource
                .getActivities(
                        DeviceInfo.getAndroidId(),
                        country != null ? country.countryCode : "",
                        country != null ? country.language : "",
                        DeviceUtil.getScreenHeight(),
                        DeviceUtil.getScreenWidth(),
                        DeviceUtil.getSimOperator(),
                        DeviceInfo.getVersionName(),
                        isPullDown ? 2 : 1,
                        DeviceUtil.getUserAgent()
                )
                .subscribeOn(AppSchedulers.io())
        ).map(new Function<ActivityListResponse, List<ActivityItem>>() {
            @Override
            public List<ActivityItem> apply(ActivityListResponse activityListResponse) throws Exception {
                // Yields the list only when the reply's effect flag is true and the list holds at
                // least one item; any other reply maps to null.
                return (activityListResponse.effect && ValidationUtil.isCollectionNotEmpty(activityListResponse.list)) ? activityListResponse.list : null;
            }
        });
    }

    /**
     * Same arguments as fetchActivities, but the unwrapped reply is a single ActivityItem.
     */
    public Observable<ActivityItem> fetchActivity(boolean isPullDown) {
        CountryInfo country = CountryHelper.getInstance().getCurrentCountry();
        return app.rx.RxHelper.unwrapData(remoteDataSource
                .getActivity(
                        DeviceInfo.getAndroidId(),
                        country != null ? country.countryCode : "",
                        country != null ? country.language : "",
                        DeviceUtil.getScreenHeight(),
                        DeviceUtil.getScreenWidth(),
                        DeviceUtil.getSimOperator(),
                        DeviceInfo.getVersionName(),
                        isPullDown ? 2 : 1,
                        DeviceUtil.getUserAgent()
                )
                .subscribeOn(AppSchedulers.io())
        ).map(new Function<ActivityItem, ActivityItem>() {
            @Override
            public ActivityItem apply(ActivityItem activityListResponse) throws Exception {
                // Passes the item through only when its effect flag is true; otherwise maps to
                // null.
                return activityListResponse.effect ? activityListResponse : null;
            }
        });
    }

}
