/*
 * Gives typed access to the views of the eagle_video_view layout, so callers do not have to look
 * them up. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * thirteen views by id in a fixed order and throws at the first one that is absent; otherwise it
 * builds a holder whose fields are all final. The root must be a FrameLayout, and it is stored
 * twice: once as the value of getRoot and once as videoViewRoot. Calling bind directly wraps a
 * root that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.video.view.VideoErrorControls;
import com.torsalio.video.modules.video.view.VideoFinishControls;
import com.velvirio.player.VelvirioPlayerView;

public final class EagleVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoErrorControls errorControls;

  @NonNull
  public final VideoFinishControls finishControls;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ProgressBar loading;

  /**
   * Its class comes from the player library. If the layout's play_view is declared as another
   * class, the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final VelvirioPlayerView playView;

  @NonNull
  public final FrameLayout playViewFl;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final LinearLayout ratioLayout;

  @NonNull
  public final TextView ratioTv;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView videoSlowTip;

  @NonNull
  public final TextView videoSwitchTip;

  /**
   * The same object as rootView. bind sets it by casting the root rather than by an id lookup, so
   * it never refers to a separate child.
   */
  @NonNull
  public final FrameLayout videoViewRoot;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null by the time it is stored.
   */
  private EagleVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull VideoErrorControls errorControls,
      @NonNull VideoFinishControls finishControls, @NonNull ImageView icPlay,
      @NonNull ProgressBar loading, @NonNull VelvirioPlayerView playView,
      @NonNull FrameLayout playViewFl, @NonNull ImageView preview,
      @NonNull RelativeLayout previewLayout,
      @NonNull LinearLayout ratioLayout, @NonNull TextView ratioTv,
      @NonNull TextView tvDuration, @NonNull TextView videoSlowTip,
      @NonNull TextView videoSwitchTip, @NonNull FrameLayout videoViewRoot) {
    this.rootView = rootView;
    this.errorControls = errorControls;
    this.finishControls = finishControls;
    this.icPlay = icPlay;
    this.loading = loading;
    this.playView = playView;
    this.playViewFl = playViewFl;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.ratioLayout = ratioLayout;
    this.ratioTv = ratioTv;
    this.tvDuration = tvDuration;
    this.videoSlowTip = videoSlowTip;
    this.videoSwitchTip = videoSwitchTip;
    this.videoViewRoot = videoViewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EagleVideoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EagleVideoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate layout params for the root
    // from parent without attaching it. Attaching happens below, and only on request. parent must
    // be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.eagle_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the root has already been added to parent
    // by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static EagleVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks out past the return to the throw at the end. Reaching the return means
    // all thirteen views were found. Because the checks run in this order, only the first absent
    // id is named: if ic_play and loading are both absent, the message names ic_play.
    missingId: {
      id = R.id.error_controls;
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a VideoErrorControls, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      VideoErrorControls errorControls = rootView.findViewById(id);
      if (errorControls == null) {
        break missingId;
      }

      id = R.id.finish_controls;
      VideoFinishControls finishControls = rootView.findViewById(id);
      if (finishControls == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = rootView.findViewById(id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play_view;
      VelvirioPlayerView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.play_view_fl;
      FrameLayout playViewFl = rootView.findViewById(id);
      if (playViewFl == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.ratio_layout;
      LinearLayout ratioLayout = rootView.findViewById(id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = R.id.ratio_tv;
      TextView ratioTv = rootView.findViewById(id);
      if (ratioTv == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.video_slow_tip;
      TextView videoSlowTip = rootView.findViewById(id);
      if (videoSlowTip == null) {
        break missingId;
      }

      id = R.id.video_switch_tip;
      TextView videoSwitchTip = rootView.findViewById(id);
      if (videoSwitchTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and this happens only
      // after all thirteen lookups have succeeded.
      FrameLayout videoViewRoot = (FrameLayout) rootView;

      return new EagleVideoViewBinding((FrameLayout) rootView, errorControls, finishControls,
          icPlay, loading, playView, playViewFl, preview, previewLayout, ratioLayout, ratioTv,
          tvDuration, videoSlowTip, videoSwitchTip, videoViewRoot);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:type/name form used in the message, and it throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
