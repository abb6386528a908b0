/*
 * Binds the empty-detail layout: after inflating, bind finds the button text view by ID and reuses
 * the root itself as detailNullLayout. Only one lookup can fail. A missing button raises a
 * NullPointerException carrying the resource name of its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DetailNullLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailNullButton;

  /**
   * Points to the same RelativeLayout as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout detailNullLayout;

  private DetailNullLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailNullButton,
      @NonNull RelativeLayout detailNullLayout) {
    this.rootView = rootView;
    this.detailNullButton = detailNullButton;
    this.detailNullLayout = detailNullLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailNullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_null_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNullLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Only the button lookup can break out of this block; the root needs no lookup.
    missingId: {
      id = R.id.detail_null_btn;
      TextView detailNullButton = rootView.findViewById(id);
      if (detailNullButton == null) {
        break missingId;
      }

      // The root doubles as detailNullLayout; the cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout detailNullLayout = (RelativeLayout) rootView;

      return new DetailNullLayoutBinding((RelativeLayout) rootView, detailNullButton,
          detailNullLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
