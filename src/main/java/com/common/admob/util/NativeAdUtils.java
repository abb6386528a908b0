package com.common.admob.util;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binds a loaded AdMob native ad to the view that shows it, and frees it when the view is done.
 */
public final class NativeAdUtils {

    private NativeAdUtils() {
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }

    public static void release(NativeAd nativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
