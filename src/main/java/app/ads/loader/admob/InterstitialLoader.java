/*
 * Loads interstitial ads for one placement on demand. Each show call issues a fresh InterstitialAd
 * request, wraps the loaded ad in an AdBean with expiry and eCPM, and reports it to the listener.
 * A loading flag allows one request at a time.
 */
package app.ads.loader.admob;

import app.bean.AdBean;
import app.ad.type.AdFormat;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import ad.manager.AdConfigManager;
import app.config.ecpm.EcpmConfig;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoader extends AdmobLoader {

    /**
     * Set before a request and cleared in both load callbacks. While it is true, show refuses and
     * reports failure.
     */
    private boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public InterstitialLoader(@NonNull PageType placement) {
        super(placement);
    }

    @Override
    public void createLoader() {
    }

    @Override
    public boolean show(@NonNull EventType eventType) {
        // Without an initialized SDK this starts initialization and fails at once, so the caller
        // must retry later.
        if (!isSdkInitialized()) {
            initSdk();
            if (listener != null) {
                listener.onAdFailed(placement);
            }
            return false;
        }

        if (isLoading()) {
            if (listener != null) {
                listener.onAdFailed(placement);
            }
            return false;
        }

        setLoading(true);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(app.core.context.AppHolder.getAppContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                AdBean test = new AdBean();
                test.setAdScene(placement);
                test.setAdBean(interstitialAd);
                test.setAdModule(AdFormat.INSERT);
                test.setAdChannel(AdSource.ADMOB);
                // The ad expires one hour after load: 3600 * 1000 = 3,600,000 ms.
                test.setExpireTime(System.currentTimeMillis() + 3600 * 1000);
                EcpmConfig ecpmConfig = AdConfigManager.getInstance().getEcpmConfig(placement);
                // Without an eCPM config for the placement, the bean keeps its default eCPM.
                if (ecpmConfig != null) {
                    test.setEcpm(ecpmConfig.ecpm);
                }
                test.setEmpty(false);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

                // Loading is cleared before notifying, so a listener may start another request
                // from inside onAdLoaded. A single ad then ends the load with onAdFinished.
                setLoading(false);
                if (listener != null) {
                    listener.onAdLoaded(placement, test);
                }
                if (listener != null) {
                    listener.onAdFinished(placement);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Here the listener runs before loading is cleared, so a retry made from
                // onAdFailed is refused as still loading.
                if (listener != null) {
                    listener.onAdFailed(placement);
                }
                setLoading(false);
            }
        });
        return true;
    }

    @Override
    public boolean showRepeated(int amount, @NonNull EventType eventType) {
        return false;
    }
}
