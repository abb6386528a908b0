package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

/**
 * A view binding class for the layout <code>R.layout.favorites_no_or_big_or_gallery_one_image_item</code>. Provides access to the subviews of the layout.
 */
public final class FavoritesImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The subview with id <code>image_container</code>.
   */
  @NonNull
  public final FrameLayout imageContainer;

  /**
   * The subview with id <code>iv_image</code>.
   */
  @NonNull
  public final ShapedImageView ivImage;

  /**
   * The subview with id <code>ll_picture_count</code>.
   */
  @NonNull
  public final LinearLayout llPictureCount;

  /**
   * The subview with id <code>tv_content_title</code>.
   */
  @NonNull
  public final TextView tvContentTitle;

  /**
   * The subview with id <code>tv_one_picture_count</code>.
   */
  @NonNull
  public final TextView tvOnePictureCount;

  private FavoritesImageItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout imageContainer, @NonNull ShapedImageView ivImage,
      @NonNull LinearLayout llPictureCount, @NonNull TextView tvContentTitle,
      @NonNull TextView tvOnePictureCount) {
    this.root = root;
    this.imageContainer = imageContainer;
    this.ivImage = ivImage;
    this.llPictureCount = llPictureCount;
    this.tvContentTitle = tvContentTitle;
    this.tvOnePictureCount = tvOnePictureCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static FavoritesImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated layout as a child of the parent.
   * @param attachToParent Whether to attach the inflated layout to its parent.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static FavoritesImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_no_or_big_or_gallery_one_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to the specified view hierarchy.
   *
   * @param root The root view for binding.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static FavoritesImageItemBinding bind(@NonNull View root) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first view that was
    // not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so later ids are never
      // checked.
      id = R.id.image_container;
      FrameLayout imageContainer = root.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // findViewById casts to the declared type on assignment. A view with this id that is not a
      // ShapedImageView throws ClassCastException instead of taking the missing-id path.
      ShapedImageView ivImage = root.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_picture_count;
      LinearLayout llPictureCount = root.findViewById(id);
      if (llPictureCount == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = root.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_picture_count;
      TextView tvOnePictureCount = root.findViewById(id);
      if (tvOnePictureCount == null) {
        break missingId;
      }

      // The unchecked cast runs only after all five lookups pass; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FavoritesImageItemBinding((FrameLayout) root, imageContainer, ivImage, llPictureCount,
          tvContentTitle, tvOnePictureCount);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
