/*
 * Gives typed access to the four required children of the activity_download_video_pager layout,
 * whose root is a ConstraintLayout. inflate and inflateAndAttach inflate the layout and pass its
 * root to bind. bind finds fragment_container, iv_back, iv_del and rl_title_bar in that order and
 * throws on the first one absent, so a binding exists only when every child is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are filled once by the private constructor, which only bind calls.
 */
public final class DownloadVideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RelativeLayout titleBar;

  private DownloadVideoPagerBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView backImage,
      @NonNull ImageView deleteImage, @NonNull RelativeLayout titleBar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.backImage = backImage;
    this.deleteImage = deleteImage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoPagerBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately, so the returned
    // root is the inflated view that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_download_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
      // fails with ClassCastException instead of the missing-view exception.
      return new DownloadVideoPagerBinding((ConstraintLayout) rootView, fragmentContainer,
          backImage, deleteImage, titleBar);
    }
    // Turns the numeric id left by the failed step into its resource name for the message, e.g.
    // the name for iv_del when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
