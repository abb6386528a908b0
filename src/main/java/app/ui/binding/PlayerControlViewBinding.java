/*
 * Binds the player_control_view_meow layout, exposing its play button and its ExoPlayer
 * DefaultTimeBar under the ids exo_play and exo_progress. Creation flows from inflate through
 * inflateAndAttach to bind, which requires both children and otherwise throws an exception naming
 * the one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView playButton;

  /**
   * Typed as the ExoPlayer UI library's DefaultTimeBar, so the view under exo_progress must be of
   * that class or the cast in bind fails.
   */
  @NonNull
  public final DefaultTimeBar progressBar;

  private PlayerControlViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView playButton, @NonNull DefaultTimeBar progressBar) {
    this.root = root;
    this.playButton = playButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static PlayerControlViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.player_control_view_meow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.exo_play;
      ImageView playButton = (ImageView) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // Checked after exo_play, so when both are absent only exo_play is named.
      id = R.id.exo_progress;
      DefaultTimeBar progressBar = (DefaultTimeBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new PlayerControlViewBinding((ConstraintLayout) rootView, playButton, progressBar);
    }
    // Builds the message from the resource name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
