/*
 * Wraps a layout rooted in a ConstraintLayout that holds a ShapedImageView, a duration text view
 * and a plain View, exposing each as a final field. Inflating goes through bind, which checks the
 * three children in a fixed order and stops at the first absent one. A returned binding therefore
 * always has all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class AuthorVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView sivPreview;

  @NonNull
  public final TextView tvDuration;

  /**
   * Typed only as View, so any widget class carrying this ID in the layout passes the lookup and
   * the assignment.
   */
  @NonNull
  public final View vBg;

  private AuthorVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView sivPreview, @NonNull TextView tvDuration,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.sivPreview = sivPreview;
    this.tvDuration = tvDuration;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params here. The single-argument
    // overload passes no parent and false, which leaves the root detached.
    View root = inflater.inflate(R.layout.author_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorVideoItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.siv_preview;
      ShapedImageView sivPreview = rootView.findViewById(id);
      if (sivPreview == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new AuthorVideoItemBinding((ConstraintLayout) rootView, sivPreview, tvDuration, vBg);
    }
    // For example, if tv_duration is absent, id holds R.id.tv_duration at the break and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
