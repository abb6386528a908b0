/*
 * Binds the notification_custom_view_v2 layout to a RelativeLayout root and six typed child views:
 * two images and four text views. Instances come from bind, either directly or through the inflate
 * overloads, which inflate the layout first. bind finds the children in a fixed order and throws a
 * NullPointerException naming the first missing id, so no instance is ever built with a missing
 * child.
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

public final class NotificationCustomViewBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.iv_logo; field names here do not always match their ids, so check bind for
   * the id behind each field.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView tvMeow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToClick;

  @NonNull
  public final TextView tvWatch;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private NotificationCustomViewBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView logo, @NonNull ImageView notificationImage,
      @NonNull TextView tvMeow, @NonNull TextView tvTime,
      @NonNull TextView tvToClick, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.logo = logo;
    this.notificationImage = notificationImage;
    this.tvMeow = tvMeow;
    this.tvTime = tvTime;
    this.tvToClick = tvToClick;
    this.tvWatch = tvWatch;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomViewBinding2 inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomViewBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the attach step under attachToParent; if that flag
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.notification_custom_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to RelativeLayout in the return statement means a root of any other type
   * fails with ClassCastException after all six lookups succeed.
   */
  @NonNull
  public static NotificationCustomViewBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.tv_meow;
      TextView tvMeow = rootView.findViewById(id);
      if (tvMeow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_click;
      TextView tvToClick = rootView.findViewById(id);
      if (tvToClick == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      return new NotificationCustomViewBinding2((RelativeLayout) rootView, logo, notificationImage,
          tvMeow, tvTime, tvToClick, tvWatch);
    }
    // If only tv_watch is absent, the five earlier lookups succeed, id ends as R.id.tv_watch, and
    // that is the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
