/*
 * Binds one match_video_item row: a RelativeLayout root with a cover frame, a cover image, an
 * author text and a title text. An adapter can inflate it with a parent and attachToParent false,
 * then keep the binding to fill the row. bind checks the four ids in order and either builds the
 * binding or throws, naming the first absent id.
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

public final class MatchVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flVideoCover and videoItemCover are looked up separately from the root; bind does not check
   * that the image sits inside the frame.
   */
  @NonNull
  public final FrameLayout flVideoCover;

  @NonNull
  public final TextView videoItemAuthor;

  @NonNull
  public final ImageView videoItemCover;

  @NonNull
  public final TextView videoItemTitle;

  private MatchVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoCover, @NonNull TextView videoItemAuthor,
      @NonNull ImageView videoItemCover, @NonNull TextView videoItemTitle) {
    this.rootView = rootView;
    this.flVideoCover = flVideoCover;
    this.videoItemAuthor = videoItemAuthor;
    this.videoItemCover = videoItemCover;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent-derived layout params, which a list container may then
    // have to replace.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's width and height from XML be kept as proper layout params
    // while the row stays detached.
    View root = inflater.inflate(R.layout.match_video_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the exception after this block always names the view that was
    // not found.
    missingId: {
      id = R.id.fl_video_cover;
      FrameLayout flVideoCover = rootView.findViewById(id);
      if (flVideoCover == null) {
        break missingId;
      }

      id = R.id.video_item_author;
      TextView videoItemAuthor = rootView.findViewById(id);
      if (videoItemAuthor == null) {
        break missingId;
      }

      id = R.id.video_item_cover;
      ImageView videoItemCover = rootView.findViewById(id);
      if (videoItemCover == null) {
        break missingId;
      }

      id = R.id.video_item_title;
      TextView videoItemTitle = rootView.findViewById(id);
      if (videoItemTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast to RelativeLayout is the
      // last step that can fail.
      return new MatchVideoItemBinding((RelativeLayout) rootView, flVideoCover, videoItemAuthor,
          videoItemCover, videoItemTitle);
    }
    // Builds the message from the resource name, such as the full name of video_item_title when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
