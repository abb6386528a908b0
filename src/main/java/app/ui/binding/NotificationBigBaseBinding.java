/*
 * Binds the notification_custom_view_big_base layout, a FrameLayout root, to six typed children:
 * title, content, source and "more" texts, plus an icon and an image. bind looks the children up
 * in the order content, icon, image, more, source, title, and returns the binding only when all
 * six exist. Otherwise it throws naming the first missing ID. inflate builds the tree first and
 * hands it to bind, optionally adding it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NotificationBigBaseBinding implements ViewBinding {
  /**
   * Simple text item for notification content
   */
  @NonNull
  public final TextView notificationContent;

  /**
   * The icon of notification
   */
  @NonNull
  public final ImageView notificationIcon;

  /**
   * The image of notification
   */
  @NonNull
  public final ImageView notificationImage;

  /**
   * The "more" text of the notification.
   */
  @NonNull
  public final TextView notificationMore;

  /**
   * The source text of the notification
   */
  @NonNull
  public final TextView notificationSource;

  /**
   * The header text of the notification
   */
  @NonNull
  public final TextView notificationTitle;

  /**
   * Unlike the child fields, the root is private and reached through getRoot, which returns it
   * typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private NotificationBigBaseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationContent,
      @NonNull ImageView notificationIcon,
      @NonNull ImageView notificationImage,
      @NonNull TextView notificationMore,
      @NonNull TextView notificationSource,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationIcon = notificationIcon;
    this.notificationImage = notificationImage;
    this.notificationMore = notificationMore;
    this.notificationSource = notificationSource;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigBaseBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error code, with id holding that
    // lookup's ID.
    missingId: {
      id = R.id.notification_content;
      TextView notificationContent = rootView.findViewById(id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      // The icon and the image are both typed ImageView, so only their IDs tell them apart.
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_more;
      TextView notificationMore = rootView.findViewById(id);
      if (notificationMore == null) {
        break missingId;
      }

      id = R.id.notification_source;
      TextView notificationSource = rootView.findViewById(id);
      if (notificationSource == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new NotificationBigBaseBinding((FrameLayout) rootView, notificationContent,
          notificationIcon, notificationImage, notificationMore, notificationSource,
          notificationTitle);
    }
    // The message joins the fixed prefix with the full resource name; when only notification_more
    // is absent, for example, it ends in id/notification_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationBigBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent still supplies layout params; attaching through addView
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.notification_custom_view_big_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
