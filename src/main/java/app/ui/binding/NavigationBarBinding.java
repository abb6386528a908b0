/*
 * Wraps the navigation_bar layout: a ConstraintLayout root with a ShapedImageView on the left, a
 * title TextView, a RelativeLayout bar and a divider line. bind finds the four children by id,
 * checking each for null in turn, and passes them with the cast root to the private constructor.
 * inflate only inflates the layout, adds it to a parent if asked, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class NavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: leftImage is found under navigation_bar_left_image, title
   * under navigation_bar_title, barView under navigation_bar_view and line under v_line.
   */
  @NonNull
  public final ShapedImageView leftImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout barView;

  @NonNull
  public final View line;

  private NavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView leftImage, @NonNull TextView title,
      @NonNull RelativeLayout barView, @NonNull View line) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.title = title;
    this.barView = barView;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the return value is the layout root; attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id of a failed lookup survives the break; a layout lacking v_line gets past the first
    // three checks and then throws naming v_line.
    missingId: {
      id = R.id.navigation_bar_left_image;
      ShapedImageView leftImage = (ShapedImageView) rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.navigation_bar_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.navigation_bar_view;
      RelativeLayout barView = (RelativeLayout) rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.v_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, and it throws
      // ClassCastException if the root element is not a ConstraintLayout.
      return new NavigationBarBinding((ConstraintLayout) rootView, leftImage, title, barView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
