/*
 * Registers itself in its constructor for both activity callbacks and the process lifecycle, so
 * each instance adds its own listeners. The activity callbacks track the latest started or resumed
 * activity; that activity is kept unchanged while an ad is showing and cleared when it is
 * destroyed. The process-level onStart calls showAdIfAvailable, which either shows the cached ad
 * on that activity or starts a load. An ad that is dismissed or fails to show is discarded, and
 * the next one is fetched.
 */
package com.torsalio.video.modules.advertising;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * AdMob app-open ad: keeps one ad loaded and shows it over the current activity whenever the app
 * comes to the foreground. A loaded ad is dropped after four hours; while none is available, each
 * foreground start loads one for the next time.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

  private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
  /**
   * 4 * 3600 * 1000 = 14,400,000 ms; the L suffix makes the product a long.
   */
  private static final long AD_MAX_AGE_MS = 4 * 3600 * 1000L;

  private final Application application;
  private AppOpenAd appOpenAd;
  private long loadTime;
  /**
   * Set while a request is in flight so overlapping fetchAd calls start only one load; either
   * callback clears it.
   */
  private boolean loading;
  /**
   * Set from the moment the ad is on screen until it is dismissed or fails; it blocks a second
   * show and keeps currentActivity unchanged.
   */
  private boolean showing;
  private Activity currentActivity;

  public AppOpenManager(@NonNull Application application) {
    this.application = application;
    application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  public void fetchAd() {
    if (loading || isAdAvailable()) {
      return;
    }
    loading = true;
    AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            loading = false;
            appOpenAd = ad;
            loadTime = System.currentTimeMillis();
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            loading = false;
          }
        });
  }

  public boolean isAdAvailable() {
    // Example: an ad loaded at time T counts as available until T + 14,399,999 ms. From T +
    // 14,400,000 it is stale, and the next showAdIfAvailable call starts a fresh load.
    return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_MAX_AGE_MS;
  }

  public void showAdIfAvailable() {
    if (showing) {
      return;
    }
    // With no tracked activity or no fresh ad, nothing is shown this time; a load is started for
    // the next foreground start.
    if (!isAdAvailable() || currentActivity == null) {
      fetchAd();
      return;
    }
    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
      @Override
      public void onAdShowedFullScreenContent() {
        showing = true;
      }

      @Override
      public void onAdDismissedFullScreenContent() {
        // Clearing the ad makes isAdAvailable false, so the following fetchAd really loads instead
        // of returning early.
        appOpenAd = null;
        showing = false;
        fetchAd();
      }

      @Override
      public void onAdFailedToShowFullScreenContent(AdError adError) {
        appOpenAd = null;
        showing = false;
        fetchAd();
      }
    });
    appOpenAd.show(currentActivity);
  }

  /**
   * ProcessLifecycleOwner calls this when the app as a whole comes to the foreground, not on each
   * activity start.
   */
  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    showAdIfAvailable();
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    if (!showing) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    if (!showing) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    // Only the tracked activity is cleared, so no reference to a destroyed activity is kept.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }
}
