/*
 * Binds news_audio_big_image_item: a LinearLayout root, a FrameLayout, a ShapedImageView, a
 * TextView, and a nested NewsInfoContainerBinding built over the view with id
 * news_bottom_info_container. bind looks the ids up in the order big_image_container, iv_news2,
 * news_bottom_info_container, tv_news_title, and a null at any step ends in a NullPointerException
 * naming that id. The inflate methods inflate the layout and then route through bind.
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

public final class NewsAudioBigImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bigImageContainer;

  @NonNull
  public final ShapedImageView newsImage;

  /**
   * Refers to the same LinearLayout as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Holds a binding object rather than a view, so callers reach the bottom info area through
   * NewsInfoContainerBinding instead of a View reference.
   */
  @NonNull
  public final NewsInfoContainerBinding newsBottomInfo;

  @NonNull
  public final TextView newsTitleText;

  private NewsAudioBigImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bigImageContainer,
      @NonNull ShapedImageView newsImage, @NonNull LinearLayout container,
      @NonNull NewsInfoContainerBinding newsBottomInfo,
      @NonNull TextView newsTitleText) {
    this.rootView = rootView;
    this.bigImageContainer = bigImageContainer;
    this.newsImage = newsImage;
    this.container = container;
    this.newsBottomInfo = newsBottomInfo;
    this.newsTitleText = newsTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAudioBigImageItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    missingId: {
      id = R.id.big_image_container;
      FrameLayout bigImageContainer = (FrameLayout) rootView.findViewById(id);
      if (bigImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_news2;
      ShapedImageView newsImage = (ShapedImageView) rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      // The cast sits after the first two lookups, so a root that is not a LinearLayout fails with
      // a ClassCastException before news_bottom_info_container is checked.
      LinearLayout container = (LinearLayout) rootView;

      // The view under this id is handed to NewsInfoContainerBinding.bind, so that nested binding is
      // built before tv_news_title is checked.
      id = R.id.news_bottom_info_container;
      // Taken as a plain View with no cast, so any view type under this id passes this step and is
      // handed on as it is.
      View newsBottomInfo = rootView.findViewById(id);
      if (newsBottomInfo == null) {
        break missingId;
      }
      NewsInfoContainerBinding binding_newsBottomInfo = NewsInfoContainerBinding.bind(newsBottomInfo);

      id = R.id.tv_news_title;
      TextView newsTitleText = (TextView) rootView.findViewById(id);
      if (newsTitleText == null) {
        break missingId;
      }

      // container appears twice: once as the root that getRoot() returns and once as the container
      // field.
      return new NewsAudioBigImageItemBinding(container, bigImageContainer, newsImage,
          container, binding_newsBottomInfo, newsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsAudioBigImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAudioBigImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_audio_big_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
