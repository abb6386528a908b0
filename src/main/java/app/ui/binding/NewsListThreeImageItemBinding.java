/*
 * Gives typed access to a news list item made of a title, three images inside a container, a
 * picture-count text and an included bottom-info layout, all under a LinearLayout root. The
 * inflate methods create the root and then call bind. bind resolves each child in order and
 * delegates the included layout to NewsInfoContainerBinding. It returns a binding only when every
 * view was found; otherwise it throws with the name of the first missing id.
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

public final class NewsListThreeImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedImageView image1;

  /**
   * The middle image is a plain ImageView, while the first and third are ShapedImageView. A layout
   * that uses another type here fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView image2;

  @NonNull
  public final ShapedImageView image3;

  /**
   * This is a nested binding for the included layout, not a view, so its children are reached
   * through it.
   */
  @NonNull
  public final NewsInfoContainerBinding newsBottomInfo;

  @NonNull
  public final ConstraintLayout threeImageContainer;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView threePictureCount;

  /**
   * The constructor is private; bind calls it only after all seven lookups succeed.
   */
  private NewsListThreeImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView image1, @NonNull ImageView image2, @NonNull ShapedImageView image3,
      @NonNull NewsInfoContainerBinding newsBottomInfo,
      @NonNull ConstraintLayout threeImageContainer, @NonNull TextView newsTitle,
      @NonNull TextView threePictureCount) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.newsBottomInfo = newsBottomInfo;
    this.threeImageContainer = threeImageContainer;
    this.newsTitle = newsTitle;
    this.threePictureCount = threePictureCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListThreeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListThreeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root LayoutParams from that
    // parent without attaching it. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.news_list_three_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListThreeImageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of the labeled block with id set to the failing constant, so the
    // error code afterwards can name it.
    missingId: {
      id = R.id.iv_three_image_1;
      ShapedImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_3;
      ShapedImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // This is an included layout. The container view is found here, then
      // NewsInfoContainerBinding.bind looks up its children and throws its own error for any that are
      // missing.
      id = R.id.news_bottom_info_container;
      View newsBottomInfo = rootView.findViewById(id);
      if (newsBottomInfo == null) {
        break missingId;
      }
      // A failure inside NewsInfoContainerBinding.bind escapes from here, so
      // three_image_container, tv_news_title and tv_three_picture_count are not checked in that
      // case.
      NewsInfoContainerBinding binding_newsBottomInfo = NewsInfoContainerBinding.bind(newsBottomInfo);

      id = R.id.three_image_container;
      ConstraintLayout threeImageContainer = rootView.findViewById(id);
      if (threeImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_picture_count;
      TextView threePictureCount = rootView.findViewById(id);
      if (threePictureCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewsListThreeImageItemBinding((LinearLayout) rootView, image1, image2, image3,
          binding_newsBottomInfo, threeImageContainer, newsTitle, threePictureCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
