/*
 * Wraps an inflated comment_no_data view whose root must itself be a LinearLayout; no child views
 * are looked up. inflate creates the view tree and hands its root to bind. bind exposes that one
 * root object through both getRoot and the public layout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

import java.util.Objects;

public final class CommentNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private CommentNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape the root, while false keeps it detached until
    // the flag below says otherwise.
    View root = inflater.inflate(R.layout.comment_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentNoDataBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type fails here with a ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    // The same view fills both fields, so layout and getRoot always return one object.
    return new CommentNoDataBinding(layout, layout);
  }
}
