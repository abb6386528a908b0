package app.ad.admob.view;

import android.view.View;

import app.ad.core.AdHolder;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.config.nativead.NativeAdViewBinder;
import f.common.admob.util.NativeAdUtils;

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
     * A null binder is skipped, so releasing a holder built without one does nothing.
     */
    @Override
    public void release() {
        if (nativeAd != null) {
            NativeAdUtils.release(nativeAd);
        }
    }

    @Override
    public Object getView() {
        return adView;
    }

}
