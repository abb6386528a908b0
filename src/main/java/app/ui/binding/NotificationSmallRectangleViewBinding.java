/*
 * Binds a notification view layout rooted in a RelativeLayout to seven required children: three
 * text views, three image views and a FrameLayout. inflate builds the view tree from the layout
 * resource and calls bind. bind looks up the children in field order and either constructs the
 * binding with all seven or throws a NullPointerException naming the first ID not found. Instances
 * only hold references; reading or changing view content is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NotificationSmallRectangleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so whatever view carries this ID must be a TextView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final TextView notificationBg;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final FrameLayout notificationImageContainer;

  /**
   * This field's name differs from the resource ID bind looks it up by, and errors report the
   * resource name.
   */
  @NonNull
  public final ImageView notificationBrandLogoImg;

  @NonNull
  public final ImageView notificationSmallLogoImg;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Arguments are positional and several share a type, so the call in bind must pass them in field
   * order to land in the right fields.
   */
  private NotificationSmallRectangleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationBg, @NonNull TextView notificationContent,
      @NonNull ImageView notificationImage,
      @NonNull FrameLayout notificationImageContainer,
      @NonNull ImageView notificationBrandLogoImg,
      @NonNull ImageView notificationSmallLogoImg,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationBg = notificationBg;
    this.notificationContent = notificationContent;
    this.notificationImage = notificationImage;
    this.notificationImageContainer = notificationImageContainer;
    this.notificationBrandLogoImg = notificationBrandLogoImg;
    this.notificationSmallLogoImg = notificationSmallLogoImg;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallRectangleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment. The returned root is
    // detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallRectangleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs in order to cast it to RelativeLayout. addView below then does the attaching.
    View root = inflater.inflate(R.layout.notification_custom_small_rectangle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallRectangleViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.notification_bg;
      TextView notificationBg = rootView.findViewById(id);
      if (notificationBg == null) {
        break missingId;
      }

      id = R.id.notification_content;
      TextView notificationContent = rootView.findViewById(id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      // Lookup order only decides which ID is reported when several are missing. With both
      // notification_image and notification_image_container absent, the message names
      // notification_image.
      id = R.id.notification_image_container;
      FrameLayout notificationImageContainer = rootView.findViewById(id);
      if (notificationImageContainer == null) {
        break missingId;
      }

      id = R.id.notification_velvirio_logo_img;
      ImageView notificationBrandLogoImg = rootView.findViewById(id);
      if (notificationBrandLogoImg == null) {
        break missingId;
      }

      id = R.id.notification_small_logo_img;
      ImageView notificationSmallLogoImg = rootView.findViewById(id);
      if (notificationSmallLogoImg == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only with all seven children found; the root must be a RelativeLayout or the cast
      // throws.
      return new NotificationSmallRectangleViewBinding((RelativeLayout) rootView, notificationBg,
          notificationContent, notificationImage, notificationImageContainer,
          notificationBrandLogoImg, notificationSmallLogoImg, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
