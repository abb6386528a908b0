/*
 * Binds the item_pager_video_download layout, exposing its DownloadPlayerView under a
 * ConstraintLayout root. inflate creates the tree detached, optionally adds it to parent, and
 * hands it to bind. bind requires the player_view child and throws, naming that id, when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import com.torsalio.video.app.download.player.DownloadPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPagerVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DownloadPlayerView playerView;

  private ItemPagerVideoDownloadBinding(@NonNull ConstraintLayout root,
      @NonNull DownloadPlayerView playerView) {
    this.root = root;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPagerVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the item's own root as the bound view. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_pager_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerVideoDownloadBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    missingId: {
      id = R.id.player_view;
      // A view with this id of another class fails the implicit cast with ClassCastException
      // before the null check runs.
      DownloadPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // type.
      return new ItemPagerVideoDownloadBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
