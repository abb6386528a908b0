/*
 * Binds pictext_content_layout, whose FrameLayout root is also its only exposed view. bind
 * performs no child lookups, so it never throws a missing-view error. Both fields end up pointing
 * at the passed root.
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

public final class PictextContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  private PictextContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.pictext_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictextContentBinding bind(@NonNull View rootView) {
    // A null rootView produces a NullPointerException with message rootView instead of reaching
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view must be a FrameLayout; any other type fails here with ClassCastException.
    FrameLayout contentLayout = (FrameLayout) rootView;

    // The same view fills both parameters, so getRoot() and contentLayout are the same object.
    return new PictextContentBinding(contentLayout, contentLayout);
  }
}
