/*
 * Binds the custom notification layout to typed fields: a content text, an image inside a frame
 * container, and a video duration label, all under a RelativeLayout root. inflate builds the tree,
 * then bind finds the four required children in order. bind either returns an instance whose
 * fields are all non-null or throws NullPointerException naming the first missing id.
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

public final class NotificationCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final FrameLayout notificationImageContainer;

  @NonNull
  public final TextView notificationVideoDuration;

  /**
   * Private, so every instance comes from bind and holds views that have already passed its null
   * checks.
   */
  private NotificationCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationContent, @NonNull ImageView notificationImage,
      @NonNull FrameLayout notificationImageContainer,
      @NonNull TextView notificationVideoDuration) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationImage = notificationImage;
    this.notificationImageContainer = notificationImageContainer;
    this.notificationVideoDuration = notificationVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params. The caller decides where, if anywhere,
    // the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // returning the root itself for bind. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so a break leaves it naming the view not found. For
    // example, if notification_content and notification_image exist but the container does not, id
    // is R.id.notification_image_container and the duration label is never searched.
    missingId: {
      id = R.id.notification_content;
      TextView notificationContent = (TextView) rootView.findViewById(id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = (ImageView) rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_image_container;
      FrameLayout notificationImageContainer = (FrameLayout) rootView.findViewById(id);
      if (notificationImageContainer == null) {
        break missingId;
      }

      id = R.id.notification_video_duration;
      TextView notificationVideoDuration = (TextView) rootView.findViewById(id);
      if (notificationVideoDuration == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast still requires the layout root to be a
      // RelativeLayout.
      return new NotificationCustomViewBinding((RelativeLayout) rootView, notificationContent,
          notificationImage, notificationImageContainer, notificationVideoDuration);
    }
    // Resolves the int id to its package:type/name form so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
