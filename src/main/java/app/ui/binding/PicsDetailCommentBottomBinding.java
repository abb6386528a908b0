/*
 * Gives typed access to the bottom bar of the picture detail screen: collect, like, comment and
 * share controls, a like animation image, a like-count frame and comment text. inflate builds the
 * tree and passes it to bind, which looks up eleven children in a fixed order and, on the first
 * null, throws a NullPointerException naming that id. One field, the comment-area layout, is the
 * root itself rather than a looked-up child, so the binding holds that view under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.news.widget.LikeFrameLayout;

public final class PicsDetailCommentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LikeFrameLayout flLike;

  @NonNull
  public final FrameLayout flNewsDetailBottomLikenum;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCommentTip;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeAnim;

  @NonNull
  public final ImageView ivShare;

  /**
   * Always the same object as rootView; bind assigns it from the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llCommentAreaAll;

  @NonNull
  public final LinearLayout llDetailBottomComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  private PicsDetailCommentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectIcon, @NonNull LikeFrameLayout flLike,
      @NonNull FrameLayout flNewsDetailBottomLikenum, @NonNull ImageView ivComment,
      @NonNull ImageView ivCommentTip, @NonNull ImageView ivLike, @NonNull ImageView ivLikeAnim,
      @NonNull ImageView ivShare, @NonNull LinearLayout llCommentAreaAll,
      @NonNull LinearLayout llDetailBottomComment, @NonNull TextView tvComment,
      @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.flLike = flLike;
    this.flNewsDetailBottomLikenum = flNewsDetailBottomLikenum;
    this.ivComment = ivComment;
    this.ivCommentTip = ivCommentTip;
    this.ivLike = ivLike;
    this.ivLikeAnim = ivLikeAnim;
    this.ivShare = ivShare;
    this.llCommentAreaAll = llCommentAreaAll;
    this.llDetailBottomComment = llDetailBottomComment;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicsDetailCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicsDetailCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.pics_detail_comment_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicsDetailCommentBottomBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collect_icon;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.fl_like;
      // findViewById is generic, so assigning to LikeFrameLayout casts the result. A view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
      LikeFrameLayout flLike = rootView.findViewById(id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_news_detail_bottom_likenum;
      FrameLayout flNewsDetailBottomLikenum = rootView.findViewById(id);
      if (flNewsDetailBottomLikenum == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_tip;
      ImageView ivCommentTip = rootView.findViewById(id);
      if (ivCommentTip == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_anim;
      ImageView ivLikeAnim = rootView.findViewById(id);
      if (ivLikeAnim == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root cast to LinearLayout. id still
      // holds iv_share here, but a failure on this line is a ClassCastException, not the
      // missing-view report.
      LinearLayout llCommentAreaAll = (LinearLayout) rootView;

      id = R.id.ll_detail_bottom_comment;
      LinearLayout llDetailBottomComment = rootView.findViewById(id);
      if (llDetailBottomComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llCommentAreaAll, so getRoot() and
      // llCommentAreaAll return the same LinearLayout.
      return new PicsDetailCommentBottomBinding((LinearLayout) rootView, collectIcon, flLike,
          flNewsDetailBottomLikenum, ivComment, ivCommentTip, ivLike, ivLikeAnim, ivShare,
          llCommentAreaAll, llDetailBottomComment, tvComment, tvCommentNum);
    }
    // For example, if iv_comment_tip is absent, the four lookups before it succeed, id is left at
    // iv_comment_tip, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
