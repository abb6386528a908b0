/*
 * Binds the news_list_gif_mp4_item layout: a LinearLayout root holding a CardView, an included
 * info section, an EagleVideoView and a title TextView. bind resolves these in order. For the
 * included section it finds the section's root by id and delegates to
 * NewsInfoContainerBinding.bind, exposing the result as a nested binding rather than a view. A
 * missing view here stops binding with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.video.view.EagleVideoView;

public final class NewsListGifMp4ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView newsCard;

  /**
   * Holds the NewsInfoContainerBinding built from the included section's root view, not the view
   * itself.
   */
  @NonNull
  public final NewsInfoContainerBinding bottomInfo;

  @NonNull
  public final EagleVideoView videoView;

  @NonNull
  public final TextView titleText;

  private NewsListGifMp4ItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView newsCard,
      @NonNull NewsInfoContainerBinding bottomInfo,
      @NonNull EagleVideoView videoView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newsCard = newsCard;
    this.bottomInfo = bottomInfo;
    this.videoView = videoView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListGifMp4ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListGifMp4ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_gif_mp4_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListGifMp4ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_news_mp4_gif;
      CardView newsCard = rootView.findViewById(R.id.fl_news_mp4_gif);
      if (newsCard == null) {
        break missingId;
      }

      id = R.id.news_bottom_info_container;
      // Only presence is checked here before the view is handed to the nested bind on the next
      // step.
      View bottomInfo = rootView.findViewById(R.id.news_bottom_info_container);
      if (bottomInfo == null) {
        break missingId;
      }
      // Runs before the video view and title are looked up, so any exception from the nested bind
      // surfaces ahead of a check on those two views.
      NewsInfoContainerBinding binding_bottomInfo = NewsInfoContainerBinding.bind(bottomInfo);

      id = R.id.texture_video_view_news_list_mp4_gif;
      EagleVideoView videoView = rootView.findViewById(R.id.texture_video_view_news_list_mp4_gif);
      if (videoView == null) {
        break missingId;
      }

      // The id contains a double underscore and must be written exactly so wherever it is
      // referenced.
      id = R.id.tv_news__mp4_gif_title;
      TextView titleText = rootView.findViewById(R.id.tv_news__mp4_gif_title);
      if (titleText == null) {
        break missingId;
      }

      return new NewsListGifMp4ItemBinding((LinearLayout) rootView, newsCard, binding_bottomInfo,
          videoView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
