/*
 * Binds the browser fragment layout. inflate builds the view tree detached, optionally attaches
 * it, and passes the root to bind, which collects an included error view, a shimmer layout and the
 * webview container. The error view is not kept as a plain view but wrapped in its own binding, so
 * callers reach its children through browserErrorView. A missing id stops binding with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class BrowserFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included error layout, created in bind from the view with id browser_errorview.
   */
  @NonNull
  public final DetailNullLayoutBinding browserErrorView;

  @NonNull
  public final ShimmerLayout browserSl;

  @NonNull
  public final LinearLayout webviewContainer;

  private BrowserFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull DetailNullLayoutBinding browserErrorView, @NonNull ShimmerLayout browserSl,
      @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.browserErrorView = browserErrorView;
    this.browserSl = browserSl;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding happens below, and attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.browser_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.browser_errorview;
      View browserErrorView = rootView.findViewById(id);
      if (browserErrorView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws comes ahead of the checks
      // for browser_sl and webview_container.
      DetailNullLayoutBinding binding_browserErrorView = DetailNullLayoutBinding.bind(browserErrorView);

      id = R.id.browser_sl;
      ShimmerLayout browserSl = rootView.findViewById(id);
      if (browserSl == null) {
        break missingId;
      }

      id = R.id.webview_container;
      LinearLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException.
      return new BrowserFragmentLayoutBinding((FrameLayout) rootView, binding_browserErrorView,
          browserSl, webviewContainer);
    }
    // For a missing webview_container the message ends with id/webview_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
