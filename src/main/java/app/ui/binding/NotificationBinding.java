/*
 * Gives typed access to the four views of a notification layout whose root is a RelativeLayout.
 * Both inflate overloads create the view and pass it to bind. bind looks up the content, image,
 * image-count and title children in turn, and throws a NullPointerException naming the first
 * missing id before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationImageCount;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private NotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationContent, @NonNull ImageView notificationImage,
      @NonNull TextView notificationImageCount, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationImage = notificationImage;
    this.notificationImageCount = notificationImageCount;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutParams declared on the layout's root are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own RelativeLayout, which bind later
    // casts. Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.push_notification_normal_gallery, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    // The lookups run in the order below, so when several views are missing the message names
    // notification_content first.
    missingId: {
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

      id = R.id.notification_image_count;
      TextView notificationImageCount = rootView.findViewById(id);
      if (notificationImageCount == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A view of another type passes all four lookups
      // and then fails here with ClassCastException.
      return new NotificationBinding((RelativeLayout) rootView, notificationContent,
          notificationImage, notificationImageCount, notificationTitle);
    }
    // id still holds the last id tried. For example, a missing notification_title yields a message
    // ending in package:id/notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
