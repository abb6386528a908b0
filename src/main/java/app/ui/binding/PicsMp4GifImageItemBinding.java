/*
 * Binds an item layout built around a custom video view. inflate loads the layout detached,
 * optionally adds it to a parent, and bind resolves a frame container, a top bar, a status bar
 * view and the video view under the ConstraintLayout root. The field newsMp4GifLayout is bound
 * from fl_news_mp4_gif, so field and id names do not match; search by id when editing the layout.
 * A missing id ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.video.view.EagleVideoView;

public final class PicsMp4GifImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout newsMp4GifLayout;

  @NonNull
  public final LinearLayout llDetailTopBar;

  /**
   * Plain View bound from status_bar; any view type under that id is accepted.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final EagleVideoView textureVideoViewMp4Gif;

  private PicsMp4GifImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout newsMp4GifLayout, @NonNull LinearLayout llDetailTopBar,
      @NonNull View statusBar, @NonNull EagleVideoView textureVideoViewMp4Gif) {
    this.rootView = rootView;
    this.newsMp4GifLayout = newsMp4GifLayout;
    this.llDetailTopBar = llDetailTopBar;
    this.statusBar = statusBar;
    this.textureVideoViewMp4Gif = textureVideoViewMp4Gif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicsMp4GifImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicsMp4GifImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.pics_mp4_gif_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicsMp4GifImageItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_news_mp4_gif;
      FrameLayout newsMp4GifLayout = rootView.findViewById(id);
      if (newsMp4GifLayout == null) {
        break missingId;
      }

      id = R.id.ll_detail_top_bar;
      LinearLayout llDetailTopBar = rootView.findViewById(id);
      if (llDetailTopBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.texture_video_view_mp4_gif;
      // The view under texture_video_view_mp4_gif must be an EagleVideoView, or the typed
      // assignment throws ClassCastException.
      EagleVideoView textureVideoViewMp4Gif = rootView.findViewById(id);
      if (textureVideoViewMp4Gif == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PicsMp4GifImageItemBinding((ConstraintLayout) rootView, newsMp4GifLayout,
          llDetailTopBar, statusBar, textureVideoViewMp4Gif);
    }
    // If only the video view is missing, the first three lookups pass and the message ends with
    // id/texture_video_view_mp4_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
