/*
 * Wraps the hybrid layout, whose FrameLayout root holds one required container found by id. Both
 * inflate paths end in bind, which either returns the binding or throws NullPointerException
 * naming the missing id.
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

public final class BaseHybridLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout webviewContainer;

  private BaseHybridLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHybridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHybridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the inflated root rather than parent. The optional
    // addView below does the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_hybrid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHybridLayoutBinding bind(@NonNull View rootView) {
    // If the child view is missing, break out and report its id.
    int id;
    missingId: {
      id = R.id.webview_container;
      LinearLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new BaseHybridLayoutBinding((FrameLayout) rootView, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
