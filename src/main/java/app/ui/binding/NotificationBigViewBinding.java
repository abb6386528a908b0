/*
 * Wraps the big custom notification layout, whose root is a FrameLayout with no child views bound
 * by id. bind only checks the root for null and casts it.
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

public final class NotificationBigViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private NotificationBigViewBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_custom_view_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigViewBinding bind(@NonNull View rootView) {
    // Null is possible despite the @NonNull annotation, which does not enforce anything at
    // runtime. This explicit check gives a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new NotificationBigViewBinding((FrameLayout) rootView);
  }
}
