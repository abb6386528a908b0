/*
 * Loads the app's own ads. It fetches a list of SelfAdBean for the page's name and the requested
 * count, flattens that list into single items, and wraps each item in an AdBean tagged ADSELF.
 * load is loadRepeated with a count of one, and initialize emits TRUE at once.
 */
package ad.selfad;

import ad.data.bean.SelfAdBean;

import androidx.annotation.NonNull;

import app.bean.AdBean;
import app.ad.client.AdMaterialLoader;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import app.ads.loader.BaseAdLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class SelfAdLoader extends BaseAdLoader {

    @Override
    public Observable<Boolean> initialize() {
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<AdBean> load(@NonNull final PageType pageType, @NonNull EventType eventType) {
        return loadRepeated(pageType, 1, eventType);
    }

    @Override
    public Observable<AdBean> loadRepeated(@NonNull final PageType pageType, int repeat, @NonNull EventType eventType) {
        return AdMaterialLoader.fetchSelfAds(pageType.getName(), repeat)
                .concatMap(new Function<List<SelfAdBean>, ObservableSource<SelfAdBean>>() {
                    @Override
                    public ObservableSource<SelfAdBean> apply(@io.reactivex.annotations.NonNull List<SelfAdBean> adBeans) throws Exception {
                        // concatMap drains each fetched list in turn, so its items come out in
                        // list order.
                        return Observable.fromIterable(adBeans);
                    }
                })
                .flatMap(new Function<SelfAdBean, ObservableSource<AdBean>>() {
                    @Override
                    public ObservableSource<AdBean> apply(@io.reactivex.annotations.NonNull SelfAdBean selfAdBean) throws Exception {
                        // This writes the page name into the fetched bean itself, which is then
                        // kept inside the AdBean.
                        selfAdBean.adModule = pageType.getName();
                        AdBean adBean = new AdBean(false);
                        adBean.setEcpm(selfAdBean.ecpm);
                        adBean.setExpireTime(selfAdBean.expiredTime);
                        adBean.setAdChannel(AdSource.ADSELF);
                        adBean.setAdScene(pageType);
                        adBean.setAdBean(selfAdBean);
                        // The used flag is simply the bean's online state.
                        adBean.setUsed(selfAdBean.isOnline());
                        // Image and video are both requested, each with its md5, for every SPLASH
                        // ad and for other pages only when the ad is not online. For example, an
                        // online ad on a non-splash page skips both downloads.
                        if (pageType == PageType.SPLASH || !adBean.isUsed()) {
                            AdMaterialLoader.downloadMaterial(pageType, selfAdBean.image, selfAdBean.imageMd5);
                            AdMaterialLoader.downloadMaterial(pageType, selfAdBean.video, selfAdBean.videoMd5);
                        }
                        // Each bean yields exactly one AdBean.
                        return Observable.just(adBean);
                    }
                });
    }

}
