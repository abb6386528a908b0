/*
 * Binds news_list_video_item, a LinearLayout root with a duration TextView, a CardView, two
 * ImageViews, a title TextView and a nested bottom-info section. bind resolves the views in a
 * fixed order and breaks to a NullPointerException naming the first id it cannot find. Before
 * moving on to the title, it wraps the news_bottom_info_container view in its own
 * NewsInfoContainerBinding. inflate builds the tree and always routes through bind.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class NewsListVideoItem implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoBackground;

  /**
   * A binding object rather than a view; bind builds it from the view under
   * news_bottom_info_container.
   */
  @NonNull
  public final NewsInfoContainerBinding bottomInfo;

  @NonNull
  public final TextView title;

  private NewsListVideoItem(@NonNull LinearLayout root,
      @NonNull TextView duration, @NonNull CardView cardContainer,
      @NonNull ImageView videoImage, @NonNull ImageView videoBackground,
      @NonNull NewsInfoContainerBinding bottomInfo, @NonNull TextView title) {
    this.root = root;
    this.duration = duration;
    this.cardContainer = cardContainer;
    this.videoImage = videoImage;
    this.videoBackground = videoBackground;
    this.bottomInfo = bottomInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsListVideoItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListVideoItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The inflater returns the new root, and the block
    // below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_list_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListVideoItem bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks sets which id the exception names: duration is checked first,
      // tv_news_title last.
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.fl_video_image_container;
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }
      id = R.id.iv_news_video;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }
      id = R.id.iv_news_video_bg;
      ImageView videoBackground = rootView.findViewById(id);
      if (videoBackground == null) {
        break missingId;
      }
      id = R.id.news_bottom_info_container;
      // Fetched as a plain View because it is only passed on to NewsInfoContainerBinding.bind.
      View bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }
      // Runs before the title lookup, so anything this call throws surfaces even if tv_news_title
      // is also absent.
      NewsInfoContainerBinding bottomInfoBinding = NewsInfoContainerBinding.bind(bottomInfo);
      id = R.id.tv_news_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewsListVideoItem((LinearLayout) rootView, duration, cardContainer, videoImage, videoBackground, bottomInfoBinding, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
