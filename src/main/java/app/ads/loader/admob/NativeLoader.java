/*
 * Requests native ads for one placement through a single AdLoader built once at construction with
 * the placement's ad unit id. show requests one ad and showRepeated several in one call; both pass
 * Facebook and InMobi mediation extras and report the request count. Each delivered ad is wrapped
 * in an AdBean and passed to the listener, and onAdFinished fires once the loader stops loading.
 * Calls made before SDK initialization or while a load is pending fail immediately through
 * onAdFailed.
 */
package app.ads.loader.admob;

import android.os.Bundle;

import app.bean.AdBean;
import app.ad.type.AdFormat;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import ad.manager.AdConfigManager;
import app.config.ecpm.EcpmConfig;
import app.ads.stats.AdStatsReporter;

import androidx.annotation.NonNull;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.ads.mediation.facebook.FacebookExtras;

/*
 * Facebook adapter: com.google.ads.mediation.facebook.FacebookAdapter
 * InMobi adapter:   com.google.ads.mediation.inmobi.InMobiAdapter
*/

public class NativeLoader extends AdmobLoader {

    public NativeLoader(@NonNull PageType placement) {
        super(placement);
    }

    // 成员变量 adLoader 取决于 adUnitId
    @Override
    public void createLoader() {
        // Built only here, from the constructor, so a later change to the ad config does not reach
        // this loader.
        adLoader = new AdLoader.Builder(app.core.context.AppHolder.getAppContext(), adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Counts each ad that actually arrives, separately from the request count
                        // reported in show.
                        AdStatsReporter.reportRequestValid(placement);
                        AdBean test = new AdBean();
                        test.setAdScene(placement);
                        test.setAdBean(nativeAd);
                        test.setAdModule(AdFormat.NATIVE);
                        test.setAdChannel(AdSource.ADMOB);
                        // The ad stays valid for one hour: now plus 3,600,000 ms.
                        test.setExpireTime(System.currentTimeMillis() + 3600 * 1000);
                        EcpmConfig ecpmConfig = AdConfigManager.getInstance().getEcpmConfig(placement);
                        if (ecpmConfig != null) {
                            test.setEcpm(ecpmConfig.ecpm);
                        }
                        test.setEmpty(false);
                        if (listener != null) {
                            listener.onAdLoaded(placement, test);
                        }
                        // With loadAds this callback runs once per ad, and finishing waits until
                        // the loader has stopped loading. For example, a request for 3 ads calls
                        // onAdLoaded three times and calls onAdFinished only after the last one.
                        if (!adLoader.isLoading()) {
                            if (listener != null) {
                                listener.onAdFinished(placement);
                            }
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // Clicks on these ads are reported with the AdMob source.
                        AdStatsReporter.reportClick(placement, AdSource.ADMOB, null, true);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load calls onAdFailed only; onAdFinished is not called for it.
                        if (listener != null) {
                            listener.onAdFailed(placement);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                })
                .build();
    }

    @Override
    public boolean show(@NonNull EventType eventType) {
        if (!isSdkInitialized()) {
            initSdk();
            if (listener != null) {
                listener.onAdFailed(placement);
            }
            return false;
        }
        if (adLoader == null || adLoader.isLoading()) {
            if (listener != null) {
                listener.onAdFailed(placement);
            }
            return false;
        } else {
            // 创建请求
            // Facebook adapter: com.google.ads.mediation.facebook.FacebookAdapter
            // InMobi adapter: com.google.ads.mediation.inmobi.InMobiAdapter
            Bundle fbBundle = new FacebookExtras()
                    .setNativeBanner(false)
                    .build();
            AdRequest req = new AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter.class, fbBundle).addNetworkExtrasBundle(InMobiAdapter.class, null)
                    .build();

            // Reports one requested ad before the request is sent.
            AdStatsReporter.reportRequest(placement, 1, eventType);

            adLoader.loadAd(req);

            // onAdShown fires right after the request is issued, before any ad has arrived.
            if (listener != null) {
                listener.onAdShown(placement);
            }

            return true;
        }
    }

    @Override
    public boolean showRepeated(int amount, @NonNull EventType eventType) {
        if (!isSdkInitialized()) {
            initSdk();
            if (listener != null) {
                listener.onAdFailed(placement);
            }
            return false;
        }
        if (adLoader == null || adLoader.isLoading()) {
            if (listener != null) {
                listener.onAdFailed(placement);
            }
            return false;
        } else {
            // 创建请求
            // Facebook adapter: com.google.ads.mediation.facebook.FacebookAdapter
            // InMobi adapter: com.google.ads.mediation.inmobi.InMobiAdapter
            Bundle fbBundle = new FacebookExtras()
                    .setNativeBanner(false)
                    .build();
            AdRequest req = new AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter.class, fbBundle).addNetworkExtrasBundle(InMobiAdapter.class, null)
                    .build();

            AdStatsReporter.reportRequest(placement, amount, eventType);

            // Each returned ad triggers onNativeAdLoaded separately, and onAdFinished follows the
            // last one.
            adLoader.loadAds(req, amount);

            if (listener != null) {
                listener.onAdShown(placement);
            }

            return true;
        }
    }
}
