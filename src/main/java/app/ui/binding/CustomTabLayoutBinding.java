/*
 * Wraps the custom_tab_layout tree: a ConstraintLayout root holding a tab text view and an
 * indicator view. Tab-building code can then set the text and show or hide the indicator through
 * fields. bind resolves both children by id before constructing, so neither field is null.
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

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.tv_tab, even though the field is named tab.
   */
  @NonNull
  public final TextView tab;

  /**
   * Held as a plain View, so only View methods such as setVisibility or setBackground are
   * available without a cast.
   */
  @NonNull
  public final View viewIndicator;

  private CustomTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tab,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root; the attaching happens
    // separately below, and only if requested.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab;
      TextView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new CustomTabLayoutBinding((ConstraintLayout) rootView, tab, viewIndicator);
    }
    // Reached only after a break; id then holds tv_tab or view_indicator, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
