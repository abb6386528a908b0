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
 * Holds the single required child of network_warn_layout. The root must be a ConstraintLayout or
 * bind fails with ClassCastException.
 */
public final class NetworkWarnBinding implements c_2 {
  @j0
  private final ConstraintLayout root;

  @j0
  public final TextView networkReminder;

  private NetworkWarnBinding(@j0 ConstraintLayout root,
      @j0 TextView networkReminder) {
    this.root = root;
    this.networkReminder = networkReminder;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return root;
  }

  @j0
  public static NetworkWarnBinding inflate(@j0 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, since there is no
    // container to build layout params from.
    return inflateAndAttach(inflater, null, false);
  }

  @j0
  public static NetworkWarnBinding inflateAndAttach(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_warn_layout, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static NetworkWarnBinding bind(@j0 View rootView) {
    // A missing required child leaves the block with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.network_reminder;
      TextView networkReminder = (TextView) rootView.findViewById(id);
      if (networkReminder == null) {
        break missingId;
      }

      return new NetworkWarnBinding((ConstraintLayout) rootView, networkReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
