// Stand-in for the Google Mobile Ads SDK >= 20 (play-services-ads; no fitting version is served
// here): why an ad request failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
