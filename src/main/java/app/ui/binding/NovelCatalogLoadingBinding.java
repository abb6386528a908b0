/*
 * Wraps the novel_detail_catalog_loading_layout, whose root is a ShimmerLayout with no child views
 * bound, so the holder carries only that root. Both inflate methods end in bind, which only checks
 * for null and casts.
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

public final class NovelCatalogLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  private NovelCatalogLoadingBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelCatalogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelCatalogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_detail_catalog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelCatalogLoadingBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a holder whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShimmerLayout.
    return new NovelCatalogLoadingBinding((ShimmerLayout) rootView);
  }
}
