package app.ad.admob.view;

import android.view.View;

import app.ad.core.AdHolder;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.config.nativead.NativeAdViewBinder;

/**
 * Pairs a native ad binder with the view it is shown in.
 */
public class AdmobNativeHolder extends AdHolder {

    public NativeAdViewBinder nativeAd;
    public View adView;

    public AdmobNativeHolder(NativeAdViewBinder ad, NativeAdView adView) {
        this.nativeAd = ad;
        this.adView = adView;
    }

    /**
     * Destroys the ad view, which frees the ad shown in it. A null binder is skipped, so releasing
     * a holder built without one does nothing.
     */
    @Override
    public void release() {
        if (nativeAd != null) {
            ((NativeAdView) adView).destroy();
        }
    }

    @Override
    public Object getView() {
        return adView;
    }

}
