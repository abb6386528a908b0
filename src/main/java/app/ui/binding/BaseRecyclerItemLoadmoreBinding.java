/*
 * Wraps the load-more list footer, whose root view is also the only exposed child, so bind makes
 * no ID lookups. It only checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BaseRecyclerItemLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout loadMoreLayout;

  private BaseRecyclerItemLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadMoreLayout) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_recycler_item_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerItemLoadmoreBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unharmed and yield a binding full of nulls, so it is
    // rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;

    return new BaseRecyclerItemLoadmoreBinding((LinearLayout) rootView, layout);
  }
}
