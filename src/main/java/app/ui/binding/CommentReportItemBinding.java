/*
 * Binds the single report_name_tv TextView inside comment_report_item, whose root must be a
 * ConstraintLayout. Both inflate methods inflate that layout and hand its root to bind. bind looks
 * up the text view, casts the root, and throws a NullPointerException naming the id when the view
 * is absent.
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

public final class CommentReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reportNameTv;

  private CommentReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportNameTv) {
    this.rootView = rootView;
    this.reportNameTv = reportNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReportItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    missingId: {
      id = R.id.report_name_tv;
      TextView reportNameTv = (TextView) rootView.findViewById(id);
      if (reportNameTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when report_name_tv is present.
      return new CommentReportItemBinding((ConstraintLayout) rootView, reportNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the addView below does any attaching.
    View root = inflater.inflate(R.layout.comment_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
