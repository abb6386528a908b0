/*
 * Singleton that reaches the remote video API through a VideoRemoteDataSource. fetchCategories
 * returns an Observable for the category list, built from the account id, device identifiers,
 * current country, language and the current time; reportError packs similar identifiers plus error
 * details into a JSON body and sends it at once. Both fall back to empty country and language
 * strings when no current country is known.
 */
package app.video.repository;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.video.data.source.VideoRemoteDataSource;
import com.velvirio.kernel.network.response.EvderenResponse;

import com.alibaba.fastjson.JSONObject;
import app.account.AccountFactory;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.rx.AppSchedulers;
import app.util.DeviceInfo;
import app.video.VideoConstants;
import app.video.category.VideoCategory;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;

public class VideoRepository {

    /**
     * 单例实例
     */
    private static volatile VideoRepository instance = null;

    /**
     * VideoDataSource实例
     */
    private final VideoRemoteDataSource dataSource;

    private VideoRepository(@NonNull VideoRemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 获取单例实例
     */
    public static VideoRepository getInstance(@NonNull VideoRemoteDataSource dataSource) {
        // Double-checked locking on the volatile field builds one instance; once built, the data
        // source passed to later calls is ignored.
        if (instance == null) {
            synchronized (VideoRepository.class) {
                if (instance == null) {
                    instance = new VideoRepository(dataSource);
                }
            }
        }

        return instance;
    }


    public Observable<EvderenResponse<List<VideoCategory>>> fetchCategories() {

        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();

        // Nothing is sent until the caller subscribes; subscribeOn then runs the request on the
        // network scheduler.
        return dataSource.getVideoCategory(AccountFactory.createRepository().getAccountId(),
                DeviceInfo.getCachedGadId(), countryInfo != null ? countryInfo.countryCode : "", countryInfo != null ? countryInfo.language :
                        "", DeviceInfo.getAndroidId(), System.currentTimeMillis(),
                DeviceInfo.getUuid()).subscribeOn(AppSchedulers.network());
    }

    /**
     * 上报错误
     */
    public void reportError(String newsId, final int errType, final String error, final int
            version) {

        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();

        JSONObject params = new JSONObject();

        params.put(VideoConstants.NewsExtraKeys.NEWS_ID, newsId);
        params.put("dpid", DeviceInfo.getAndroidId());
        params.put("gaid", DeviceInfo.getCachedGadId());
        params.put("uuid", DeviceInfo.getUuid());
        params.put("timestamp", System.currentTimeMillis());
        params.put("countryCode", countryInfo != null ? countryInfo.countryCode : "");
        params.put("language", countryInfo != null ? countryInfo.language : "");
        params.put("error", error);
        params.put("errType", errType);
        params.put("version", version);

        // The JSON object is serialised once with fastjson and sent as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());

        // Subscribing here starts the upload at once on the background scheduler; the result is
        // not observed, so callers get no feedback.
        dataSource.reportVideoError("application/json", body).subscribeOn(AppSchedulers.background()).subscribe();
    }
}
