/*
 * Binds the video list row: a FrameLayout root holding a video player, a cover view, a blank view,
 * an included tools block and an optional title. inflate builds the tree and hands its root to
 * bind. bind wraps the tools block in NewsBottomDownloadItemBinding and returns an instance only
 * when every required view is present; otherwise it throws NullPointerException naming the first
 * missing id.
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
import com.torsalio.video.modules.video.view.EagleVideoView;
import com.torsalio.video.modules.video.view.HighLightView;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only nullable field. It is null whenever the title id is absent from the inflated tree, so
   * callers must check it before use.
   */
  @Nullable
  public final TextView tvVideoTitle;

  @NonNull
  public final View vVideoBlank;

  @NonNull
  public final HighLightView vVideoCover;

  @NonNull
  public final NewsBottomDownloadItemBinding videoTools;

  @NonNull
  public final EagleVideoView videoView;

  private VideoListItemBinding(@NonNull FrameLayout rootView,
      @Nullable TextView tvVideoTitle, @NonNull View vVideoBlank,
      @NonNull HighLightView vVideoCover,
      @NonNull NewsBottomDownloadItemBinding videoTools,
      @NonNull EagleVideoView videoView) {
    this.rootView = rootView;
    this.tvVideoTitle = tvVideoTitle;
    this.vVideoBlank = vVideoBlank;
    this.vVideoCover = vVideoCover;
    this.videoTools = videoTools;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. The parent only contributes layout
    // params, and attachToParent true requires it non-null.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // The title view is optional in this layout, so it is not checked.
    TextView tvVideoTitle = (TextView) rootView.findViewById(R.id.tv_video_title);

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The title lookup sits outside this block and never sets id, so a break here always names a
    // required view. For example, a missing v_video_cover leaves id as R.id.v_video_cover.
    missingId: {
      id = R.id.v_video_blank;
      View vVideoBlank = rootView.findViewById(id);
      if (vVideoBlank == null) {
        break missingId;
      }

      id = R.id.v_video_cover;
      HighLightView vVideoCover = (HighLightView) rootView.findViewById(id);
      if (vVideoCover == null) {
        break missingId;
      }

      id = R.id.video_tools;
      View videoTools = rootView.findViewById(id);
      if (videoTools == null) {
        break missingId;
      }
      // The tools container is handed to NewsBottomDownloadItemBinding.bind, so checks that binder
      // makes on its own children run before the video view lookup.
      NewsBottomDownloadItemBinding binding_videoTools = NewsBottomDownloadItemBinding.bind(videoTools);

      id = R.id.video_view;
      EagleVideoView videoView = (EagleVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // tvVideoTitle may be null here, while every other argument has passed a null check. The
      // root must be a FrameLayout or the cast throws.
      return new VideoListItemBinding((FrameLayout) rootView, tvVideoTitle, vVideoBlank, vVideoCover,
          binding_videoTools, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
