package com.torsalio.video.modules.country.source.remote;

import com.alibaba.fastjson.JSONObject;
import com.velvirio.kernel.network.response.EvderenResponse;

import java.util.List;

import app.country.model.CountryConfig;
import app.country.model.CountryInfo;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The country endpoints: the list of country channels (country plus language) the app serves, the
 * country the server locates the device in, one channel, and one country's config.
 */
public interface CountryRemoteDataSource {

    @GET("https://i.videohub.example/meow/country/list")
    Observable<EvderenResponse<List<CountryInfo>>> getCountryChannelList();

    @GET("https://i.videohub.example/meow/country/locate")
    Observable<EvderenResponse<JSONObject>> getLocationCountry(@Query("countryCode") String countryCode,
                                                               @Query("language") String language);

    @GET("https://i.videohub.example/meow/country/channel")
    Observable<EvderenResponse<List<CountryInfo>>> getCountryChannel(@Query("countryCode") String countryCode,
                                                                     @Query("language") String language);

    @GET("https://i.videohub.example/meow/country/config")
    Observable<EvderenResponse<CountryConfig>> getCountryConfig(@Query("countryCode") String countryCode);
}
