/*
 * Exposes the two required children of the country-selection detail layout, a plain line view and
 * a reminder text view, under a ConstraintLayout root. Inflation and binding share one path:
 * inflate creates the tree, then bind looks each child up by id and throws with the resource name
 * of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class DetailCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific API for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView reminder;

  private DetailCountrySelectBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView reminder) {
    this.rootView = rootView;
    this.line = line;
    this.reminder = reminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from it. attachToParent
    // true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.detail_country_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCountrySelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = rootView.findViewById(id);
      if (reminder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DetailCountrySelectBinding((ConstraintLayout) rootView, line, reminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
