/*
 * Binds follow_empty_layout, a ConstraintLayout root with five required children: an inner
 * ConstraintLayout, a reminder TextView, an ImageView, a FrameLayout and a divider View. bind
 * looks them up one at a time in a fixed order and stops at the first absent id. A layout missing
 * several views therefore reports only the earliest in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class FollowEmptyLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyReminder;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View divider;

  private FollowEmptyLayout(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull TextView emptyReminder,
      @NonNull ImageView emptyImage,
      @NonNull FrameLayout fragmentContainer, @NonNull View divider) {
    this.root = root;
    this.container = container;
    this.emptyReminder = emptyReminder;
    this.emptyImage = emptyImage;
    this.fragmentContainer = fragmentContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowEmptyLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowEmptyLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params from the parent while returning
    // the inflated root; the addView below then attaches it.
    View root = inflater.inflate(R.layout.follow_empty_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowEmptyLayout bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters for diagnostics: if both empty_search_author_cl and line were absent,
      // the exception names empty_search_author_cl.
      id = R.id.empty_search_author_cl;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.empty_search_author_reminder;
      TextView emptyReminder = rootView.findViewById(id);
      if (emptyReminder == null) {
        break missingId;
      }
      id = R.id.empty_search_img;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.line;
      // Typed as a plain View, so any view class under the line id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // All five children are non-null here, matching the @NonNull fields; the root cast is the
      // last step that can still throw.
      return new FollowEmptyLayout((ConstraintLayout) rootView, container, emptyReminder, emptyImage, fragmentContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
