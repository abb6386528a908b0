/*
 * Binds the notice_get_failed layout. Its RelativeLayout root also serves as the container field
 * and holds one required LinearLayout. inflate creates the tree detached, optionally adds it to
 * parent, and hands it to bind. bind throws, naming base_empty_nodata_ll, if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NoticeGetFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout container;

  private NoticeGetFailedBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoticeGetFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeGetFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_get_failed, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeGetFailedBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    missingId: {
      id = R.id.base_empty_nodata_ll;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // container is the root itself, so container and getRoot return the same view.
      RelativeLayout container = (RelativeLayout) rootView;

      return new NoticeGetFailedBinding((RelativeLayout) rootView, emptyLayout, container);
    }
    // Only base_empty_nodata_ll can be missing at this point, so it is the only id this message
    // can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
