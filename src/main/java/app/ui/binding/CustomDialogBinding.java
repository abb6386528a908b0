package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;
import com.torsalio.video.R;

/**
 * Binding for the dialog layout: message text, three text buttons, a button container and two
 * frames for custom content. Every ID looked up below must exist, or bind throws.
 */
public final class CustomDialogBinding implements c_2 {
  @j0
  private final LinearLayout rootView;

  @j0
  public final ConstraintLayout buttonContainer;

  @j0
  public final FrameLayout custom;

  @j0
  public final FrameLayout customPanel;

  @j0
  public final TextView message;

  @j0
  public final TextView negativeButton;

  @j0
  public final TextView positiveButton;

  @j0
  public final TextView actionButton;

  private CustomDialogBinding(@j0 LinearLayout rootView,
      @j0 ConstraintLayout buttonContainer, @j0 FrameLayout custom,
      @j0 FrameLayout customPanel, @j0 TextView message,
      @j0 TextView negativeButton, @j0 TextView positiveButton,
      @j0 TextView actionButton) {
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
  @j0
  public LinearLayout getRoot() {
    return rootView;
  }

  @j0
  public static CustomDialogBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is added after inflation, so bind
   * always receives the layout root.
   */
  @j0
  public static CustomDialogBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.inmobi.ads.R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static CustomDialogBinding bind(@j0 View rootView) {
    int id;
    // id holds the ID being looked up, so the exception names the first absent view. Later views
    // are not checked.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      // custom and customPanel are separate FrameLayouts, and both must be present.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CustomDialogBinding((LinearLayout) rootView, buttonContainer, custom, customPanel,
          message, negativeButton, positiveButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
