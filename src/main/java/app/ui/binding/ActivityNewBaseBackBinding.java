/*
 * Wraps the inflated activity_new_base_back layout, whose root is a FrameLayout, together with its
 * fl_fragment_entry child. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks the child up once and stores it, so callers read a field instead of searching the
 * tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ActivityNewBaseBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentEntry;

  private ActivityNewBaseBackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentEntry) {
    this.rootView = rootView;
    this.fragmentEntry = fragmentEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBaseBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBaseBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here, and attaching is done separately below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_base_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBaseBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_fragment_entry;
      FrameLayout fragmentEntry = rootView.findViewById(R.id.fl_fragment_entry);
      if (fragmentEntry == null) {
        break missingId;
      }

      return new ActivityNewBaseBackBinding((FrameLayout) rootView, fragmentEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
