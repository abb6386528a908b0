package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

import com.torsalio.video.R;

/**
 * Binds detail_country_select_layout: a divider view and a reminder text under a ConstraintLayout
 * root.
 */
public final class DetailCountrySelectBinding implements c_2 {
  @j0
  private final ConstraintLayout rootView;

  @j0
  public final View line;

  @j0
  public final TextView reminder;

  private DetailCountrySelectBinding(@j0 ConstraintLayout rootView, @j0 View line,
      @j0 TextView reminder) {
    this.rootView = rootView;
    this.line = line;
    this.reminder = reminder;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static DetailCountrySelectBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static DetailCountrySelectBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_country_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static DetailCountrySelectBinding bind(@j0 View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      // This is typed as plain View, so any view class with this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = rootView.findViewById(id);
      if (reminder == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast then requires a ConstraintLayout root.
      return new DetailCountrySelectBinding((ConstraintLayout) rootView, line, reminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
