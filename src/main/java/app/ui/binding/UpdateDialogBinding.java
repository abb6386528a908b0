/*
 * Binds a dialog layout with a RelativeLayout root, a content text, and two more text views,
 * tvUpdateCancelBtn and tvUpdateOkBtn. inflate builds the tree, and bind looks up the three
 * children in order, throwing NullPointerException with the first missing ID's name. The root is
 * cast to RelativeLayout only after all three are found.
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

/**
 * A view binding class for the layout file R.layout.update_dialog
 */
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpdateCancelBtn;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateOkBtn;

  private UpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUpdateCancelBtn, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateOkBtn) {
    this.rootView = rootView;
    this.tvUpdateCancelBtn = tvUpdateCancelBtn;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateOkBtn = tvUpdateOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. attachToParent set to true then adds it to parent,
    // which must be non-null for that call.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cancel text is checked first, so when several are missing the message names
      // tv_update_cancel_btn.
      id = R.id.tv_update_cancel_btn;
      TextView tvUpdateCancelBtn = rootView.findViewById(R.id.tv_update_cancel_btn);
      if (tvUpdateCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(R.id.tv_update_content);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_ok_btn;
      TextView tvUpdateOkBtn = rootView.findViewById(R.id.tv_update_ok_btn);
      if (tvUpdateOkBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes all lookups and then fails this cast with
      // ClassCastException instead of the NullPointerException.
      return new UpdateDialogBinding((RelativeLayout) rootView, tvUpdateCancelBtn, tvUpdateContent,
          tvUpdateOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
