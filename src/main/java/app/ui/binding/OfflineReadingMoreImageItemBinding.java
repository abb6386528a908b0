/*
 * Binds the offline_reading_more_image_item layout, a LinearLayout root with a title TextView,
 * three ShapedImageViews and a FrameLayout container, to typed fields. inflate builds the tree and
 * passes it to bind, which finds each child by ID. findViewById searches the root and all of its
 * descendants, so how deeply a child is nested does not matter. A missing child stops the lookups
 * and raises a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class OfflineReadingMoreImageItemBinding implements ViewBinding {
  /**
   * The first image in this three image news item
   */
  @NonNull
  public final ShapedImageView ivThreeImage1;

  /**
   * The second image in this three image news item
   */
  @NonNull
  public final ShapedImageView ivThreeImage2;

  /**
   * The third image in this three image news item
   */
  @NonNull
  public final ShapedImageView ivThreeImage3;

  /**
   * Container for all images in this news item
   */
  @NonNull
  public final FrameLayout threeImageContainer;

  /**
   * The news title of this three image news
   */
  @NonNull
  public final TextView tvThreeNewsTitle;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameter order follows the ID order in bind: the three images, the container, then the title.
   */
  private OfflineReadingMoreImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView ivThreeImage1,
      @NonNull ShapedImageView ivThreeImage2,
      @NonNull ShapedImageView ivThreeImage3,
      @NonNull FrameLayout threeImageContainer,
      @NonNull TextView tvThreeNewsTitle) {
    this.rootView = rootView;
    this.ivThreeImage1 = ivThreeImage1;
    this.ivThreeImage2 = ivThreeImage2;
    this.ivThreeImage3 = ivThreeImage3;
    this.threeImageContainer = threeImageContainer;
    this.tvThreeNewsTitle = tvThreeNewsTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineReadingMoreImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was null; if
    // iv_three_image_2 is absent, the first image is found and the message names iv_three_image_2.
    missingId: {
      id = R.id.iv_three_image_1;
      ShapedImageView ivThreeImage1 = rootView.findViewById(id);
      if (ivThreeImage1 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_2;
      ShapedImageView ivThreeImage2 = rootView.findViewById(id);
      if (ivThreeImage2 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_3;
      ShapedImageView ivThreeImage3 = rootView.findViewById(id);
      if (ivThreeImage3 == null) {
        break missingId;
      }

      id = R.id.three_image_container;
      FrameLayout threeImageContainer = rootView.findViewById(id);
      if (threeImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_three_news_title;
      TextView tvThreeNewsTitle = rootView.findViewById(id);
      if (tvThreeNewsTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new OfflineReadingMoreImageItemBinding((LinearLayout) rootView, ivThreeImage1,
          ivThreeImage2, ivThreeImage3, threeImageContainer, tvThreeNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params built from a parent.
   */
  @NonNull
  public static OfflineReadingMoreImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineReadingMoreImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, is used here only for layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.offline_reading_more_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
