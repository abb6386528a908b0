/*
 * Binds the log_out_dialog layout, a RelativeLayout holding a log-out TextView, a cancel TextView
 * and a tips TextView. Inflating delegates to bind, which checks the three views in that order. It
 * throws NullPointerException naming the first absent one, so a returned binding holds all of
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class LogOutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView logOutButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView tipsText;

  private LogOutDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView logOutButton,
      @NonNull TextView cancelButton, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.logOutButton = logOutButton;
    this.cancelButton = cancelButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. The inflater then returns the layout's
    // own root rather than the parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.log_out_dialog, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the layout params the inflater already generated on root from
      // this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogOutDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_log_out_btn;
      TextView logOutButton = rootView.findViewById(R.id.tv_log_out_btn);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.tv_log_out_cancel_btn;
      TextView cancelButton = rootView.findViewById(R.id.tv_log_out_cancel_btn);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_log_out_tips;
      TextView tipsText = rootView.findViewById(R.id.tv_log_out_tips);
      if (tipsText == null) {
        break missingId;
      }

      return new LogOutDialogBinding((RelativeLayout) rootView, logOutButton, cancelButton,
          tipsText);
    }
    // The message ends with the name in package:type/entry form; for example, a missing tips view
    // is reported by its tv_log_out_tips entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
