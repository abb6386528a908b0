package ad.data.repository;

import g.b.b0;

import j.f0;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Takes the full URL per call, so one interface serves any host.
 */
public interface DownloadRemoteDataSource {

    @GET
    @Streaming
    b0<f0> downloadFile(@Url String url);
}
