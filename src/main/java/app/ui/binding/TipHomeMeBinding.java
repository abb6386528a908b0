package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

/**
 * Binds the one tip text view of tip_home_me. The root must be a ConstraintLayout.
 */
public final class TipHomeMeBinding implements c_2 {
  @j0
  private final ConstraintLayout root;

  @j0
  public final TextView tipText;

  private TipHomeMeBinding(@j0 ConstraintLayout root,
      @j0 TextView tipText) {
    this.root = root;
    this.tipText = tipText;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return root;
  }

  @j0
  public static TipHomeMeBinding inflate(@j0 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @j0
  public static TipHomeMeBinding inflateAndAttach(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so inflate returns this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.tip_home_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static TipHomeMeBinding bind(@j0 View rootView) {
    // A missing required child leaves the block with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.tip_text;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any other root type.
      return new TipHomeMeBinding((ConstraintLayout) rootView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
