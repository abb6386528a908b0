/*
 * Binds moment_report_popup, a ConstraintLayout root holding two TextViews under report1 and
 * report2. bind checks report1 first and then report2, breaking out to a NullPointerException that
 * names whichever id is missing first. Only when both are found does it cast the root and build
 * the holder.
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

public final class MomentReportPopup implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView report1;

  @NonNull
  public final TextView report2;

  private MomentReportPopup(@NonNull ConstraintLayout root,
      @NonNull TextView report1, @NonNull TextView report2) {
    this.root = root;
    this.report1 = report1;
    this.report2 = report2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentReportPopup inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentReportPopup inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root. Attaching, when
    // requested, happens separately below with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.moment_report_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentReportPopup bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.report1;
      TextView report1 = rootView.findViewById(id);
      if (report1 == null) {
        break missingId;
      }
      // Reached only when report1 exists, so a layout lacking both ids reports report1.
      id = R.id.report2;
      TextView report2 = rootView.findViewById(id);
      if (report2 == null) {
        break missingId;
      }

      return new MomentReportPopup((ConstraintLayout) rootView, report1, report2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
