/*
 * Retrofit interface for the ad service, with three GET calls to absolute URLs that each emit an
 * Observable of an EvderenResponse wrapper: the ad configuration, the self-served ad list and a
 * list of ECPM entries.
 */
package ad.data.repository;

import ad.data.bean.AdConfBean;
import ad.data.bean.EcpmInfoListResp;
import ad.data.bean.SelfAdListResp;

import com.velvirio.kernel.network.response.EvderenResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface AdCenterRemoteDataSource {

    interface HeaderNames {
        String moduleHeader = "module";
        String cacheSizeHeader = "cacheSize";
    }

    //获取自投广告配置
    @GET("https://i.newsfeed.example/s/ad/config/get")
    Observable<EvderenResponse<AdConfBean>> obtainAdConfig();

    //获取自投广告
    @GET("https://i.newsfeed.example/s/ad/pool/list")
    Observable<EvderenResponse<SelfAdListResp>> obtainSelfAdList(@Header(HeaderNames.moduleHeader) String module, @Header(HeaderNames.cacheSizeHeader) int cacheSize);

    //获取第三方广告平台ECPM
    @GET("https://i.newsfeed.example/s/ad/stat/ecpm/list")
    Observable<EvderenResponse<EcpmInfoListResp>> obtainEcpmInfoList();

}
