/*
 * Holds typed references to the eleven child views of the news_moment_bottom_item layout, which
 * has a ConstraintLayout root. Inflation goes through bind, which searches for the eleven IDs in a
 * fixed order and returns an immutable holder only if all are present. The first absent ID stops
 * the search with a NullPointerException carrying its resource name. Some fields are containers
 * rather than single views: comment and share are ConstraintLayouts, like is a RelativeLayout and
 * leaderUpLl is a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MomentBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the ConstraintLayout with ID comment inside the root. Views such as commentNum are
   * looked up from rootView on their own, not through this container.
   */
  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView leaderUpAnim;

  @NonNull
  public final ImageView leaderUpIv;

  @NonNull
  public final FrameLayout leaderUpLl;

  @NonNull
  public final RelativeLayout like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView shareNum;

  private MomentBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout comment, @NonNull ImageView commentImg,
      @NonNull TextView commentNum, @NonNull ImageView leaderUpAnim,
      @NonNull ImageView leaderUpIv, @NonNull FrameLayout leaderUpLl,
      @NonNull RelativeLayout like, @NonNull TextView likeNum,
      @NonNull ConstraintLayout share, @NonNull ImageView shareImg,
      @NonNull TextView shareNum) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentImg = commentImg;
    this.commentNum = commentNum;
    this.leaderUpAnim = leaderUpAnim;
    this.leaderUpIv = leaderUpIv;
    this.leaderUpLl = leaderUpLl;
    this.like = like;
    this.likeNum = likeNum;
    this.share = share;
    this.shareImg = shareImg;
    this.shareNum = shareNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root fitting layout params. attachToRoot false makes inflate return
    // the item root for bind instead of the parent.
    View root = inflater.inflate(R.layout.news_moment_bottom_item, parent, false);
    // If attachToParent is true, parent must be non-null for the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBottomItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly that view. For
    // example, a missing leader_up_iv stops the search before leader_up_ll, like and the rest.
    missingId: {
      id = R.id.comment;
      ConstraintLayout comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = rootView.findViewById(id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.leader_up_anim;
      ImageView leaderUpAnim = rootView.findViewById(id);
      if (leaderUpAnim == null) {
        break missingId;
      }

      id = R.id.leader_up_iv;
      ImageView leaderUpIv = rootView.findViewById(id);
      if (leaderUpIv == null) {
        break missingId;
      }

      id = R.id.leader_up_ll;
      // leader_up_ll must resolve to a FrameLayout. A view of a different class under that ID
      // throws ClassCastException on assignment instead of taking the missing-ID path.
      FrameLayout leaderUpLl = rootView.findViewById(id);
      if (leaderUpLl == null) {
        break missingId;
      }

      id = R.id.like;
      RelativeLayout like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_num;
      TextView shareNum = rootView.findViewById(id);
      if (shareNum == null) {
        break missingId;
      }

      // All eleven references are non-null here. The root cast requires a ConstraintLayout.
      return new MomentBottomItemBinding((ConstraintLayout) rootView, comment, commentImg,
          commentNum, leaderUpAnim, leaderUpIv, leaderUpLl, like, likeNum, share, shareImg,
          shareNum);
    }
    // Gives the name in package:id/entry form, so for the case above it ends in id/leader_up_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
