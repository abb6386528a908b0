/*
 * Binds the multi-image news list item: a LinearLayout root holding three image views, a title and
 * a nested info-container binding. inflate builds the layout and bind resolves each view by id.
 * The bottom info view is not stored as a raw view; its root is handed to
 * NewsInfoContainerBinding.bind and the resulting binding is kept. A missing id makes bind throw a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class NewsListMoreImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapedImageView ivThreeImage1;

  @NonNull
  public final ImageView ivThreeImage2;

  @NonNull
  public final ShapedImageView ivThreeImage3;

  /**
   * Nested binding for the included info container. Its child views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final NewsInfoContainerBinding newsBottomInfo;

  @NonNull
  public final ConstraintLayout threeImageContainer;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Private. Only bind creates instances, once every view and the nested binding have been
   * obtained.
   */
  private NewsListMoreImageBinding(@NonNull LinearLayout root,
      @NonNull ShapedImageView ivThreeImage1, @NonNull ImageView ivThreeImage2,
      @NonNull ShapedImageView ivThreeImage3,
      @NonNull NewsInfoContainerBinding newsBottomInfo,
      @NonNull ConstraintLayout threeImageContainer,
      @NonNull TextView tvNewsTitle) {
    this.root = root;
    this.ivThreeImage1 = ivThreeImage1;
    this.ivThreeImage2 = ivThreeImage2;
    this.ivThreeImage3 = ivThreeImage3;
    this.newsBottomInfo = newsBottomInfo;
    this.threeImageContainer = threeImageContainer;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsListMoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListMoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.news_list_more_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListMoreImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_three_image_1;
      ShapedImageView ivThreeImage1 = rootView.findViewById(id);
      if (ivThreeImage1 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_2;
      // Plain ImageView, unlike the first and third images, which bind requires to be
      // ShapedImageView.
      ImageView ivThreeImage2 = rootView.findViewById(id);
      if (ivThreeImage2 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_3;
      ShapedImageView ivThreeImage3 = rootView.findViewById(id);
      if (ivThreeImage3 == null) {
        break missingId;
      }

      // Only the container's root is looked up here. Its inner views are resolved by the nested
      // binding below.
      id = R.id.news_bottom_info_container;
      View newsBottomInfo = rootView.findViewById(id);
      if (newsBottomInfo == null) {
        break missingId;
      }
      // Runs before three_image_container and tv_news_title are looked up, so whatever this call
      // throws surfaces before those two are checked.
      NewsInfoContainerBinding binding_newsBottomInfo = NewsInfoContainerBinding.bind(newsBottomInfo);

      id = R.id.three_image_container;
      ConstraintLayout threeImageContainer = rootView.findViewById(id);
      if (threeImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new NewsListMoreImageBinding((LinearLayout) rootView, ivThreeImage1, ivThreeImage2,
          ivThreeImage3, binding_newsBottomInfo, threeImageContainer, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
