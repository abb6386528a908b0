/*
 * Binds the novel-detail screen layout, a LinearLayout root with one FrameLayout container, to a
 * typed object. inflate and bind share the same path. bind throws with the container's resource
 * name if the container cannot be found.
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

public final class NovelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout novelDetailContainer;

  private NovelDetailBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout novelDetailContainer) {
    // Both fields are set once; bind has already confirmed that the container is present.
    this.root = root;
    this.novelDetailContainer = novelDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.novel_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // There is only one lookup, so any failure reports novel_detail_container.
    missingId: {
      id = R.id.novel_detail_container;
      FrameLayout novelDetailContainer = rootView.findViewById(id);
      if (novelDetailContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the layout's root must be that type.
      return new NovelDetailBinding((LinearLayout) rootView, novelDetailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
