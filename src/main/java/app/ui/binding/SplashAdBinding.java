/*
 * Holds typed references to the eight views of splash_ad_layout: seven found by ID under a
 * ConstraintLayout root, plus the root itself. Both inflate methods end in bind, which checks the
 * IDs in a fixed order and returns the immutable holder only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLogo;

  @NonNull
  public final ImageView adMedia;

  @NonNull
  public final ConstraintLayout adNormal;

  @NonNull
  public final ConstraintLayout adVideo;

  @NonNull
  public final VideoView adVideoMedia;

  /**
   * Same object as rootView. No separate view with its own ID backs this field.
   */
  @NonNull
  public final ConstraintLayout splashAdsContainerLayout;

  @NonNull
  public final TextView splashAdSkip;

  @NonNull
  public final TextView splashAdVideoSkip;

  private SplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLogo, @NonNull ImageView adMedia,
      @NonNull ConstraintLayout adNormal, @NonNull ConstraintLayout adVideo,
      @NonNull VideoView adVideoMedia,
      @NonNull ConstraintLayout splashAdsContainerLayout,
      @NonNull TextView splashAdSkip, @NonNull TextView splashAdVideoSkip) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.adMedia = adMedia;
    this.adNormal = adNormal;
    this.adVideo = adVideo;
    this.adVideoMedia = adVideoMedia;
    this.splashAdsContainerLayout = splashAdsContainerLayout;
    this.splashAdSkip = splashAdSkip;
    this.splashAdVideoSkip = splashAdVideoSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false keeps the returned view the
    // ConstraintLayout root that bind needs.
    View root = inflater.inflate(R.layout.splash_ad_layout, parent, false);
    // With attachToParent true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break jumps to the throw with id holding the lookup just tried. For example, a missing
    // ad_video stops the search before ad_video_media and the two skip views.
    missingId: {
      id = R.id.ad_logo;
      LinearLayout adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_media;
      ImageView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_normal;
      ConstraintLayout adNormal = rootView.findViewById(id);
      if (adNormal == null) {
        break missingId;
      }

      id = R.id.ad_video;
      ConstraintLayout adVideo = rootView.findViewById(id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.ad_video_media;
      VideoView adVideoMedia = rootView.findViewById(id);
      if (adVideoMedia == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      ConstraintLayout splashAdsContainerLayout = (ConstraintLayout) rootView;

      // The root was already cast just above, so a root of another type has thrown
      // ClassCastException before this point, even if the skip views are missing too.
      id = R.id.splash_ad_skip;
      TextView splashAdSkip = rootView.findViewById(id);
      if (splashAdSkip == null) {
        break missingId;
      }

      id = R.id.splash_ad_video_skip;
      TextView splashAdVideoSkip = rootView.findViewById(id);
      if (splashAdVideoSkip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView and splashAdsContainerLayout are
      // passed as the same reference.
      return new SplashAdBinding((ConstraintLayout) rootView, adLogo, adMedia, adNormal, adVideo,
          adVideoMedia, splashAdsContainerLayout, splashAdSkip, splashAdVideoSkip);
    }
    // Turns the last tried ID into package:id/entry form, so in the example above the name ends in
    // id/ad_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
