/*
 * Binds the tip_home_me layout, a ConstraintLayout root with the required text view tip_text
 * exposed as tipText. inflate and inflateAndAttach inflate the layout and call bind, which fails
 * with a NullPointerException naming tip_text when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TipHomeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tipText;

  private TipHomeMeBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tipText) {
    this.root = root;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static TipHomeMeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.tip_home_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipHomeMeBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.tip_text;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException
      // instead.
      return new TipHomeMeBinding((ConstraintLayout) rootView, tipText);
    }
    // Reached only through the break, so the message always names tip_text, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
