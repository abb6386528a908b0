// Stand-in for the Google Mobile Ads SDK >= 20 (play-services-ads; no fitting version is served
// here): the state of the mediation adapters after MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
