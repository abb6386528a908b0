/*
 * Binds the network_warn_layout layout, exposing its single required text view networkReminder
 * alongside the ConstraintLayout root. Inflation goes through inflateAndAttach to bind, which
 * throws a NullPointerException naming the id when network_reminder is absent.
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

public final class NetworkWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView networkReminder;

  private NetworkWarnBinding(@NonNull ConstraintLayout root,
      @NonNull TextView networkReminder) {
    this.root = root;
    this.networkReminder = networkReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NetworkWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root to a container if one is
    // needed.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static NetworkWarnBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true it is added to parent afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.network_warn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkWarnBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.network_reminder;
      TextView networkReminder = (TextView) rootView.findViewById(id);
      if (networkReminder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new NetworkWarnBinding((ConstraintLayout) rootView, networkReminder);
    }
    // Reached only through the break, so id is R.id.network_reminder, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
