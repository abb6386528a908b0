/*
 * Wraps pics_loading_layout, a ShimmerLayout root with no bound children. Both inflate methods end
 * in bind, which rejects a null root and then casts it.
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

public final class PicsLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  private PicsLoadingBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the ShimmerLayout root rather than the parent, so
    // the cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.pics_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicsLoadingBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so this check is what stops a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PicsLoadingBinding((ShimmerLayout) rootView);
  }
}
