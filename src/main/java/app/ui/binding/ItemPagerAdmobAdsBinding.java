/*
 * Inflates or wraps a native ad card for a pager and holds typed references to its body, headline,
 * call-to-action button, icon, media view, layout groups, guidelines and ad mark. Both inflate
 * overloads pass the new root to bind, which checks each child in turn and throws
 * NullPointerException naming the first missing id. The root is a Google Mobile Ads NativeAdView
 * and appears twice, as getRoot() and as nativeAdView, so ad assets can be registered on it
 * through either reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPagerAdmobAdsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ShapedImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView adMark;

  private ItemPagerAdmobAdsBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ShapedImageView adIcon,
      @NonNull MediaView adMedia, @NonNull NativeAdView nativeAdView,
      @NonNull ConstraintLayout infoLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView adMark) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.nativeAdView = nativeAdView;
    this.infoLayout = infoLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.bottomLayout = bottomLayout;
    this.adMark = adMark;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerAdmobAdsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned NativeAdView is detached and must be placed into
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerAdmobAdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params while attach stays false; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pager_admob_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerAdmobAdsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The first five lookups cover the ad asset views, in order body, call to action, headline,
      // icon, media; one missing asset stops the rest, so a layout lacking ad_icon and cl_info
      // reports ad_icon.
      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ShapedImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      // nativeAdView is a cast of the root, not a lookup, so it has no null check; a root that is
      // not a NativeAdView throws ClassCastException here, before cl_info is checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.cl_info;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_mark;
      TextView adMark = rootView.findViewById(id);
      if (adMark == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as nativeAdView, so both fields hold
      // the same object.
      return new ItemPagerAdmobAdsBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, adIcon, adMedia, nativeAdView, infoLayout, guidelineEnd, guidelineStart,
          bottomLayout, adMark);
    }
    // The id left from the last assignment is the failed lookup, because every break comes right
    // after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
