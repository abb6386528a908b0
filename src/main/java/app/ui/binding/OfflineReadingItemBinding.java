/*
 * Binds the offline reading item without an image: a LinearLayout root and a single title
 * TextView. inflate builds the layout and passes its root to bind. bind fails with a
 * NullPointerException naming the id if the title view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class OfflineReadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvContentTitle;

  /**
   * Private. bind creates instances only after the title view has been found.
   */
  private OfflineReadingItemBinding(@NonNull LinearLayout root,
      @NonNull TextView tvContentTitle) {
    this.root = root;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfflineReadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineReadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. addView below attaches it only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.offline_reading_no_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineReadingItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // With a single view, the labelled block has one exit: a null lookup breaks out to the error,
    // and otherwise the binding is returned.
    missingId: {
      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new OfflineReadingItemBinding((LinearLayout) rootView, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
