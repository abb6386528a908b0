/*
 * Binds a FrameLayout item that holds a container, three ShapedImageView images and a title text.
 * inflate creates the tree, and bind looks up the five children by ID. It stops at the first
 * missing one and throws NullPointerException naming it, and it builds the instance only when all
 * five resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

/**
 * A view binding class for the layout file R.layout.favorites_more_image_item
 */
public final class FavoritesMoreImageItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is separate from flThreeImageContainer, which bind finds by
   * its own ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flThreeImageContainer;

  @NonNull
  public final ShapedImageView ivThreeImageOne;

  @NonNull
  public final ShapedImageView ivThreeImageThree;

  @NonNull
  public final ShapedImageView ivThreeImageTwo;

  @NonNull
  public final TextView tvContentTitle;

  private FavoritesMoreImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flThreeImageContainer,
      @NonNull ShapedImageView ivThreeImageOne,
      @NonNull ShapedImageView ivThreeImageThree,
      @NonNull ShapedImageView ivThreeImageTwo,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.flThreeImageContainer = flThreeImageContainer;
    this.ivThreeImageOne = ivThreeImageOne;
    this.ivThreeImageThree = ivThreeImageThree;
    this.ivThreeImageTwo = ivThreeImageTwo;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesMoreImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesMoreImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that both overloads end in the same bind call. If a parent is
    // given, its layout parameters still shape the root.
    View root = inflater.inflate(R.layout.favorites_more_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesMoreImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_three_image_container;
      FrameLayout flThreeImageContainer = rootView.findViewById(R.id.fl_three_image_container);
      if (flThreeImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_three_image_one;
      ShapedImageView ivThreeImageOne = rootView.findViewById(R.id.iv_three_image_one);
      if (ivThreeImageOne == null) {
        break missingId;
      }

      // Lookup order is one, three, two rather than one, two, three: iv_three_image_three is
      // checked before iv_three_image_two. When both are missing, the message names
      // iv_three_image_three.
      id = R.id.iv_three_image_three;
      ShapedImageView ivThreeImageThree = rootView.findViewById(R.id.iv_three_image_three);
      if (ivThreeImageThree == null) {
        break missingId;
      }

      id = R.id.iv_three_image_two;
      ShapedImageView ivThreeImageTwo = rootView.findViewById(R.id.iv_three_image_two);
      if (ivThreeImageTwo == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(R.id.tv_content_title);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Argument order matches the constructor, with ivThreeImageThree before ivThreeImageTwo.
      // Because all three share one type, swapping two arguments here would compile and silently
      // bind the wrong image views.
      return new FavoritesMoreImageItemBinding((FrameLayout) rootView, flThreeImageContainer,
          ivThreeImageOne, ivThreeImageThree, ivThreeImageTwo, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
