/*
 * Binds item_pager_video, a ConstraintLayout root with 32 child views that bind fetches by id:
 * layout containers, two Guidelines, plain and Lottie image views, a MeowPlayerView, a
 * ProgressBar, a ShapedImageView and several TextViews. bind runs the lookups one after another
 * and stops at the first null, throwing a NullPointerException that names that id. An instance
 * exists only once every lookup has returned a non-null view of its declared type. Both inflate
 * methods build the root from the layout, add it to a parent if asked, and then pass it to bind,
 * so they share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torsalio.video.R;
import com.torsalio.video.app.video.player.MeowPlayerView;
import com.torsalio.video.base.widget.ShapedImageView;

public final class VideoPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FrameLayout flFollowContainer;

  /**
   * A FrameLayout under fl_like, separate from ivLike, lavLike and the RelativeLayout like; each
   * of these has its own id and its own field.
   */
  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flOprContent;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  /**
   * The three Lottie views lavDislike, lavLike and lavUnlike come from separate ids and are all
   * required, so none may be removed from the layout while bind still looks it up.
   */
  @NonNull
  public final LottieAnimationView lavDislike;

  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final LottieAnimationView lavUnlike;

  @NonNull
  public final LottieAnimationView leaderUpAnim;

  @NonNull
  public final ImageView leaderUpIv;

  @NonNull
  public final FrameLayout leaderUpLl;

  /**
   * Declared as RelativeLayout, so the view under id like must be a RelativeLayout or bind fails
   * on the cast.
   */
  @NonNull
  public final RelativeLayout like;

  /**
   * Comes from like_num, a different id from the tv_like_num behind tvLikeNum; since a view
   * carries only one id, these are two distinct TextViews.
   */
  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final MeowPlayerView meowPlayerView;

  @NonNull
  public final ProgressBar pbFollow;

  /**
   * Typed as ConstraintLayout, and the cast in bind requires the view under rl_bottom to be one.
   */
  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final ShapedImageView sivAuthorHeader;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCmt;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPackUp;

  @NonNull
  public final TextView tvSaySth;

  @NonNull
  public final TextView tvTitleFollow;

  @NonNull
  public final TextView tvVideoHeadline;

  /**
   * Private so that every instance comes from bind, which has already checked all 32 views. Many
   * parameters share a type, so swapping two TextView arguments in the call at the end of bind
   * would compile and silently cross the fields.
   */
  private VideoPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo,
      @NonNull FrameLayout flFollowContainer, @NonNull FrameLayout flLike,
      @NonNull FrameLayout flOprContent, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivDownload,
      @NonNull ImageView ivDownloaded, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare,
      @NonNull LottieAnimationView lavDislike,
      @NonNull LottieAnimationView lavLike,
      @NonNull LottieAnimationView lavUnlike,
      @NonNull LottieAnimationView leaderUpAnim,
      @NonNull ImageView leaderUpIv, @NonNull FrameLayout leaderUpLl,
      @NonNull RelativeLayout like, @NonNull TextView likeNum,
      @NonNull LinearLayout llEnd,
      @NonNull MeowPlayerView meowPlayerView, @NonNull ProgressBar pbFollow,
      @NonNull ConstraintLayout rlBottom,
      @NonNull ShapedImageView sivAuthorHeader,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCmt,
      @NonNull TextView tvComment, @NonNull TextView tvLikeNum,
      @NonNull TextView tvMore, @NonNull TextView tvPackUp,
      @NonNull TextView tvSaySth, @NonNull TextView tvTitleFollow,
      @NonNull TextView tvVideoHeadline) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.flFollowContainer = flFollowContainer;
    this.flLike = flLike;
    this.flOprContent = flOprContent;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivDownload = ivDownload;
    this.ivDownloaded = ivDownloaded;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.lavDislike = lavDislike;
    this.lavLike = lavLike;
    this.lavUnlike = lavUnlike;
    this.leaderUpAnim = leaderUpAnim;
    this.leaderUpIv = leaderUpIv;
    this.leaderUpLl = leaderUpLl;
    this.like = like;
    this.likeNum = likeNum;
    this.llEnd = llEnd;
    this.meowPlayerView = meowPlayerView;
    this.pbFollow = pbFollow;
    this.rlBottom = rlBottom;
    this.sivAuthorHeader = sivAuthorHeader;
    this.tvAuthorName = tvAuthorName;
    this.tvCmt = tvCmt;
    this.tvComment = tvComment;
    this.tvLikeNum = tvLikeNum;
    this.tvMore = tvMore;
    this.tvPackUp = tvPackUp;
    this.tvSaySth = tvSaySth;
    this.tvTitleFollow = tvTitleFollow;
    this.tvVideoHeadline = tvVideoHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPagerItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    // Lookups follow the ids in alphabetical order, not their position in the layout, so when
    // several views are missing the exception names the alphabetically first one, for example
    // cl_info before tv_more.
    missingId: {
      id = R.id.cl_info;
      // findViewById also matches the root itself and searches its descendants; with duplicate ids
      // it returns whichever match it reaches first.
      ConstraintLayout clInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.fl_follow_container;
      FrameLayout flFollowContainer = (FrameLayout) rootView.findViewById(id);
      if (flFollowContainer == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = (FrameLayout) rootView.findViewById(id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_opr_content;
      FrameLayout flOprContent = (FrameLayout) rootView.findViewById(id);
      if (flOprContent == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // Both Guidelines are required, so removing guideline_end or guideline_start from the layout
      // makes bind throw.
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_downloaded;
      // iv_download and iv_downloaded are separate ImageViews, and both must be present.
      ImageView ivDownloaded = (ImageView) rootView.findViewById(id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lav_dislike;
      LottieAnimationView lavDislike = (LottieAnimationView) rootView.findViewById(id);
      if (lavDislike == null) {
        break missingId;
      }

      id = R.id.lav_like;
      LottieAnimationView lavLike = (LottieAnimationView) rootView.findViewById(id);
      if (lavLike == null) {
        break missingId;
      }

      id = R.id.lav_unlike;
      LottieAnimationView lavUnlike = (LottieAnimationView) rootView.findViewById(id);
      if (lavUnlike == null) {
        break missingId;
      }

      id = R.id.leader_up_anim;
      // leader_up_anim, leader_up_iv and leader_up_ll have three different types, a Lottie view,
      // an ImageView and a FrameLayout, and each is checked against its own cast.
      LottieAnimationView leaderUpAnim = (LottieAnimationView) rootView.findViewById(id);
      if (leaderUpAnim == null) {
        break missingId;
      }

      id = R.id.leader_up_iv;
      ImageView leaderUpIv = (ImageView) rootView.findViewById(id);
      if (leaderUpIv == null) {
        break missingId;
      }

      id = R.id.leader_up_ll;
      FrameLayout leaderUpLl = (FrameLayout) rootView.findViewById(id);
      if (leaderUpLl == null) {
        break missingId;
      }

      id = R.id.like;
      RelativeLayout like = (RelativeLayout) rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = (TextView) rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = (LinearLayout) rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.meow_player_view;
      // Cast to MeowPlayerView, so the view under meow_player_view must be that class or a
      // subclass of it.
      MeowPlayerView meowPlayerView = (MeowPlayerView) rootView.findViewById(id);
      if (meowPlayerView == null) {
        break missingId;
      }

      id = R.id.pb_follow;
      ProgressBar pbFollow = (ProgressBar) rootView.findViewById(id);
      if (pbFollow == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      ConstraintLayout rlBottom = (ConstraintLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.siv_author_header;
      ShapedImageView sivAuthorHeader = (ShapedImageView) rootView.findViewById(id);
      if (sivAuthorHeader == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = (TextView) rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_cmt;
      // tv_cmt and tv_comment are distinct ids bound to the distinct TextViews tvCmt and
      // tvComment.
      TextView tvCmt = (TextView) rootView.findViewById(id);
      if (tvCmt == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      // tv_like_num is checked well after like_num; if both were missing, the message would name
      // like_num.
      TextView tvLikeNum = (TextView) rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_pack_up;
      TextView tvPackUp = (TextView) rootView.findViewById(id);
      if (tvPackUp == null) {
        break missingId;
      }

      id = R.id.tv_say_sth;
      TextView tvSaySth = (TextView) rootView.findViewById(id);
      if (tvSaySth == null) {
        break missingId;
      }

      id = R.id.tv_title_follow;
      TextView tvTitleFollow = (TextView) rootView.findViewById(id);
      if (tvTitleFollow == null) {
        break missingId;
      }

      id = R.id.tv_video_headline;
      // The last check; once it passes, no lookups remain and every local passed below is
      // non-null.
      TextView tvVideoHeadline = (TextView) rootView.findViewById(id);
      if (tvVideoHeadline == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException after all 32 lookups have already run.
      return new VideoPagerItemBinding((ConstraintLayout) rootView, clInfo, flFollowContainer,
          flLike, flOprContent, guidelineEnd, guidelineStart, ivDownload, ivDownloaded, ivLike,
          ivShare, lavDislike, lavLike, lavUnlike, leaderUpAnim, leaderUpIv, leaderUpLl, like,
          likeNum, llEnd, meowPlayerView, pbFollow, rlBottom, sivAuthorHeader, tvAuthorName, tvCmt,
          tvComment, tvLikeNum, tvMore, tvPackUp, tvSaySth, tvTitleFollow, tvVideoHeadline);
    }
    // The message uses the resource name rather than the number, so a failure reads as the id's
    // name, for example ending in id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the returned view is this layout's root and
    // not the parent; addView does the attaching instead.
    View root = inflater.inflate(R.layout.item_pager_video, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView; the one-argument
    // inflate always passes false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root may
    // already be in the parent.
    return bind(root);
  }
}
