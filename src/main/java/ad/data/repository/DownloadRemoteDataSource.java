/*
 * Retrofit interface that fetches any URL as a raw ResponseBody, with @Streaming so the body is
 * read as it arrives instead of being buffered.
 */
package ad.data.repository;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadRemoteDataSource {

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
}
