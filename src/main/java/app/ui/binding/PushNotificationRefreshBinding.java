/*
 * Binds the push_notification_refresh_view layout, a RelativeLayout root, to typed fields for its
 * title, an image, a FrameLayout image container, a refresh icon and a refresh ProgressBar.
 * inflate creates the tree and passes it to bind, which checks each of the five IDs in turn. It
 * either builds the binding or throws naming the first ID it could not find. The binding holds
 * references only and changes no view state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PushNotificationRefreshBinding implements ViewBinding {
  /**
   * The main image of the notification
   */
  @NonNull
  public final ImageView notificationImage;

  /**
   * The image frame layout wrapping the main image
   */
  @NonNull
  public final FrameLayout notificationImageContainer;

  /**
   * The refresh icon in the notification
   */
  @NonNull
  public final ImageView notificationRefresh;

  /**
   * The refresh progress bar of the notification
   */
  @NonNull
  public final ProgressBar notificationRefreshProgress;

  /**
   * The notification title of the notification
   */
  @NonNull
  public final TextView notificationTitle;

  @NonNull
  private final RelativeLayout rootView;

  private PushNotificationRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationImage,
      @NonNull FrameLayout notificationImageContainer,
      @NonNull ImageView notificationRefresh,
      @NonNull ProgressBar notificationRefreshProgress,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationImageContainer = notificationImageContainer;
    this.notificationRefresh = notificationRefresh;
    this.notificationRefreshProgress = notificationRefreshProgress;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break lands just after it, with id naming the lookup that failed.
    missingId: {
      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_image_container;
      FrameLayout notificationImageContainer = rootView.findViewById(id);
      if (notificationImageContainer == null) {
        break missingId;
      }

      // notification_refresh and notification_refresh_progress are looked up separately, so the
      // layout must define both; findViewById finds a view whether or not it is visible.
      id = R.id.notification_refresh;
      ImageView notificationRefresh = rootView.findViewById(id);
      if (notificationRefresh == null) {
        break missingId;
      }

      id = R.id.notification_refresh_progress;
      ProgressBar notificationRefreshProgress = rootView.findViewById(id);
      if (notificationRefreshProgress == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind is given a view of
      // another type.
      return new PushNotificationRefreshBinding((RelativeLayout) rootView, notificationImage,
          notificationImageContainer, notificationRefresh, notificationRefreshProgress,
          notificationTitle);
    }
    // For example, if notification_title is missing after the other four are found, the message
    // ends with its resource name in package:id/notification_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PushNotificationRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is added below when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.push_notification_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
