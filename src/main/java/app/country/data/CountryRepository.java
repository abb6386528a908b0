/*
 * Loads country data from the remote country API and turns raw responses into country models on
 * the IO scheduler. The remote data source is created once per repository from the shared
 * RequestManager. The three list and lookup calls unwrap their responses through
 * RxHelper.mapResponse. When the server gives nothing usable, they emit an empty CountryInfo
 * instead of failing. getCountryConfig hands back the raw wrapped response untouched.
 */
package app.country.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torsalio.video.modules.country.source.remote.CountryRemoteDataSource;
import com.torsalio.video.net.RequestManager;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.country.model.CountryConfig;
import app.country.model.CountryInfo;

import app.rx.AppSchedulers;
import app.util2.ValidationUtil;

import app.rx.RxHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class CountryRepository {
    private final CountryRemoteDataSource remoteDataSource;

    public CountryRepository() {
        remoteDataSource = RequestManager.getInstance().createApi(CountryRemoteDataSource.class);
    }

    public Observable<List<CountryInfo>> getCountryChannelList() {
        return RxHelper.mapResponse(remoteDataSource.getCountryChannelList())
                .subscribeOn(AppSchedulers.io());
    }

    /**
     * Emits exactly one CountryInfo. It is parsed from the string field "country" of the unwrapped
     * JSON object. If that object is null, the field is empty, or parsing throws, it emits a blank
     * CountryInfo whose isValid() is false.
     */
    public Observable<CountryInfo> getLocationCountry(String countryCode, String language) {
        return RxHelper.mapResponse(remoteDataSource.getLocationCountry(countryCode, language)
                .subscribeOn(AppSchedulers.io()))
                .flatMap(new Function<JSONObject, ObservableSource<CountryInfo>>() {
                    @Override
                    public ObservableSource<CountryInfo> apply(JSONObject paramMap) throws Exception {
                        CountryInfo country = null;
                        if (paramMap != null) {
                            String responseText = paramMap.getString("country");
                            if (!TextUtils.isEmpty(responseText)) {
                                try {
                                    country = JSON.parseObject(responseText, CountryInfo.class);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                        // Observable.just rejects null in RxJava 2, so the null case is replaced
                        // by a blank CountryInfo.
                        return Observable.just(country == null ? new CountryInfo() : country);
                    }
                });
    }

    /**
     * Null arguments are sent as empty strings. Only the first element of the returned list is
     * used, and an empty or null list gives a blank CountryInfo.
     */
    public Observable<CountryInfo> getCountryChannel(@Nullable String countryCode,
                                             @Nullable String language) {
        return RxHelper.mapResponse(remoteDataSource.getCountryChannel(
                countryCode == null ? "" : countryCode,
                language == null ? "" : language))
                .map(new Function<List<CountryInfo>, CountryInfo>() {
                    @Override
                    public CountryInfo apply(List<CountryInfo> countryChannelList) throws Exception {
                        if (ValidationUtil.isCollectionNotEmpty(countryChannelList)) {
                            return countryChannelList.get(0);
                        }
                        return new CountryInfo();
                    }
                })
                .subscribeOn(AppSchedulers.io())
                .retry(3);
    }
    /**
     * No unwrapping and no scheduler are applied here, so the caller picks the thread and checks
     * the response wrapper.
     */
    public Observable<EvderenResponse<CountryConfig>> getCountryConfig(String countryCode) {
        return remoteDataSource.getCountryConfig(countryCode);
    }
}
