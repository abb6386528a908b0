/*
 * Inflates or wraps the recommend news dislike panel and holds typed references to its continue
 * and dislike images, reminder texts, sub-layouts, logo and cover image. inflate(inflater)
 * delegates to the three-argument inflate, which hands the root to bind. bind casts the root
 * first, then looks up eight children in a fixed order, throwing NullPointerException named after
 * the first absent id. The root ConstraintLayout is stored as both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecommendNewsSpicyDislikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView continueImage;

  @NonNull
  public final TextView continueReminder;

  @NonNull
  public final ConstraintLayout dislikeLayout;

  @NonNull
  public final ImageView dislikeImage;

  @NonNull
  public final TextView dislikeReminder;

  @NonNull
  public final ImageView spicyLogo;

  @NonNull
  public final ConstraintLayout videoContinueLayout;

  @NonNull
  public final ImageView videoDislikeCover;

  private RecommendNewsSpicyDislikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView continueImage,
      @NonNull TextView continueReminder,
      @NonNull ConstraintLayout dislikeLayout,
      @NonNull ImageView dislikeImage,
      @NonNull TextView dislikeReminder,
      @NonNull ImageView spicyLogo,
      @NonNull ConstraintLayout videoContinueLayout,
      @NonNull ImageView videoDislikeCover) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.continueImage = continueImage;
    this.continueReminder = continueReminder;
    this.dislikeLayout = dislikeLayout;
    this.dislikeImage = dislikeImage;
    this.dislikeReminder = dislikeReminder;
    this.spicyLogo = spicyLogo;
    this.videoContinueLayout = videoContinueLayout;
    this.videoDislikeCover = videoDislikeCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendNewsSpicyDislikeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the panel comes back detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendNewsSpicyDislikeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent's layout params apply while attach is false; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recommend_news_spicy_dislike_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendNewsSpicyDislikeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check runs, and id is still unassigned at that
      // point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups go continue image, continue reminder, dislike layout, dislike image, dislike
      // reminder, logo, continue layout, cover; a layout missing both recommend_spicy_logo and
      // recommend_video_dislike_cover reports the logo.
      id = R.id.recommend_continue_img;
      ImageView continueImage = rootView.findViewById(id);
      if (continueImage == null) {
        break missingId;
      }

      id = R.id.recommend_continue_reminder;
      TextView continueReminder = rootView.findViewById(id);
      if (continueReminder == null) {
        break missingId;
      }

      id = R.id.recommend_dislike_cs;
      ConstraintLayout dislikeLayout = rootView.findViewById(id);
      if (dislikeLayout == null) {
        break missingId;
      }

      id = R.id.recommend_dislike_img;
      ImageView dislikeImage = rootView.findViewById(id);
      if (dislikeImage == null) {
        break missingId;
      }

      id = R.id.recommend_dislike_reminder;
      TextView dislikeReminder = rootView.findViewById(id);
      if (dislikeReminder == null) {
        break missingId;
      }

      id = R.id.recommend_spicy_logo;
      ImageView spicyLogo = rootView.findViewById(id);
      if (spicyLogo == null) {
        break missingId;
      }

      id = R.id.recommend_video_continue_cs;
      ConstraintLayout videoContinueLayout = rootView.findViewById(id);
      if (videoContinueLayout == null) {
        break missingId;
      }

      id = R.id.recommend_video_dislike_cover;
      ImageView videoDislikeCover = rootView.findViewById(id);
      if (videoDislikeCover == null) {
        break missingId;
      }

      // rootView and contentLayout are the same root object, so either can be used to reach the
      // whole panel.
      return new RecommendNewsSpicyDislikeBinding((ConstraintLayout) rootView, contentLayout,
          continueImage, continueReminder, dislikeLayout, dislikeImage, dislikeReminder,
          spicyLogo, videoContinueLayout, videoDislikeCover);
    }
    // Only breaks lead here, each right after its own id assignment, so the message names the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
