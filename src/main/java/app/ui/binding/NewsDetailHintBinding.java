/*
 * Binds the news_detail_item_hint layout, a LinearLayout root holding one TextView with ID
 * tv_hint, to a typed field; the inflate methods build the tree and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsDetailHintBinding implements ViewBinding {
  /**
   * The hint text.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  private final LinearLayout rootView;

  private NewsDetailHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailHintBinding bind(@NonNull View rootView) {
    int id;
    // If tv_hint is absent, control leaves this block with id still R.id.tv_hint, and the code
    // below throws a NullPointerException naming it.
    missingId: {
      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new NewsDetailHintBinding((LinearLayout) rootView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsDetailHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built unattached, then added by addView only when attachToParent is true; that case requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.news_detail_item_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
