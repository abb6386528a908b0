/*
 * Binds the views of the activity_dialog_layout resource into typed fields: a close ImageView and
 * a cover ShapedImageView under a ConstraintLayout root. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or pass an already inflated view to
 * bind directly. bind looks up each child by id and builds the instance only when every lookup
 * succeeded, so its fields are never null after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityCloseImg;

  @NonNull
  public final ShapedImageView activityCoverImg;

  private ActivityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityCloseImg, @NonNull ShapedImageView activityCoverImg) {
    this.rootView = rootView;
    this.activityCloseImg = activityCloseImg;
    this.activityCoverImg = activityCoverImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true; the parent only supplies
    // layout params here, and the attach is a separate addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.activity_close_img;
      ImageView activityCloseImg = (ImageView) rootView.findViewById(id);
      if (activityCloseImg == null) {
        break missingId;
      }

      id = R.id.activity_cover_img;
      ShapedImageView activityCoverImg = (ShapedImageView) rootView.findViewById(id);
      if (activityCoverImg == null) {
        break missingId;
      }

      return new ActivityDialogBinding((ConstraintLayout) rootView, activityCloseImg,
          activityCoverImg);
    }
    // Reached only through a break, so id is always the id of the view that was not found;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
