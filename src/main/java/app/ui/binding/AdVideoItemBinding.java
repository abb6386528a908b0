/*
 * Wraps the inflated item_pager_self_ads_video layout so callers reach its ad views through typed
 * fields instead of repeated lookups. Callers can inflate the layout through inflate or
 * inflateAndAttach, both of which end in bind, or they can pass an existing root view straight to
 * bind. bind checks every required child by id and builds the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first absent id. The root must
 * itself be a NativeAdView, because it is cast to that type and also exposed as adView.
 */
package app.ui.binding;

import ad.display.platform.self.view.AdVideoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per required child, all set by the private constructor that only bind
 * calls, so a binding never changes after it is built.
 */
public final class AdVideoItemBinding implements ViewBinding {
  @NonNull
  private final NativeAdView root;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ShapedImageView adIcon;

  /**
   * Same object as the root. It is taken by casting the root rather than by an id lookup, so there
   * is no separate child to find.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout cardInfo;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView adMarkText;

  @NonNull
  public final AdVideoView videoView;

  private AdVideoItemBinding(@NonNull NativeAdView root, @NonNull TextView adAdvertiser,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull ShapedImageView adIcon, @NonNull NativeAdView adView,
      @NonNull ConstraintLayout cardInfo, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView adMarkText,
      @NonNull AdVideoView videoView) {
    this.root = root;
    this.adAdvertiser = adAdvertiser;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adView = adView;
    this.cardInfo = cardInfo;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.adMarkText = adMarkText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static AdVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static AdVideoItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent, when given, only supplies layout params.
    // The view is attached by hand below so that bind receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_pager_self_ads_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdVideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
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

      // No lookup and no id update happen here because the root is reused. A root that is not a
      // NativeAdView therefore fails with ClassCastException at this cast rather than with the
      // missing-view exception.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.cl_info;
      ConstraintLayout cardInfo = (ConstraintLayout) rootView.findViewById(id);
      if (cardInfo == null) {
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
      TextView adMarkText = (TextView) rootView.findViewById(id);
      if (adMarkText == null) {
        break missingId;
      }

      id = R.id.video_view;
      AdVideoView videoView = (AdVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new AdVideoItemBinding((NativeAdView) rootView, adAdvertiser, adCallToAction,
          adHeadline, adIcon, adView, cardInfo, guidelineEnd, guidelineStart, adMarkText, videoView);
    }
    // id still holds the last id tried, which is the one that was not found. For example, when
    // ad_headline is absent, adAdvertiser and adCallToAction were found and id equals
    // R.id.ad_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
