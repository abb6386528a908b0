// Stand-in for the Google Mobile Ads SDK >= 20 (play-services-ads; no fitting version is served
// here): loads native ads for one ad unit. No ad is ever served here: each load ends, on the main
// thread, in the AdListener's onAdFailedToLoad with a no-fill error, and isLoading() is true until
// then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        pending++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pending--;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                            "No fill.", "com.google.android.gms.ads"));
                }
            }
        });
    }

    public static class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
