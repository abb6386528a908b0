package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

/**
 * Holds the views of recommend_news_spicy_dislike_layout. The root must be a ConstraintLayout and
 * is exposed twice, by getRoot() and as contentLayout.
 */
public final class RecommendNewsSpicyDislikeBinding implements c_2 {
  @j0
  private final ConstraintLayout rootView;

  @j0
  public final ConstraintLayout contentLayout;

  @j0
  public final ImageView continueImage;

  @j0
  public final TextView continueReminder;

  @j0
  public final ConstraintLayout dislikeLayout;

  @j0
  public final ImageView dislikeImage;

  @j0
  public final TextView dislikeReminder;

  @j0
  public final ImageView spicyLogo;

  @j0
  public final ConstraintLayout videoContinueLayout;

  @j0
  public final ImageView videoDislikeCover;

  private RecommendNewsSpicyDislikeBinding(@j0 ConstraintLayout rootView,
      @j0 ConstraintLayout contentLayout,
      @j0 ImageView continueImage,
      @j0 TextView continueReminder,
      @j0 ConstraintLayout dislikeLayout,
      @j0 ImageView dislikeImage,
      @j0 TextView dislikeReminder,
      @j0 ImageView spicyLogo,
      @j0 ConstraintLayout videoContinueLayout,
      @j0 ImageView videoDislikeCover) {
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
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static RecommendNewsSpicyDislikeBinding inflate(
      @j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static RecommendNewsSpicyDislikeBinding inflate(
      @j0 LayoutInflater inflater, @k0 ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so bind always sees the layout root. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.recommend_news_spicy_dislike_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static RecommendNewsSpicyDislikeBinding bind(@j0 View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view. Only that id appears in the
    // exception, even when several are missing.
    missingId: {
      // The cast comes before any lookup. A root of the wrong type therefore fails with
      // ClassCastException even when every child id is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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
      // findViewById's generic result is cast on assignment. A view with this id but another class
      // throws ClassCastException rather than the missing-view NullPointerException.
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

      return new RecommendNewsSpicyDislikeBinding((ConstraintLayout) rootView, contentLayout,
          continueImage, continueReminder, dislikeLayout, dislikeImage, dislikeReminder,
          spicyLogo, videoContinueLayout, videoDislikeCover);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which makes
    // the layout file easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
