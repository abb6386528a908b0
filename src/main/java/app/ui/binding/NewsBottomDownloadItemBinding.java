/*
 * Gives typed access to the nineteen child views of the news_bottom_download_item layout plus its
 * ConstraintLayout root. Callers inflate through either inflate overload, which both finish in
 * bind, or pass an existing root to bind directly. bind resolves each view by id in a fixed order
 * and stops at the first one absent. An instance is built only when the whole set is present, so
 * each public field is then non-null. The fields are final and assigned once, so each binding
 * keeps the views of the single root it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class NewsBottomDownloadItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final FrameLayout followCs;

  @NonNull
  public final ProgressBar itemFollowingProgress;

  @NonNull
  public final ImageView itemFollowingStatusImg;

  @NonNull
  public final LottieAnimationView lavDislike;

  @NonNull
  public final LottieAnimationView leaderUpAnim;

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

  @NonNull
  public final ShapedImageView tvVideoAuthorHead;

  @NonNull
  public final RelativeLayout tvVideoAuthorHeadRl;

  @NonNull
  public final TextView tvVideoAuthorName;

  @NonNull
  public final ConstraintLayout videoAuthorLayout;

  /**
   * Many parameters share a type: four ImageView, four TextView, three ConstraintLayout besides
   * the root, and two each of FrameLayout, RelativeLayout and LottieAnimationView. Swapping two of
   * the same type still compiles, so the argument order in bind must match this list exactly.
   */
  private NewsBottomDownloadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout comment, @NonNull ImageView commentImg,
      @NonNull TextView commentNum, @NonNull FrameLayout followCs,
      @NonNull ProgressBar itemFollowingProgress,
      @NonNull ImageView itemFollowingStatusImg,
      @NonNull LottieAnimationView lavDislike,
      @NonNull LottieAnimationView leaderUpAnim,
      @NonNull ImageView leaderUpIv, @NonNull FrameLayout leaderUpLl,
      @NonNull RelativeLayout like, @NonNull TextView likeNum,
      @NonNull ConstraintLayout share, @NonNull ImageView shareImg,
      @NonNull TextView shareNum, @NonNull ShapedImageView tvVideoAuthorHead,
      @NonNull RelativeLayout tvVideoAuthorHeadRl,
      @NonNull TextView tvVideoAuthorName,
      @NonNull ConstraintLayout videoAuthorLayout) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentImg = commentImg;
    this.commentNum = commentNum;
    this.followCs = followCs;
    this.itemFollowingProgress = itemFollowingProgress;
    this.itemFollowingStatusImg = itemFollowingStatusImg;
    this.lavDislike = lavDislike;
    this.leaderUpAnim = leaderUpAnim;
    this.leaderUpIv = leaderUpIv;
    this.leaderUpLl = leaderUpLl;
    this.like = like;
    this.likeNum = likeNum;
    this.share = share;
    this.shareImg = shareImg;
    this.shareNum = shareNum;
    this.tvVideoAuthorHead = tvVideoAuthorHead;
    this.tvVideoAuthorHeadRl = tvVideoAuthorHeadRl;
    this.tvVideoAuthorName = tvVideoAuthorName;
    this.videoAuthorLayout = videoAuthorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBottomDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBottomDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching happens in the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_bottom_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBottomDownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block with id still set to that
    // view. If follow_cs were missing, the three comment lookups would succeed and the exception
    // would name follow_cs, without checking the later fifteen.
    missingId: {
      id = R.id.comment;
      // findViewById returns a generic type, so a view found under this id but of another class
      // fails with ClassCastException at this assignment rather than breaking out.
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

      id = R.id.follow_cs;
      FrameLayout followCs = rootView.findViewById(id);
      if (followCs == null) {
        break missingId;
      }

      id = R.id.item_following_progress;
      ProgressBar itemFollowingProgress = rootView.findViewById(id);
      if (itemFollowingProgress == null) {
        break missingId;
      }

      id = R.id.item_following_status_img;
      ImageView itemFollowingStatusImg = rootView.findViewById(id);
      if (itemFollowingStatusImg == null) {
        break missingId;
      }

      id = R.id.lav_dislike;
      LottieAnimationView lavDislike = rootView.findViewById(id);
      if (lavDislike == null) {
        break missingId;
      }

      id = R.id.leader_up_anim;
      LottieAnimationView leaderUpAnim = rootView.findViewById(id);
      if (leaderUpAnim == null) {
        break missingId;
      }

      id = R.id.leader_up_iv;
      ImageView leaderUpIv = rootView.findViewById(id);
      if (leaderUpIv == null) {
        break missingId;
      }

      id = R.id.leader_up_ll;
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

      id = R.id.tv_video_author_head;
      ShapedImageView tvVideoAuthorHead = rootView.findViewById(id);
      if (tvVideoAuthorHead == null) {
        break missingId;
      }

      id = R.id.tv_video_author_head_rl;
      RelativeLayout tvVideoAuthorHeadRl = rootView.findViewById(id);
      if (tvVideoAuthorHeadRl == null) {
        break missingId;
      }

      id = R.id.tv_video_author_name;
      TextView tvVideoAuthorName = rootView.findViewById(id);
      if (tvVideoAuthorName == null) {
        break missingId;
      }

      id = R.id.video_author_layout;
      ConstraintLayout videoAuthorLayout = rootView.findViewById(id);
      if (videoAuthorLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new NewsBottomDownloadItemBinding((ConstraintLayout) rootView, comment, commentImg,
          commentNum, followCs, itemFollowingProgress, itemFollowingStatusImg, lavDislike,
          leaderUpAnim, leaderUpIv, leaderUpLl, like, likeNum, share, shareImg, shareNum,
          tvVideoAuthorHead, tvVideoAuthorHeadRl, tvVideoAuthorName, videoAuthorLayout);
    }
    // Only reached by a break; the numeric id becomes its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
