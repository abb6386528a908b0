/*
 * Wraps a layout with a LinearLayout root and one required LinearLayout child found by ID. If that
 * child is absent, it fails with a NullPointerException naming the ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DetailBaseFootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backHome;

  private DetailBaseFootviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backHome) {
    this.rootView = rootView;
    this.backHome = backHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBaseFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBaseFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and is not attached by the inflater. attachToParent
    // true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.detail_base_footview_back_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBaseFootviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_base_footview_back_home;
      LinearLayout backHome = rootView.findViewById(id);
      if (backHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DetailBaseFootviewBinding((LinearLayout) rootView, backHome);
    }
    // Only one lookup precedes this line, so id here is always detail_base_footview_back_home, and
    // the message names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
