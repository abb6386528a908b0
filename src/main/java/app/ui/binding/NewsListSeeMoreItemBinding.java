/*
 * Wraps a layout whose child views are not referenced, so the binding carries only its
 * LinearLayout root.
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

public final class NewsListSeeMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewsListSeeMoreItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, so the returned view is the layout root. Attaching
    // happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.news_list_see_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListSeeMoreItemBinding bind(@NonNull View rootView) {
    // This binding has no children to look up, so the only failure it reports itself is a null
    // root, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsListSeeMoreItemBinding((LinearLayout) rootView);
  }
}
