/*
 * Maps a dialog layout with a LinearLayout root onto five required children: a ConstraintLayout, a
 * FrameLayout and three text views. Both inflate overloads create the layout from the same
 * resource and hand the root to bind. bind performs five lookups in field order and builds the
 * binding only if each succeeds. The class holds no state beyond these references, so separate
 * bindings can be made from different inflated roots.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class CountrySwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is looked up across the root's whole subtree, so how the views are nested inside
   * the layout does not affect binding.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  private CountrySwitchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonContainer,
      @NonNull FrameLayout customPanel, @NonNull TextView message,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.customPanel = customPanel;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_switch_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySwitchDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = rootView.findViewById(id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new CountrySwitchDialogBinding((LinearLayout) rootView, buttonContainer, customPanel,
          message, negativeBtn, positiveBtn);
    }
    // getResourceName turns the int ID back into its package:type/entry name. A missing message
    // view is therefore reported as id/message rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
