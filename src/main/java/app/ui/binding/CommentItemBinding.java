/*
 * Wraps the comment-row layout in an object that holds typed references to its child views. Both
 * inflate overloads end in bind, and callers that already have an inflated view can call bind
 * themselves. bind finds each child by id in a fixed order. It stops at the first one that is
 * absent and throws with that id's resource name. Otherwise it builds the object through the
 * private constructor, so every public field is set once and is never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.news.widget.LikeFrameLayout;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LikeFrameLayout likeLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView likeAnimIcon;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private so that bind is the only caller, which means each argument has already been found and
   * checked for null before it reaches a field.
   */
  private CommentItemBinding(@NonNull ConstraintLayout root,
      @NonNull LikeFrameLayout likeLayout, @NonNull ImageView likeIcon,
      @NonNull ImageView likeAnimIcon, @NonNull ImageView userImage,
      @NonNull View divider, @NonNull TextView commentCountText,
      @NonNull TextView contentText, @NonNull TextView userNameText) {
    this.root = root;
    this.likeLayout = likeLayout;
    this.likeIcon = likeIcon;
    this.likeAnimIcon = likeAnimIcon;
    this.userImage = userImage;
    this.divider = divider;
    this.commentCountText = commentCountText;
    this.contentText = contentText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params, and attaching stays
    // under this method's control. If attachToParent is true, parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each step stores the id before searching, so after a break, id holds the id that was not
    // found. Because the lookups run in this order, only the earliest missing view is reported
    // when several are absent.
    missingId: {
      id = R.id.fl_like;
      LikeFrameLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_like_anim;
      ImageView likeAnimIcon = rootView.findViewById(id);
      if (likeAnimIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a ConstraintLayout root; any other root
      // type fails with a ClassCastException instead of the missing-view error.
      return new CommentItemBinding((ConstraintLayout) rootView, likeLayout, likeIcon, likeAnimIcon,
          userImage, divider, commentCountText, contentText, userNameText);
    }
    // getResourceName turns the integer id into its package:type/entry form. For example, if the
    // like icon is absent, the message ends with id/iv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
