/*
 * Binds the tip_change_font_size_layout tree, a ConstraintLayout root with one TextView, so a
 * caller can reach the tip text directly. The inflate overloads inflate the layout and then call
 * bind, which looks up tip_text and throws NullPointerException with that id's resource name if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class TipChangeFontSizeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tipText;

  private TipChangeFontSizeBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TipChangeFontSizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TipChangeFontSizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.tip_change_font_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TipChangeFontSizeBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With a single lookup, the labeled block can break only for tip_text, so that is the only
    // name the error message can ever carry.
    missingId: {
      id = R.id.tip_text;
      android.widget.TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when tip_text is
      // present.
      return new TipChangeFontSizeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
