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

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

/**
 * Holds the views of item_pager_self_ads_video, looked up once so callers can reach them without
 * repeated id searches. Every field is non-null once built.
 */
public final class AdVideoItemBinding implements c_2 {
  @j0
  private final NativeAdView root;

  @j0
  public final TextView adAdvertiser;

  @j0
  public final TextView adCallToAction;

  @j0
  public final TextView adHeadline;

  @j0
  public final ShapedImageView adIcon;

  @j0
  public final NativeAdView adView;

  @j0
  public final ConstraintLayout cardInfo;

  @j0
  public final Guideline guidelineEnd;

  @j0
  public final Guideline guidelineStart;

  @j0
  public final TextView adMarkText;

  @j0
  public final AdVideoView videoView;

  private AdVideoItemBinding(@j0 NativeAdView root, @j0 TextView adAdvertiser,
      @j0 TextView adCallToAction, @j0 TextView adHeadline,
      @j0 ShapedImageView adIcon, @j0 NativeAdView adView,
      @j0 ConstraintLayout cardInfo, @j0 Guideline guidelineEnd,
      @j0 Guideline guidelineStart, @j0 TextView adMarkText,
      @j0 AdVideoView videoView) {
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
  @j0
  public NativeAdView getRoot() {
    return root;
  }

  @j0
  public static AdVideoItemBinding inflate(@j0 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @j0
  public static AdVideoItemBinding inflateAndAttach(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Adding is left to
    // the next step so that attaching stays optional.
    View root = inflater.inflate(R.layout.item_pager_self_ads_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static AdVideoItemBinding bind(@j0 View rootView) {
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

      // adView is the root itself rather than a child, so it needs no id check. This cast requires
      // the layout's root to be a NativeAdView, or it fails with ClassCastException.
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

      // root and adView are the same object.
      return new AdVideoItemBinding((NativeAdView) rootView, adAdvertiser, adCallToAction,
          adHeadline, adIcon, adView, cardInfo, guidelineEnd, guidelineStart, adMarkText, videoView);
    }
    // Reached only via break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
