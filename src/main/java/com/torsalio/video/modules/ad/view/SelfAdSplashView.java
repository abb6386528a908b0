package com.torsalio.video.modules.ad.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.ad.AdConstants;
import app.ad.AdManager;
import app.ad.self.display.SelfAdListener;
import app.ad.self.view.SelfAdHolder;
import app.ad.type.AdSource;
import app.ad.type.PageType;
import app.bean.AdBean;
import app.rx.AppSchedulers;
import app.ui.binding.SplashAdBinding;
import io.reactivex.disposables.Disposable;

/**
 * The self-ad splash: asks the ad cache for a splash ad, and when a self ad is there, tells the
 * listener it is ready (the activity then adds this view over its content) and lets SelfAdDisplay
 * play it in splash_ad_layout. With no ad, or on an error, the listener hears onAdFinished at once.
 */
public class SelfAdSplashView extends FrameLayout {

  private final SplashAdBinding binding;
  private SelfAdHolder holder;
  private Disposable request;
  private boolean finished;

  public SelfAdSplashView(@NonNull Context context) {
    super(context);
    binding = SplashAdBinding.inflate(LayoutInflater.from(context), this, true);
  }

  public void requestSplashAd(@NonNull Activity activity, @NonNull final SelfAdListener listener) {
    final WeakReference<Activity> activityRef = new WeakReference<>(activity);
    request = AdManager.getInstance().loadAdWithTimeout(PageType.SPLASH, AdConstants.REQUEST_TIMEOUT_MS, false)
        .observeOn(AppSchedulers.mainThread())
        .subscribe(adBean -> {
          if (adBean == null || adBean.isEmpty() || adBean.getAdBean() == null
              || adBean.getAdChannel() != AdSource.ADSELF || activityRef.get() == null) {
            finish(listener);
            return;
          }
          show(adBean, activityRef, listener);
        }, throwable -> finish(listener));
  }

  private void show(AdBean adBean, WeakReference<Activity> activityRef, final SelfAdListener listener) {
    holder = new SelfAdHolder();
    holder.view = this;
    holder.activityRef = activityRef;
    holder.containerId = binding.adNormal.getId();
    holder.imageId = binding.adMedia.getId();
    holder.skipTextId = binding.splashAdSkip.getId();
    holder.videoContainerId = binding.adVideo.getId();
    holder.videoId = binding.adVideoMedia.getId();
    holder.closeId = binding.splashAdVideoSkip.getId();
    holder.listener = new SelfAdListener() {
      @Override
      public void onAdFinished() {
        finish(listener);
      }

      @Override
      public void onAdReady() {
        listener.onAdReady();
      }
    };
    listener.onAdReady();
    AdManager.getInstance().reportEvent(adBean, holder, AdSource.ADSELF);
  }

  private void finish(SelfAdListener listener) {
    if (!finished) {
      finished = true;
      listener.onAdFinished();
    }
  }

  /**
   * True once the splash no longer holds the screen: the ad has finished, or the user clicked it
   * away to its landing page.
   */
  public boolean isReady() {
    return finished || (holder != null && holder.clicked);
  }

  public void dismiss() {
    if (request != null) {
      request.dispose();
    }
    if (holder != null) {
      holder.listener = null;
      holder.release();
    }
  }
}
