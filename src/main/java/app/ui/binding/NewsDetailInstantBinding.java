/*
 * Binds the news_detail_instant layout: a LinearLayout root holding a text button and a check box.
 * bind resolves the two children by id in order. It then reuses the root as the container field,
 * so building an instance needs only those two lookups to succeed. A missing child raises a
 * NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsDetailInstantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instantViewButton;

  @NonNull
  public final CheckBox instantViewCheckBox;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  private NewsDetailInstantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instantViewButton,
      @NonNull CheckBox instantViewCheckBox,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.instantViewButton = instantViewButton;
    this.instantViewCheckBox = instantViewCheckBox;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailInstantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailInstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_instant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailInstantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched first. If both views are missing, the error names
      // btn_new_detail_select_instant_view.
      id = R.id.btn_new_detail_select_instant_view;
      TextView instantViewButton = rootView.findViewById(id);
      if (instantViewButton == null) {
        break missingId;
      }

      id = R.id.cb_new_detail_select_instant_view;
      CheckBox instantViewCheckBox = rootView.findViewById(id);
      if (instantViewCheckBox == null) {
        break missingId;
      }

      // The container comes from casting the root, not from a lookup. It is cast only after both
      // children are found, and no id is checked for it.
      LinearLayout container = (LinearLayout) rootView;
      return new NewsDetailInstantBinding((LinearLayout) rootView, instantViewButton,
          instantViewCheckBox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
