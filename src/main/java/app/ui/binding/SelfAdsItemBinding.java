/*
 * Wraps the item_pager_self_ads_image layout, whose root is a NativeAdView from the ads library.
 * The layout holds advertiser, headline and call-to-action texts, icon and media images, an info
 * ConstraintLayout, two Guidelines and an ad mark TextView, each exposed as a field. bind looks up
 * the children by id in order, throws a NullPointerException at the first one missing, and
 * otherwise passes them with the cast root to the private constructor. adView and getRoot return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class SelfAdsItemBinding implements ViewBinding {
  /**
   * The NativeAdView root; the public adView field holds this same instance, filled from the same
   * cast in bind.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ShapedImageView adIcon;

  @NonNull
  public final ShapedImageView adMedia;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Guideline is a ConstraintLayout helper view, but it is still found by id and null-checked like
   * the others, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvAdMark;

  private SelfAdsItemBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adCallToAction,
      @NonNull TextView adHeadline, @NonNull ShapedImageView adIcon,
      @NonNull ShapedImageView adMedia, @NonNull NativeAdView adView,
      @NonNull ConstraintLayout clInfo, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvAdMark) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adView = adView;
    this.clInfo = clInfo;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvAdMark = tvAdMark;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.item_pager_self_ads_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfAdsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks stop at the first null. For example, a missing cl_info leaves id set to R.id.cl_info,
    // the ids after it are never looked up, and the throw names cl_info.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = (TextView) rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ShapedImageView adIcon = (ShapedImageView) rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      ShapedImageView adMedia = (ShapedImageView) rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so this throws ClassCastException before the
      // cl_info check if the root element is not a NativeAdView.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.cl_info;
      ConstraintLayout clInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.tv_ad_mark;
      TextView tvAdMark = (TextView) rootView.findViewById(id);
      if (tvAdMark == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as adView, so both refer to one view.
      return new SelfAdsItemBinding((NativeAdView) rootView, adAdvertiser, adCallToAction,
          adHeadline, adIcon, adMedia, adView, clInfo, guidelineEnd, guidelineStart, tvAdMark);
    }
    // Reached only through a break; the message is built from the id that the failed check left
    // behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
