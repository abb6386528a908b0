/*
 * Wraps a native ad layout whose root is a NativeAdView and exposes the root plus ten child views
 * as fields. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * child by ID in a fixed order, stops at the first one that is absent, and otherwise creates the
 * object through the private constructor. The root is exposed twice, through getRoot and through
 * adView, and both hold the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torsalio.video.R;

/**
 * A view binding class for the layout file R.layout.ad_google_home_list
 */
public final class AdGoogleHomeListBinding implements ViewBinding {
  /**
   * This is the same object as adView. getRoot returns it so that callers using the ViewBinding
   * interface get the NativeAdView type without casting.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final NativeAdView adView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of an instance is
   * ever null.
   */
  private AdGoogleHomeListBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution,
      @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGoogleHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only so the root's layout parameters come from it.
   * Attaching happens separately below, so attachToParent set to true needs a non-null parent for
   * addView.
   */
  @NonNull
  public static AdGoogleHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_google_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that is already inflated and never inflates anything itself.
   */
  @NonNull
  public static AdGoogleHomeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the right view.
      // For example, if ad_advertiser and ad_attribution are found but ad_body is not, the break
      // leaves id holding R.id.ad_body.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(R.id.ad_advertiser);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(R.id.ad_attribution);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(R.id.ad_body);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(R.id.ad_headline);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(R.id.ad_icon);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(R.id.ad_media);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(R.id.ad_price);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(R.id.ad_stars);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(R.id.ad_store);
      if (adStore == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a missing child is reported before a root
      // of the wrong type could raise ClassCastException.
      NativeAdView adView = (NativeAdView) rootView;

      return new AdGoogleHomeListBinding((NativeAdView) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adView);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
