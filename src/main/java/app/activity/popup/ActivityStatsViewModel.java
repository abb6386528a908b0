/*
 * Reports show and click events for an activity popup, each as a named event with a bundle of the
 * current country code, language and activity name. Missing country or activity data becomes empty
 * strings rather than nulls.
 */
package app.activity.popup;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;
import io.reactivex.disposables.CompositeDisposable;

import app.activity.data.model.ActivityItem;
import app.country.CountryHelper;
import app.country.model.CountryInfo;

/**
 * 活动统计视图模型
 */
public class ActivityStatsViewModel extends AndroidViewModel {
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityStatsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the current country on each call, so a country change between show and click is
     * reflected in the click's bundle.
     */
    private Bundle buildStatsBundle(ActivityItem activityData) {
        CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
        Bundle bundle = new Bundle();
        bundle.putString("country", currentCountry != null ? currentCountry.countryCode : "");
        bundle.putString("lang", currentCountry != null ? currentCountry.language : "");
        bundle.putString("activity_name", activityData != null ? activityData.name : "");
        return bundle;
    }


    public void reportShow(ActivityItem activityData) {
        logEvent("activity_pop_show", buildStatsBundle(activityData));
    }

    /**
     * 记录活动点击事件
     *
     * @param activityData 活动数据项
     */
    public void reportClick(ActivityItem activityData) {
        logEvent("activity_pop_click", buildStatsBundle(activityData));
    }

    public void logEvent(String event, Bundle bundle) {
        if (TextUtils.isEmpty(event)) {
        }
    }

    /**
     * Clears the composite so any subscriptions it holds are disposed when the model is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
