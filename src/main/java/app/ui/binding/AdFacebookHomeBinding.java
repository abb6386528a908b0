/*
 * Wraps an inflated native-ad layout whose root must be the ads library's NativeAdLayout, and
 * exposes eight child views plus that root as final fields. Either inflate overload builds the
 * view tree without attaching it, adds it to the parent if asked, and then hands it to bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find, so a
 * binding exists only when every field has been resolved to a non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.torsalio.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AdFacebookHomeBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout root;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button callToAction;

  /**
   * This is the same object as the private root, cast in bind; it gives callers a typed public
   * handle to the ad container.
   */
  @NonNull
  public final NativeAdLayout adLayout;

  @NonNull
  public final MediaView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView socialContext;

  @NonNull
  public final TextView sponsoredLabel;

  @NonNull
  public final TextView adTitle;

  /**
   * The constructor is private, so bind is the only path that builds an instance, and every
   * argument it receives has already passed its null check.
   */
  private AdFacebookHomeBinding(@NonNull NativeAdLayout root,
      @NonNull LinearLayout adChoicesContainer, @NonNull TextView nativeAdBody,
      @NonNull Button callToAction, @NonNull NativeAdLayout adLayout, @NonNull MediaView adIcon,
      @NonNull MediaView adMedia, @NonNull TextView socialContext,
      @NonNull TextView sponsoredLabel, @NonNull TextView adTitle) {
    this.root = root;
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdBody = nativeAdBody;
    this.callToAction = callToAction;
    this.adLayout = adLayout;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.socialContext = socialContext;
    this.sponsoredLabel = sponsoredLabel;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdFacebookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFacebookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false instead of attachToParent lets the parent supply layout parameters while still
    // returning the layout's own root, which bind requires; with true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.ad_facebook_home_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; the one-argument overload
      // passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFacebookHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = rootView.findViewById(id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button callToAction = rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      // The root itself serves as the ad layout, so there is no lookup or null check. A root of
      // any other type throws ClassCastException here, after the first three lookups have
      // succeeded.
      NativeAdLayout adLayout = (NativeAdLayout) rootView;

      id = R.id.native_ad_icon;
      MediaView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView socialContext = rootView.findViewById(id);
      if (socialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView sponsoredLabel = rootView.findViewById(id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      return new AdFacebookHomeBinding((NativeAdLayout) rootView, adChoicesContainer, nativeAdBody,
          callToAction, adLayout, adIcon, adMedia, socialContext, sponsoredLabel, adTitle);
    }
    // Only a break reaches this point, so id holds the first missing view's id. For example, if
    // native_ad_body is absent, its resource name is reported and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
