/*
 * Binds the comment item layout, whose ConstraintLayout root holds a reply container, an included
 * reply item, a more-indicator image and two text views. inflate produces the tree and hands it to
 * bind, which resolves children in a fixed order; the first one missing ends the lookup and is
 * reported by resource name. The included item is wrapped in its own ReplyItemBinding rather than
 * exposed as a bare view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class CommentItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentReply;

  /**
   * Child binding for the included reply item, built from the view found under i_reply_item.
   */
  @NonNull
  public final ReplyItemBinding iReplyItem;

  @NonNull
  public final ImageView ivCommentReplyMoreImg;

  @NonNull
  public final TextView tvCommentReplyContent;

  @NonNull
  public final TextView tvCommentReplyMore;

  private CommentItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentReply, @NonNull ReplyItemBinding iReplyItem,
      @NonNull ImageView ivCommentReplyMoreImg, @NonNull TextView tvCommentReplyContent,
      @NonNull TextView tvCommentReplyMore) {
    this.rootView = rootView;
    this.clCommentReply = clCommentReply;
    this.iReplyItem = iReplyItem;
    this.ivCommentReplyMoreImg = ivCommentReplyMoreImg;
    this.tvCommentReplyContent = tvCommentReplyContent;
    this.tvCommentReplyMore = tvCommentReplyMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; it is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding2 bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_comment_reply;
      ConstraintLayout clCommentReply = rootView.findViewById(id);
      if (clCommentReply == null) {
        break missingId;
      }

      id = R.id.i_reply_item;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved by ReplyItemBinding.bind on the next line, so that nested binding is built only
      // when the include exists.
      View iReplyItem = rootView.findViewById(id);
      if (iReplyItem == null) {
        break missingId;
      }
      ReplyItemBinding binding_iReplyItem = ReplyItemBinding.bind(iReplyItem);

      id = R.id.iv_comment_reply_more_img;
      ImageView ivCommentReplyMoreImg = rootView.findViewById(id);
      if (ivCommentReplyMoreImg == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_content;
      TextView tvCommentReplyContent = rootView.findViewById(id);
      if (tvCommentReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_more;
      TextView tvCommentReplyMore = rootView.findViewById(id);
      if (tvCommentReplyMore == null) {
        break missingId;
      }

      return new CommentItemBinding2((ConstraintLayout) rootView, clCommentReply, binding_iReplyItem,
          ivCommentReplyMoreImg, tvCommentReplyContent, tvCommentReplyMore);
    }
    // id names whichever lookup failed. For example, if the content text view is absent, id is
    // tv_comment_reply_content and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
