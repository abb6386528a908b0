/*
 * Gives typed access to the news_audio_three_image_item layout: a LinearLayout root holding a
 * title, a container with three images, and an included info section. The included section is
 * wrapped in its own NewsInfoContainerBinding. bind checks views in a fixed order. As soon as
 * news_bottom_info_container is found, bind binds that subtree, so the nested checks run before
 * the container and title here are looked up. Any failure propagates, and no binding is returned.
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

public final class NewsAudioThreeImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedImageView ivThreeImage1;

  /**
   * Declared as a plain ImageView, unlike the first and third images, so only ImageView methods
   * are available on it.
   */
  @NonNull
  public final ImageView ivThreeImage2;

  @NonNull
  public final ShapedImageView ivThreeImage3;

  /**
   * Binding for the included subtree; the views inside it are reached through this field's own
   * fields.
   */
  @NonNull
  public final NewsInfoContainerBinding newsBottomInfoContainer;

  @NonNull
  public final ConstraintLayout threeImageContainer;

  @NonNull
  public final TextView tvNewsTitle;

  private NewsAudioThreeImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView ivThreeImage1, @NonNull ImageView ivThreeImage2,
      @NonNull ShapedImageView ivThreeImage3,
      @NonNull NewsInfoContainerBinding newsBottomInfoContainer,
      @NonNull ConstraintLayout threeImageContainer,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivThreeImage1 = ivThreeImage1;
    this.ivThreeImage2 = ivThreeImage2;
    this.ivThreeImage3 = ivThreeImage3;
    this.newsBottomInfoContainer = newsBottomInfoContainer;
    this.threeImageContainer = threeImageContainer;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAudioThreeImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAudioThreeImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.news_audio_three_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAudioThreeImageItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null result breaks to the throw, skipping every later lookup and the nested bind if it has
    // not run yet.
    missingId: {
      id = R.id.iv_three_image_1;
      ShapedImageView ivThreeImage1 = rootView.findViewById(id);
      if (ivThreeImage1 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_2;
      ImageView ivThreeImage2 = rootView.findViewById(id);
      if (ivThreeImage2 == null) {
        break missingId;
      }

      id = R.id.iv_three_image_3;
      ShapedImageView ivThreeImage3 = rootView.findViewById(id);
      if (ivThreeImage3 == null) {
        break missingId;
      }

      id = R.id.news_bottom_info_container;
      // Looked up as a plain View because it is only passed on to NewsInfoContainerBinding.bind.
      View newsBottomInfoContainer = rootView.findViewById(id);
      if (newsBottomInfoContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method as it is, without reaching the throw
      // below, and the three_image_container and tv_news_title lookups then never run.
      NewsInfoContainerBinding binding_newsBottomInfoContainer = NewsInfoContainerBinding.bind(newsBottomInfoContainer);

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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new NewsAudioThreeImageItemBinding((LinearLayout) rootView, ivThreeImage1,
          ivThreeImage2, ivThreeImage3, binding_newsBottomInfoContainer, threeImageContainer,
          tvNewsTitle);
    }
    // Names the last id tried; getResourceName throws Resources.NotFoundException if the id is not
    // among these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
