/*
 * Fetches the general app config on the IntentService worker, sending the updateVersion of the
 * config already saved in EagleDao, or 0 when there is none. A successful response with data is
 * saved when the store is empty or its version differs. When the versions match, nothing else
 * happens. After a save, follow and URL settings are copied into static ItemStateCache fields, the
 * Facebook home value goes to preferences, and ApiConfig is re-initialised; these in-memory values
 * refresh only when a new config is stored.
 */
package com.torsalio.video.modules.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.torsalio.video.net.RequestManager;
import com.torsalio.video.net.api.EvderenApi;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.cache.ItemStateCache;
import app.config.bean.AppConfig;
import app.config.bean.FollowConfig;
import app.config.bean.UrlConfig;
import app.eagle.db.EagleDao;
import app.news.api.ApiConfig;
import app.prefs.PrefsUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Id: GetGeneralConfigService
 * <p/>
 * Description: 获取config信息
 * <p/>
 *
 */

public class GetGeneralConfigService extends IntentService {

    private static final String TAG = "GetGeneralConfigSer";

    /**
     * Collects the request subscriptions so that onDestroy can clear them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public GetGeneralConfigService() {
        super("GetGeneralConfigSer");
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private EvderenApi evderenApi;

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // The API proxy is created once per service instance and reused for later intents.
        if(evderenApi == null){
            evderenApi = RequestManager.getInstance().createApi(EvderenApi.class);
        }
        // Stays 0 when nothing is saved yet.
        int version = 0;
        AppConfig config = EagleDao.getInstance().getGeneralConfig();
        if(config != null){
            version = config.updateVersion;
        }
        disposables.add(evderenApi.getGeneralConfig(version)
        .subscribe(new Consumer<EvderenResponse<AppConfig>>() {
            @Override
            public void accept(@NonNull EvderenResponse<AppConfig> response) throws Exception {
                if(response.isSuccessful()){
                    AppConfig config = response.getData();
                    if(config != null){
                        // An empty store or a version mismatch causes a save and then falls
                        // through to the cache updates below; a matching version returns.
                        if(EagleDao.getInstance().isGeneralConfigEmpty()){
                            //数据库中无数据
                            EagleDao.getInstance().saveConfig(config);
                        }else if(EagleDao.getInstance().getGeneralConfig().updateVersion
                                != config.updateVersion) {
                            //版本号不一致，更新数据库
                            EagleDao.getInstance().saveConfig(config);
                        }else{
                            // With the same version stored, the static caches and preferences keep
                            // the values they already hold.
                            return;
                        }
                        FollowConfig followConfig = config.followConfig;
                        ItemStateCache.pendingCount = followConfig.position;
                        ItemStateCache.loadedCount = followConfig.displayRate;

                        UrlConfig urlConfig = config.urlConfig;
                        ItemStateCache.currentTag = urlConfig.authorHomeUrl;
                        ItemStateCache.currentCategory = urlConfig.cdnHeader;
                        // ReportActivity builds its report URL from this field, so reports can
                        // open only after a config carrying reportUrl has been saved here.
                        ItemStateCache.lastAction = urlConfig.reportUrl;
                        ItemStateCache.lastTitle = urlConfig.webHeader;
                        ItemStateCache.lastSource = urlConfig.activityUrl;
                        PrefsUtil.putString("eagle_SharedPreferences_file", "FBHomePage",
                                config.facebookHome);
                        // Called last, after the caches and preferences have been updated.
                        ApiConfig.getInstance().init();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable)
                    throws Exception {
                // On failure the error is only logged, and the previously saved config and caches
                // stay as they were.
                Log.w(TAG, "getGeneralConfig failed", throwable);
            }
        }));
    }
}
