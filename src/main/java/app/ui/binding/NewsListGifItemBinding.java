/*
 * Gives typed access to the five child views of the news_list_gif_item layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which checks that each required id is present
 * before the private constructor runs, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.video.view.EagleVideoView;

import pl.droidsonroids.gif.GifImageView;

public final class NewsListGifItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gifContainer;

  @NonNull
  public final GifImageView gifGlide;

  @NonNull
  public final ImageView ivGifError;

  @NonNull
  public final ProgressBar progressGif;

  @NonNull
  public final EagleVideoView videoGif;

  private NewsListGifItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gifContainer, @NonNull GifImageView gifGlide,
      @NonNull ImageView ivGifError, @NonNull ProgressBar progressGif,
      @NonNull EagleVideoView videoGif) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.gifGlide = gifGlide;
    this.ivGifError = ivGifError;
    this.progressGif = progressGif;
    this.videoGif = videoGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching is done by addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_list_gif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListGifItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search so that, on a null result, it names the first missing view.
    // If progress_gif is absent, gif_container, gif_glide and iv_gif_error are found and the
    // message names progress_gif.
    missingId: {
      id = R.id.gif_container;
      FrameLayout gifContainer = rootView.findViewById(id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.gif_glide;
      GifImageView gifGlide = rootView.findViewById(id);
      if (gifGlide == null) {
        break missingId;
      }

      id = R.id.iv_gif_error;
      ImageView ivGifError = rootView.findViewById(id);
      if (ivGifError == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      ProgressBar progressGif = rootView.findViewById(id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.video_gif;
      EagleVideoView videoGif = rootView.findViewById(id);
      if (videoGif == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new NewsListGifItemBinding((FrameLayout) rootView, gifContainer, gifGlide,
          ivGifError, progressGif, videoGif);
    }
    // getResourceName expands the id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
