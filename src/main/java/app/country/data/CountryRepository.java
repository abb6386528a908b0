package app.country.data;

import android.text.TextUtils;

import c.b.k0;

import com.torsalio.video.modules.country.source.remote.CountryRemoteDataSource;
import com.torsalio.video.net.RequestManager;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.country.model.CountryConfig;
import app.country.model.CountryInfo;

import app.rx.Schedulers;
import app.util2.ValidationUtil;

import common.rx.RxHelper;

import f.b.a.a_2;
import f.b.a.d_2;

import g.b.b0;
import g.b.g0;
import g.b.x0.o;

import java.util.List;

/**
 * Builds Rx streams over the remote country API; all but getCountryConfig subscribe on the io
 * scheduler.
 */
public class CountryRepository {
    private final CountryRemoteDataSource remoteDataSource;

    public CountryRepository() {
        remoteDataSource = RequestManager.getInstance().createApi(CountryRemoteDataSource.class);
    }

    public b0<List<CountryInfo>> getCountryChannelList() {
        return RxHelper.mapResponse(remoteDataSource.getCountryChannelList())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Never emits null. A null map, a missing or empty "country" value, or a failed conversion all
     * yield an empty CountryInfo, so callers should check isValid().
     */
    public b0<CountryInfo> getLocationCountry(String countryCode, String language) {
        return RxHelper.mapResponse(remoteDataSource.getLocationCountry(countryCode, language)
                .subscribeOn(Schedulers.io()))
                .flatMap(new o<d_2, g0<CountryInfo>>() {
                    @Override
                    public g0<CountryInfo> apply(d_2 paramMap) throws Exception {
                        CountryInfo country = null;
                        if (paramMap != null) {
                            String responseText = paramMap.h1("country");
                            if (!TextUtils.isEmpty(responseText)) {
                                try {
                                    // Conversion errors are swallowed so the stream continues with
                                    // the empty fallback.
                                    country = a_2.A(responseText, CountryInfo.class);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                        return b0.just(country == null ? new CountryInfo() : country);
                    }
                });
    }

    /**
     * Null arguments are sent as empty strings. Only the first channel in the list is used; an
     * empty or null list yields an empty CountryInfo.
     */
    public b0<CountryInfo> getCountryChannel(@k0 String countryCode,
                                             @k0 String language) {
        return RxHelper.mapResponse(remoteDataSource.getCountryChannel(
                countryCode == null ? "" : countryCode,
                language == null ? "" : language))
                .map(new o<List<CountryInfo>, CountryInfo>() {
                    @Override
                    public CountryInfo apply(List<CountryInfo> countryChannelList) throws Exception {
                        if (ValidationUtil.isCollectionNotEmpty(countryChannelList)) {
                            return countryChannelList.get(0);
                        }
                        return new CountryInfo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .retry(3);
    }
    /**
     * Returns the raw response with no mapping and no scheduler; the caller picks the thread and
     * unwraps the result.
     */
    public b0<EvderenResponse<CountryConfig>> getCountryConfig(String countryCode) {
        return remoteDataSource.getCountryConfig(countryCode);
    }
}
