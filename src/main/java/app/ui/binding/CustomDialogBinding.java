/*
 * Gives typed access to the container, message and button views of a dialog layout whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which can also
 * wrap a hierarchy inflated elsewhere. bind looks up seven child views in order and stops at the
 * first one that is missing, throwing with its resource name. When all seven are present, it casts
 * the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final FrameLayout custom;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView actionButton;

  /**
   * Private, so bind is the only way to get an instance, and that route guarantees every field is
   * non-null.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull FrameLayout custom,
      @NonNull FrameLayout customPanel, @NonNull TextView message,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.custom = custom;
    this.customPanel = customPanel;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only shapes the layout parameters. The manual addView
    // below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.inmobi.ads.R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after any break it names exactly the view that was
    // missing. Views that come after it in the order are not checked.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.custom;
      FrameLayout custom = rootView.findViewById(id);
      if (custom == null) {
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
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = butterknife.R.id.B;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, instead of the
      // missing-view NullPointerException below.
      return new CustomDialogBinding((LinearLayout) rootView, buttonContainer, custom, customPanel,
          message, negativeButton, positiveButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
