/*
 * Holds typed references to the six child views of the favorites_gallery_three_image_item layout
 * and its FrameLayout root. Both inflate overloads build the view tree and then hand it to bind,
 * which looks up each child by id in a fixed order and builds an instance only when every lookup
 * succeeds. The first missing child stops the search and raises a NullPointerException that names
 * that id. All fields are final, so an instance keeps the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class FavoritesThreeImageItemBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type is FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout threeImageContainer;

  @NonNull
  public final ShapedImageView threeImageOne;

  @NonNull
  public final ShapedImageView threeImageThree;

  /**
   * This one is a plain ImageView while the other two images are ShapedImageView. The generic
   * findViewById result is cast on assignment, so a view of another class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView threeImageTwo;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView pictureCount;

  private FavoritesThreeImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout threeImageContainer,
      @NonNull ShapedImageView threeImageOne,
      @NonNull ShapedImageView threeImageThree,
      @NonNull ImageView threeImageTwo, @NonNull TextView contentTitle,
      @NonNull TextView pictureCount) {
    this.rootView = rootView;
    this.threeImageContainer = threeImageContainer;
    this.threeImageOne = threeImageOne;
    this.threeImageThree = threeImageThree;
    this.threeImageTwo = threeImageTwo;
    this.contentTitle = contentTitle;
    this.pictureCount = pictureCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesThreeImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesThreeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build matching LayoutParams from the root's
    // layout_ attributes. Attaching is then done separately, and only when asked.
    View root = inflater.inflate(R.layout.favorites_gallery_three_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesThreeImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // iv_three_image_three is absent, the container and the first image are found and the loop
    // breaks at the third image. The message names iv_three_image_three, and the later views are
    // never searched.
    missingId: {
      id = R.id.fl_three_image_container;
      FrameLayout threeImageContainer = rootView.findViewById(id);
      if (threeImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_three_image_one;
      ShapedImageView threeImageOne = rootView.findViewById(id);
      if (threeImageOne == null) {
        break missingId;
      }

      id = R.id.iv_three_image_three;
      ShapedImageView threeImageThree = rootView.findViewById(id);
      if (threeImageThree == null) {
        break missingId;
      }

      id = R.id.iv_three_image_two;
      ImageView threeImageTwo = rootView.findViewById(id);
      if (threeImageTwo == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_picture_count;
      TextView pictureCount = rootView.findViewById(id);
      if (pictureCount == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A layout whose root is not a
      // FrameLayout throws ClassCastException here.
      return new FavoritesThreeImageItemBinding((FrameLayout) rootView, threeImageContainer,
          threeImageOne, threeImageThree, threeImageTwo, contentTitle, pictureCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
