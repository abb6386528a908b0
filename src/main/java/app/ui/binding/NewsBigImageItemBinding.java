/*
 * Binds news_list_big_image_item. Its LinearLayout root holds a FrameLayout image container with a
 * ShapedImageView, a picture-count row, a title TextView, a count TextView and a bottom info area.
 * The bottom info area is wrapped in its own NewsInfoContainerBinding, so its children are reached
 * through that nested object. bind resolves the views in a fixed order and builds the instance
 * only when all six id lookups succeed. The root is stored twice, as rootView and as
 * contentLayout.
 */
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

public final class NewsBigImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bigImageContainer;

  @NonNull
  public final ShapedImageView newsImage;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout pictureCountLayout;

  @NonNull
  public final NewsInfoContainerBinding bottomInfo;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView pictureCountTv;

  private NewsBigImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bigImageContainer, @NonNull ShapedImageView newsImage,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout pictureCountLayout,
      @NonNull NewsInfoContainerBinding bottomInfo, @NonNull TextView newsTitleTv,
      @NonNull TextView pictureCountTv) {
    this.rootView = rootView;
    this.bigImageContainer = bigImageContainer;
    this.newsImage = newsImage;
    this.contentLayout = contentLayout;
    this.pictureCountLayout = pictureCountLayout;
    this.bottomInfo = bottomInfo;
    this.newsTitleTv = newsTitleTv;
    this.pictureCountTv = pictureCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBigImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBigImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent before bind, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.news_list_big_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBigImageItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.big_image_container;
      FrameLayout bigImageContainer = (FrameLayout) rootView.findViewById(id);
      if (bigImageContainer == null) {
        break missingId;
      }

      // Stored as newsImage but looked up under iv_news2, so renaming the view in the layout means
      // changing this id.
      id = R.id.iv_news2;
      ShapedImageView newsImage = (ShapedImageView) rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused, so a root that is not a LinearLayout
      // fails here with ClassCastException before the remaining ids are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_picture_count;
      LinearLayout pictureCountLayout = (LinearLayout) rootView.findViewById(id);
      if (pictureCountLayout == null) {
        break missingId;
      }

      id = R.id.news_bottom_info_container;
      View bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }
      // The nested bind runs before the title and count lookups, so an exception from it surfaces
      // even when those later views are also missing.
      NewsInfoContainerBinding bindingBottomInfo = NewsInfoContainerBinding.bind(bottomInfo);

      id = R.id.tv_news_title;
      TextView newsTitleTv = (TextView) rootView.findViewById(id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_one_picture_count;
      TextView pictureCountTv = (TextView) rootView.findViewById(id);
      if (pictureCountTv == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters, so getRoot() and
      // contentLayout return the same view.
      return new NewsBigImageItemBinding(contentLayout, bigImageContainer, newsImage,
          contentLayout, pictureCountLayout, bindingBottomInfo, newsTitleTv, pictureCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
