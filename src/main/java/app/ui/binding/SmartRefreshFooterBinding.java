package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

import com.torsalio.video.R;

/**
 * Binds only the root of smart_refresh_footer. No child view is looked up.
 */
public final class SmartRefreshFooterBinding implements c_2 {
  @j0
  private final LinearLayout rootView;

  private SmartRefreshFooterBinding(@j0 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @j0
  public LinearLayout getRoot() {
    return rootView;
  }

  @j0
  public static SmartRefreshFooterBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static SmartRefreshFooterBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static SmartRefreshFooterBinding bind(@j0 View rootView) {
    // No lookup dereferences rootView, and casting null succeeds. Without this check, a binding
    // holding a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SmartRefreshFooterBinding((LinearLayout) rootView);
  }
}
