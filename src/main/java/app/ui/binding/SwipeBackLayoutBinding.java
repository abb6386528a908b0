/*
 * Binds a layout whose root is itself a SwipeBackLayout. No child lookups are made; bind wraps the
 * root twice, as getRoot() and as swipeBackLayout, so both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.view.swipeback.SwipeBackLayout;

public final class SwipeBackLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  private SwipeBackLayoutBinding(@NonNull SwipeBackLayout rootView,
      @NonNull SwipeBackLayout swipeBackLayout) {
    this.rootView = rootView;
    this.swipeBackLayout = swipeBackLayout;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeBackLayoutBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked here; there is no id lookup that could report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwipeBackLayout throws ClassCastException here, before any binding
    // exists.
    SwipeBackLayout swipeBackLayout = (SwipeBackLayout) rootView;

    return new SwipeBackLayoutBinding((SwipeBackLayout) rootView, swipeBackLayout);
  }
}
