/*
 * Binds offline_video_layout: a ConstraintLayout root holding a back image, a label text view and
 * an EagleVideoView. inflate creates the tree and delegates to bind. bind resolves the three
 * children in order and throws, naming the first absent id. The label is looked up with an id from
 * the butterknife R class rather than the app's own R, so the layout must give the label that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.video.view.EagleVideoView;

public final class OfflineVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView label;

  /**
   * bind only finds and stores this view; it starts no playback and sets no source.
   */
  @NonNull
  public final EagleVideoView videoView;

  private OfflineVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView label, @NonNull EagleVideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.label = label;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params; the attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.offline_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The lookup uses butterknife.R.id.B. If the layout's text view carries another id, this
      // returns null and the exception names butterknife's B entry.
      id = butterknife.R.id.B;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.video_view;
      EagleVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // All three views were found; the final cast to ConstraintLayout can still throw if the root
      // has another type.
      return new OfflineVideoBinding((ConstraintLayout) rootView, back, label, videoView);
    }
    // id is whichever of back, B or video_view was last tried and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
