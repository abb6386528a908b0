/*
 * Binds the fade_cross_refresh_footer layout: a LinearLayout root containing one
 * TextFadeCrossView. inflate creates the tree and bind resolves that single child. bind throws
 * with the child's resource name if it is absent, so a returned binding always has a non-null
 * crossView.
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
import com.torsalio.video.ui.TextFadeCrossView;

public final class FadeCrossRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom TextFadeCrossView. The generic findViewById result is cast to this type,
   * so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final TextFadeCrossView crossView;

  private FadeCrossRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextFadeCrossView crossView) {
    this.rootView = rootView;
    this.crossView = crossView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FadeCrossRefreshFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, leaving the caller to add getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FadeCrossRefreshFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fade_cross_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FadeCrossRefreshFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_fade_cross_view;
      TextFadeCrossView crossView = rootView.findViewById(R.id.text_fade_cross_view);
      if (crossView == null) {
        break missingId;
      }

      // Cast to LinearLayout, so binding a root of any other type fails here.
      return new FadeCrossRefreshFooterBinding((LinearLayout) rootView, crossView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
