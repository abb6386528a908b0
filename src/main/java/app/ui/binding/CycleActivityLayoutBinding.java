/*
 * Wraps one inflated cycle_activity_layout, keeping its ConstraintLayout root and a single
 * ImageView. Both inflate overloads finish in bind, which builds the binding only if that image's
 * ID is found in the root's tree.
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

public final class CycleActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView activityCoverImg;

  private CycleActivityLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView activityCoverImg) {
    this.root = root;
    this.activityCoverImg = activityCoverImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CycleActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CycleActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cycle_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CycleActivityLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // There is only one lookup: if activity_cover_img is absent, id still holds it when the break
    // jumps to the error below.
    missingId: {
      id = R.id.activity_cover_img;
      ImageView activityCoverImg = (ImageView) rootView.findViewById(id);
      if (activityCoverImg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException here.
      return new CycleActivityLayoutBinding((ConstraintLayout) rootView, activityCoverImg);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
