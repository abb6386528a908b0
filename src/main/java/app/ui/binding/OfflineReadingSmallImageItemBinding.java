/*
 * Binds the offline-reading row with a small image: a LinearLayout root, a ShapedImageView, a
 * RelativeLayout content area, and a title. inflate builds the tree and hands the root to bind.
 * bind checks three required children in order and returns an instance, or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class OfflineReadingSmallImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedImageView ivSmallImage;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvContentTitle;

  private OfflineReadingSmallImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView ivSmallImage, @NonNull RelativeLayout llContent,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.ivSmallImage = ivSmallImage;
    this.llContent = llContent;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineReadingSmallImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineReadingSmallImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and addView below attaches the root when asked. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.offline_reading_small_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineReadingSmallImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run image, content, then title. For example, if iv_small_image exists but ll_content
    // does not, the break leaves id as R.id.ll_content and the title lookup never runs. The image
    // cast also requires that id to be a ShapedImageView.
    missingId: {
      id = R.id.iv_small_image;
      ShapedImageView ivSmallImage = (ShapedImageView) rootView.findViewById(id);
      if (ivSmallImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = (RelativeLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = (TextView) rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Reached only with all three views non-null. The root must be a LinearLayout or the cast
      // throws.
      return new OfflineReadingSmallImageItemBinding((LinearLayout) rootView, ivSmallImage,
          llContent, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
