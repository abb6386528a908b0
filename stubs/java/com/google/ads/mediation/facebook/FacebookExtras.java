// Stand-in for the AdMob Facebook mediation adapter (com.google.ads.mediation:facebook, not served
// here): builds the network-extras Bundle for FacebookAdapter.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {

    public static final String NATIVE_BANNER = "native_banner";

    private boolean mNativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        mNativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putBoolean(NATIVE_BANNER, mNativeBanner);
        return extras;
    }
}
