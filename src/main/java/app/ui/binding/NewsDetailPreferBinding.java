/*
 * Resolves the sixteen views of the news detail item layout (like, dislike, comment and share
 * controls, their counts and a divider) under a ConstraintLayout root and exposes them as final
 * fields. inflate builds the layout, and bind does every lookup. bind walks the ids in a fixed
 * sequence inside a labelled block. Leaving the block early keeps the failing id in the local
 * variable id, which is then turned into a resource name for the NullPointerException message.
 * Nothing is stored until every view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.news.widget.LikeFrameLayout;

public final class NewsDetailPreferBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The sixteen public fields are all
   * descendants of this view.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as the custom LikeFrameLayout from the news detail widget package. bind requires the
   * view with id fl_like to be of that class.
   */
  @NonNull
  public final LikeFrameLayout flLike;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeAnim;

  @NonNull
  public final ImageView ivShareFacebook;

  @NonNull
  public final ImageView ivShareWhatsapp;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llLikeContainer;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Declared as a plain View, so any view class carrying the v_line id satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private. bind is its only caller, and the argument order here must match the order bind passes
   * them in.
   */
  private NewsDetailPreferBinding(@NonNull ConstraintLayout root,
      @NonNull LikeFrameLayout flLike, @NonNull ImageView ivComment,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike,
      @NonNull ImageView ivLikeAnim, @NonNull ImageView ivShareFacebook,
      @NonNull ImageView ivShareWhatsapp, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDislike,
      @NonNull LinearLayout llLikeContainer,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDislike,
      @NonNull TextView tvLikeNum, @NonNull TextView tvShareHint,
      @NonNull TextView tvShareNum, @NonNull View vLine) {
    this.root = root;
    this.flLike = flLike;
    this.ivComment = ivComment;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivLikeAnim = ivLikeAnim;
    this.ivShareFacebook = ivShareFacebook;
    this.ivShareWhatsapp = ivShareWhatsapp;
    this.llComment = llComment;
    this.llDislike = llDislike;
    this.llLikeContainer = llLikeContainer;
    this.tvCommentNum = tvCommentNum;
    this.tvDislike = tvDislike;
    this.tvLikeNum = tvLikeNum;
    this.tvShareHint = tvShareHint;
    this.tvShareNum = tvShareNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsDetailPreferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailPreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself. Attaching is done below
    // by addView when requested.
    View root = inflater.inflate(R.layout.news_detail_item_prefer, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailPreferBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The label lets each failed lookup jump straight past the constructor call to the error code
    // after the block.
    missingId: {
      // findViewById is generic, so the assignment casts the result. A view with this id that is
      // not a LikeFrameLayout raises ClassCastException here instead of reaching the missing-view
      // path.
      id = R.id.fl_like;
      LikeFrameLayout flLike = rootView.findViewById(id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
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

      id = R.id.iv_share_facebook;
      ImageView ivShareFacebook = rootView.findViewById(id);
      if (ivShareFacebook == null) {
        break missingId;
      }

      id = R.id.iv_share_whatsapp;
      ImageView ivShareWhatsapp = rootView.findViewById(id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_dislike;
      LinearLayout llDislike = rootView.findViewById(id);
      if (llDislike == null) {
        break missingId;
      }

      id = R.id.ll_like_container;
      LinearLayout llLikeContainer = rootView.findViewById(id);
      if (llLikeContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      TextView tvDislike = rootView.findViewById(id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = rootView.findViewById(id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all sixteen ids resolved.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new NewsDetailPreferBinding((ConstraintLayout) rootView, flLike, ivComment, ivDislike,
          ivLike, ivLikeAnim, ivShareFacebook, ivShareWhatsapp, llComment, llDislike, llLikeContainer,
          tvCommentNum, tvDislike, tvLikeNum, tvShareHint, tvShareNum, vLine);
    }
    // Only reached through a break. id then holds the id whose lookup returned null, for example
    // iv_like if the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
