/*
 * Wraps the dialog_item layout, a LinearLayout holding a notice TextView and a loading
 * ProgressBar, and exposes both through final fields that bind fills after a null check on each
 * lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class DialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNotice;

  @NonNull
  public final ProgressBar ivLoading;

  /**
   * Private, so instances come only from bind and always hold non-null views.
   */
  private DialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogNotice,
      @NonNull ProgressBar ivLoading) {
    this.rootView = rootView;
    this.dialogNotice = dialogNotice;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // dialog_notice is checked first, so if both views are missing the error names dialog_notice.
    missingId: {
      id = R.id.dialog_notice;
      TextView dialogNotice = (TextView) rootView.findViewById(id);
      if (dialogNotice == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ProgressBar ivLoading = (ProgressBar) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, the type getRoot
      // promises.
      return new DialogItemBinding((LinearLayout) rootView, dialogNotice, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
