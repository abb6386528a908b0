/*
 * Talks to the silent-login endpoints and keeps their result in SilentLoginCache.
 * fetchSilentAccount and submitSilentLogin send the device identifiers, current country and
 * language, app version, network type and page source through the SilentLoginDataSource built by
 * RequestManager, subscribing on the io scheduler. silentLogin turns the account reply into
 * SilentJsonBeans and caches it, and checkNoSilentAccount later reads that cache.
 */
package app.silent;

import com.torsalio.video.modules.login.module.data.SilentLoginDataSource;
import com.torsalio.video.modules.login.module.entry.SilentJsonBeans;
import com.torsalio.video.modules.login.module.entry.SilentLoginAccount;
import com.torsalio.video.modules.login.module.entry.SilentLoginInfo;
import com.torsalio.video.modules.login.module.entry.SilentProfile;
import com.torsalio.video.net.RequestManager;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.rx.AppSchedulers;
import app.util.DeviceInfo;
import app.util2.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SilentLoginRepository {

    private static final String TAG = "SilentLoginRepository";

    private final SilentLoginDataSource dataSource;

    public SilentLoginRepository() {
        // The API proxy is created once per repository instance.
        dataSource = RequestManager.getInstance().createApi(SilentLoginDataSource.class);
    }

    /**
     * The cache is written inside map, so it changes only when the returned Observable is
     * subscribed and a reply arrives; a request error leaves the previous cache untouched.
     */
    public Observable<SilentJsonBeans> silentLogin(String pageSource) {
        return fetchSilentAccount(pageSource)
                .map(new Function<EvderenResponse<SilentLoginAccount>, SilentJsonBeans>() {
                    @Override
                    public SilentJsonBeans apply(EvderenResponse<SilentLoginAccount> response) throws Exception {
                        SilentJsonBeans beans = new SilentJsonBeans();
                        // Codes 0 and 1000 with data give an account with sid, user_from, name and
                        // face; null data or any other code gives hasAccout false.
                        if (response.getCode() == 0 || response.getCode() == 1000) {
                            if (response.getData() == null) {
                                beans.setHasAccout(false);
                            } else {
                                beans.setHasAccout(true);
                                beans.setSid(response.getData().sid);
                                beans.setUserFrom(response.getData().user_from);
                                SilentProfile p = new SilentProfile();
                                p.setUser_name(response.getData().user_name);
                                p.setHead_portrait(response.getData().face);
                                beans.setProfile_(p);
                            }
                        } else {
                            beans.setHasAccout(false);
                        }
                        SilentLoginCache.getInstance().setBeans(beans);
                        return beans;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Emits beans once and completes on each subscription; RxJava 2 turns a null beans value into
     * a NullPointerException error instead of emitting it.
     */
    public Observable<SilentJsonBeans> emitBeans(SilentJsonBeans beans) {
        return Observable.create(new ObservableOnSubscribe<SilentJsonBeans>() {
            @Override
            public void subscribe(ObservableEmitter<SilentJsonBeans> emitter) throws Exception {
                emitter.onNext(beans);
                emitter.onComplete();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    public Observable<EvderenResponse<SilentLoginAccount>> fetchSilentAccount(String pageSource) {
        // Read on each call; with no current country, country code and language are sent as empty
        // strings.
        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
        return dataSource.getSilentAccount(
                DeviceInfo.getUuid(),
                DeviceInfo.getCachedGadId(),
                DeviceInfo.getAndroidId(),
                "20202020",
                countryInfo == null ? "" : countryInfo.countryCode,
                countryInfo == null ? "" : countryInfo.language,
                DeviceInfo.getVersionCode(),
                DeviceInfo.getVersionName(),
                NetworkUtil.getNetworkType(),
                pageSource
        ).subscribeOn(AppSchedulers.io());
    }

    /**
     * Same device and country parameters as fetchSilentAccount, preceded by source and flag.
     */
    public Observable<EvderenResponse<SilentLoginInfo>> submitSilentLogin(String source, int flag, String pageSource) {
        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
        return dataSource.silentLoginSubmit(
                source,
                flag,
                DeviceInfo.getUuid(),
                DeviceInfo.getCachedGadId(),
                DeviceInfo.getAndroidId(),
                "20202020",
                countryInfo == null ? "" : countryInfo.countryCode,
                countryInfo == null ? "" : countryInfo.language,
                DeviceInfo.getVersionCode(),
                DeviceInfo.getVersionName(),
                NetworkUtil.getNetworkType(),
                pageSource
        ).subscribeOn(AppSchedulers.io());
    }

    /**
     * The cache is checked at subscription time, not when the Observable is built; true only when
     * nothing is cached, while a cached result with hasAccout false still yields false.
     */
    public Observable<Boolean> checkNoSilentAccount() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (SilentLoginCache.getInstance().getBeans() == null) {
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
