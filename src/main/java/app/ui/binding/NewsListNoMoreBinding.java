/*
 * Binds news_list_no_more, whose only view is a TextView that is itself the root. Because of that,
 * bind performs no id lookup, and rootView and text refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsListNoMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private NewsListNoMoreBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot where the message should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListNoMoreBinding bind(@NonNull View rootView) {
    // An explicit null check is used here because no findViewById call runs first to fail; a null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of searched, so a root that is not a TextView throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    // Both arguments are the same view, so changing text also changes the root.
    return new NewsListNoMoreBinding((TextView) rootView, text);
  }
}
