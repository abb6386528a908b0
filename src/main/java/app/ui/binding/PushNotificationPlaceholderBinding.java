/*
 * Binds a layout whose RelativeLayout root exposes no child views, so the binding holds only the
 * root. The inflate overloads create the view and pass it to bind, which checks for null and wraps
 * it without any ID lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class PushNotificationPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PushNotificationPlaceholderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_notification_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationPlaceholderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, casting null would succeed and a
    // binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException here.
    return new PushNotificationPlaceholderBinding((RelativeLayout) rootView);
  }
}
