/*
 * inflate creates the layout detached, optionally adds it to parent, and passes the root to bind.
 * bind requires the play_view child and casts the root to ConstraintLayout. A missing play_view
 * makes bind throw a NullPointerException naming that id, so no binding is built with a null
 * playerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import com.velvirio.player.VelvirioPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.player_view_download and exposes its VelvirioPlayerView.
 */
public final class PlayerViewDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Resolved from the play_view id, so this field name and the resource id differ.
   */
  @NonNull
  public final VelvirioPlayerView playerView;

  private PlayerViewDownloadBinding(@NonNull ConstraintLayout root,
      @NonNull VelvirioPlayerView playerView) {
    this.root = root;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerViewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view_download, parent, false);
    // When attachToParent is true, parent must be non-null. Adding after inflation keeps bind
    // working on the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewDownloadBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    missingId: {
      id = R.id.play_view;
      // A view with this id but of a different class fails the implicit cast with
      // ClassCastException instead of reaching the null check.
      VelvirioPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      return new PlayerViewDownloadBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
