/*
 * Binds the offline_center_downloed_item layout: a ConstraintLayout root with a cover image, a
 * delete icon, duration and size texts, and an action text. inflate builds the tree and calls
 * bind, which resolves the five children in order and builds an instance only when all exist. A
 * missing child ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class OfflineCenterDownloadedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ShapedImageView, so a plain ImageView under the cover id throws ClassCastException when it
   * is assigned in bind.
   */
  @NonNull
  public final ShapedImageView cover;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView size;

  /**
   * Its id comes from another package's resource class, unlike the other children.
   */
  @NonNull
  public final TextView actionText;

  private OfflineCenterDownloadedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView cover, @NonNull ImageView delete,
      @NonNull TextView duration, @NonNull TextView size,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.cover = cover;
    this.delete = delete;
    this.duration = duration;
    this.size = size;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineCenterDownloadedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineCenterDownloadedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attaching is done by addView below when asked.
    View root = inflater.inflate(R.layout.offline_center_downloed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineCenterDownloadedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so the failure path can name it. A missing duration,
      // for instance, reports duration even though cover and delete were found.
      id = R.id.cover;
      ShapedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // This id is read from butterknife.R.id.B rather than the app's R class. A failure is still
      // reported through the same getResourceName path.
      id = butterknife.R.id.B;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast is the last step, after all five children have been found.
      return new OfflineCenterDownloadedItemBinding((ConstraintLayout) rootView, cover, delete,
          duration, size, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
