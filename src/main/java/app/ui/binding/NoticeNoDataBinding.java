/*
 * Binds the notice_no_data layout, a RelativeLayout root holding one LinearLayout, to typed
 * fields. bind looks up that one child and throws a NullPointerException with its resource name
 * when it is absent. The container field is the root view itself and not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class NoticeNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseEmptyNodataLl;

  @NonNull
  public final RelativeLayout container;

  private NoticeNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseEmptyNodataLl,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.baseEmptyNodataLl = baseEmptyNodataLl;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id lookup, so it is the only id the error message below can report.
      id = R.id.base_empty_nodata_ll;
      LinearLayout baseEmptyNodataLl = rootView.findViewById(id);
      if (baseEmptyNodataLl == null) {
        break missingId;
      }

      // No lookup is done for container, because it is the root cast to RelativeLayout. container
      // and getRoot() therefore return the same object, and a root of another type fails here with
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new NoticeNoDataBinding((RelativeLayout) rootView, baseEmptyNodataLl, container);
    }
    // Only the failed lookup above breaks to this line, so the name always refers to
    // base_empty_nodata_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
