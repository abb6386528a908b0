/*
 * Binds the viral_video_view layout, a FrameLayout root with seven required children: error
 * controls, a play icon, a loading ImageView, the player view, a preview ImageView, a preview
 * RelativeLayout and a duration TextView. bind resolves them in that order, breaking to a
 * NullPointerException that names the first missing id. Only after that does it take the root
 * itself as the container field. inflate always hands its tree to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;
import com.torsalio.video.modules.video.view.VideoErrorControls;
import com.velvirio.player.VelvirioPlayerView;

public final class ViralVideoView2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final VideoErrorControls controls;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final VelvirioPlayerView playView;

  @NonNull
  public final ImageView previewView;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView durationView;

  /**
   * Same object as root, assigned in bind without a lookup.
   */
  @NonNull
  public final FrameLayout container;

  private ViralVideoView2(@NonNull FrameLayout root,
      @NonNull VideoErrorControls controls, @NonNull ImageView playIcon,
      @NonNull ImageView loadingView, @NonNull VelvirioPlayerView playView,
      @NonNull ImageView previewView,
      @NonNull RelativeLayout previewLayout, @NonNull TextView durationView,
      @NonNull FrameLayout container) {
    this.root = root;
    this.controls = controls;
    this.playIcon = playIcon;
    this.loadingView = loadingView;
    this.playView = playView;
    this.previewView = previewView;
    this.previewLayout = previewLayout;
    this.durationView = durationView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViralVideoView2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViralVideoView2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, while attachToRoot false keeps the return value the inflated
    // FrameLayout, which bind then casts. Attaching afterwards, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viral_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViralVideoView2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // These lookups run in a fixed order, error_controls first and tv_duration last, and that
      // order decides which id a missing-view exception names.
      id = R.id.error_controls;
      VideoErrorControls controls = rootView.findViewById(id);
      if (controls == null) {
        break missingId;
      }
      id = R.id.ic_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.loading;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.play_view;
      // If the view under play_view is of a different class, this assignment throws
      // ClassCastException instead of taking the missing-id path.
      VelvirioPlayerView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }
      id = R.id.preview;
      ImageView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.preview_layout;
      RelativeLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root that is
      // not a FrameLayout could fail here. container and root end up as the same object.
      FrameLayout container = (FrameLayout) rootView;

      return new ViralVideoView2((FrameLayout) rootView, controls, playIcon, loadingView, playView, previewView, previewLayout, durationView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
