/*
 * Wraps a follow_find_more_author_item view whose root must itself be a FrameLayout; no children
 * are resolved. inflate builds the view and passes it to bind. bind returns an instance exposing
 * the root both through getRoot and through the public layout field.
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

import java.util.Objects;

public final class FollowFindMoreAuthorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  private FollowFindMoreAuthorItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowFindMoreAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowFindMoreAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_find_more_author_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowFindMoreAuthorItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Any root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout layout = (FrameLayout) rootView;

    // Root and layout are one object, passed twice.
    return new FollowFindMoreAuthorItemBinding(layout, layout);
  }
}
