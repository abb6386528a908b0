/*
 * Binds a news-list row that shows a small image. The row is a LinearLayout holding an image, a
 * content area, a title and an included info container. inflate creates the row and passes its
 * root to bind. bind resolves the children by id, wraps the info container in its own binding, and
 * fails with the resource name of the first child not found.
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

public final class NewsSmallImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapedImageView newsImage;

  /**
   * This is the same object as root: bind takes it from the root view itself, so it is exposed
   * under two names.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout news1Content;

  @NonNull
  public final NewsInfoContainerBinding bottomInfo;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances, after each view has been resolved.
   */
  private NewsSmallImageItemBinding(@NonNull LinearLayout root,
      @NonNull ShapedImageView newsImage,
      @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout news1Content,
      @NonNull NewsInfoContainerBinding bottomInfo, @NonNull TextView titleText) {
    this.root = root;
    this.newsImage = newsImage;
    this.contentLayout = contentLayout;
    this.news1Content = news1Content;
    this.bottomInfo = bottomInfo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsSmallImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmallImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that a non-null parent can still supply layout params.
    // Attaching is done next, only if requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_list_small_iamge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmallImageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_news1;
      ShapedImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, because the root is used directly. The cast
      // requires the root to be a LinearLayout; any other type fails with a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.news1_content;
      RelativeLayout news1Content = rootView.findViewById(id);
      if (news1Content == null) {
        break missingId;
      }

      id = R.id.news_bottom_info_container;
      // The info container is found as a plain View and checked for null before
      // NewsInfoContainerBinding.bind wraps it.
      View bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }
      NewsInfoContainerBinding binding_bottomInfo = NewsInfoContainerBinding.bind(bottomInfo);

      id = R.id.tv_news_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed both as root and as contentLayout, so the two fields refer to one view.
      return new NewsSmallImageItemBinding((LinearLayout) rootView, newsImage, contentLayout,
          news1Content, binding_bottomInfo, titleText);
    }
    // id holds the id of the lookup that failed, turned here into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
