/*
 * Binds feed items of view type 1 to an AdMob native ad layout and lets the pager pause or resume
 * that ad's video. convert wires the layout's views into an AdmobNativeHolder and hands it, with
 * the item's ad, to AdManager. The four NewsFeedActionListener callbacks are invoked by
 * PagerVideoAdapter from payload updates, and each one routes to either pauseAdVideo or
 * playAdVideo.
 */
package app.video.pager.feed;

import app.ad.admob.view.AdmobNativeHolder;
import app.ad.AdManager;

import app.config.nativead.NativeAdViewBinder;
import app.feed.callback.NewsFeedActionListener;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PagerVideoAdMobProvider extends BaseItemProvider<NewsFeedBean, BaseViewHolder>
    implements NewsFeedActionListener {
  @Override
  public void onCommentClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    pauseAdVideo(helper, item);
  }

  @Override
  public void onLikeClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    pauseAdVideo(helper, item);
  }

  @Override
  public void onShareClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    playAdVideo(helper, item);
  }

  @Override
  public void onItemClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    playAdVideo(helper, item);
  }

  /**
   * A new binder and holder are built on every bind. pos is not used, and bean.mIADBean must be
   * non-null because both the ad and its channel are read from it.
   */
  @Override
  public void convert(BaseViewHolder helper, NewsFeedBean bean, int pos) {
    NativeAdView nativeAdView = (NativeAdView) helper.getView(R.id.ad_view);
    NativeAdViewBinder nativeViewBinder =
        new NativeAdViewBinder.Builder(helper.itemView)
            .setMediaViewId(R.id.ad_media)
            .setHeadlineViewId(R.id.ad_headline)
            .setBodyViewId(R.id.ad_body)
            .setCallToActionViewId(R.id.ad_call_to_action)
            .setIconViewId(R.id.ad_icon)
            .setStoreViewId(R.id.ad_store)
            .setAdvertiserViewId(R.id.ad_advertiser)
            .build();
    AdmobNativeHolder adMobNativeHolder = new AdmobNativeHolder(nativeViewBinder, nativeAdView);
    AdManager.getInstance().reportEvent(bean.mIADBean, adMobNativeHolder, bean.mIADBean.getAdChannel());
  }

  @Override
  public int viewType() {
    // Must equal the item type that PagerVideoAdapter.getViewType returns for AdMob items, because
    // the adapter looks up providers by this number.
    return 1;
  }

  @Override
  public int layout() {
    return R.layout.item_pager_admob_ads;
  }

  /**
   * Each guard turns the call into a no-op. The ad object must be an AdMob NativeAd, it must have
   * media content, and that media must contain video; only then is the video controller paused.
   * The holder is not used.
   */
  public void pauseAdVideo(BaseViewHolder helper, NewsFeedBean item) {
    if (!(item.mIADBean.getAdBean() instanceof NativeAd)) {
      return;
    }
    NativeAd nativeAd = (NativeAd) item.mIADBean.getAdBean();
    if (nativeAd.getMediaContent() == null) {
      return;
    }
    if (!nativeAd.getMediaContent().hasVideoContent()) {
      return;
    }
    nativeAd.getMediaContent().getVideoController().pause();
  }

  /**
   * Applies the same three guards as pauseAdVideo but calls play instead of pause.
   */
  public void playAdVideo(BaseViewHolder helper, NewsFeedBean item) {
    if (!(item.mIADBean.getAdBean() instanceof NativeAd)) {
      return;
    }
    NativeAd nativeAd = (NativeAd) item.mIADBean.getAdBean();
    if (nativeAd.getMediaContent() == null) {
      return;
    }
    if (!nativeAd.getMediaContent().hasVideoContent()) {
      return;
    }
    nativeAd.getMediaContent().getVideoController().play();
  }
}
