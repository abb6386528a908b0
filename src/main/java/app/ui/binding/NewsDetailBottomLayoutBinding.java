/*
 * Binds the news_detail_bottom_layout, a LinearLayout root with eleven child views: a FrameLayout,
 * a LikeFrameLayout, six ImageViews, a LinearLayout and two TextViews. bind walks the ids in a
 * fixed sequence and stops at the first lookup that returns null, throwing with that view's
 * resource name. Otherwise it passes all eleven views to the private constructor. Callers then use
 * the public fields instead of repeated findViewById calls on the root.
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

public final class NewsDetailBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commentRightContainer;

  /**
   * Custom LikeFrameLayout type. The generic cast in the lookup means a view of another class
   * under fl_like throws ClassCastException when bound.
   */
  @NonNull
  public final LikeFrameLayout likeLayout;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView commentIconImage;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView likeAnimIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout commentLeftContainer;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentNumText;

  /**
   * Parameter order matches the lookup order in bind and the call at its end. Adding a view means
   * extending the field list, this signature and that call together.
   */
  private NewsDetailBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commentRightContainer,
      @NonNull LikeFrameLayout likeLayout,
      @NonNull ImageView collectIcon,
      @NonNull ImageView commentIcon,
      @NonNull ImageView commentIconImage,
      @NonNull ImageView likeIcon,
      @NonNull ImageView likeAnimIcon,
      @NonNull ImageView shareIcon,
      @NonNull LinearLayout commentLeftContainer,
      @NonNull TextView commentText,
      @NonNull TextView commentNumText) {
    this.rootView = rootView;
    this.commentRightContainer = commentRightContainer;
    this.likeLayout = likeLayout;
    this.collectIcon = collectIcon;
    this.commentIcon = commentIcon;
    this.commentIconImage = commentIconImage;
    this.likeIcon = likeIcon;
    this.likeAnimIcon = likeAnimIcon;
    this.shareIcon = shareIcon;
    this.commentLeftContainer = commentLeftContainer;
    this.commentText = commentText;
    this.commentNumText = commentNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBottomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. With eleven checks, only the first absent id is reported, so a
      // second missing view shows up only once the first is restored.
      id = R.id.fl_comment_right;
      FrameLayout commentRightContainer = rootView.findViewById(R.id.fl_comment_right);
      if (commentRightContainer == null) {
        break missingId;
      }

      id = R.id.fl_like;
      LikeFrameLayout likeLayout = rootView.findViewById(R.id.fl_like);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collectIcon = rootView.findViewById(R.id.iv_collect);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView commentIcon = rootView.findViewById(R.id.iv_comment);
      if (commentIcon == null) {
        break missingId;
      }

      // iv_comment and iv_comment_icon are distinct ids, so both ImageViews must be present; one
      // does not satisfy the other.
      id = R.id.iv_comment_icon;
      ImageView commentIconImage = rootView.findViewById(R.id.iv_comment_icon);
      if (commentIconImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = rootView.findViewById(R.id.iv_like);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_like_anim;
      ImageView likeAnimIcon = rootView.findViewById(R.id.iv_like_anim);
      if (likeAnimIcon == null) {
        break missingId;
      }

      // The id carries a _bottom suffix that the field name drops, so search by the id string when
      // matching this view between layout and code.
      id = R.id.iv_share_bottom;
      ImageView shareIcon = rootView.findViewById(R.id.iv_share_bottom);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment_left;
      LinearLayout commentLeftContainer = rootView.findViewById(R.id.ll_comment_left);
      if (commentLeftContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(R.id.tv_comment);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNumText = rootView.findViewById(R.id.tv_comment_num);
      if (commentNumText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field of the returned binding is
      // non-null. The root must also be a LinearLayout, or the cast throws.
      return new NewsDetailBottomLayoutBinding((LinearLayout) rootView, commentRightContainer,
          likeLayout, collectIcon, commentIcon, commentIconImage, likeIcon, likeAnimIcon, shareIcon,
          commentLeftContainer, commentText, commentNumText);
    }
    // The name is resolved only on the failure path, so a successful bind never performs this
    // resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
