/*
 * Binds the novel_list_progress_view layout, whose whole tree is a ShimmerLayout root with no
 * looked-up children. inflate creates it detached, optionally adds it to parent, and bind only
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NovelListProgressViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout root;

  private NovelListProgressViewBinding(@NonNull ShimmerLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelListProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelListProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_list_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelListProgressViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ShimmerLayout fails with ClassCastException.
    return new NovelListProgressViewBinding((ShimmerLayout) rootView);
  }
}
