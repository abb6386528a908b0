package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

import com.torsalio.video.R;

/**
 * Binds comment_item. The included reply layout is exposed as a nested binding, not as a bare
 * view.
 */
public final class CommentItemBinding2 implements c_2 {
  @j0
  private final ConstraintLayout rootView;

  @j0
  public final ConstraintLayout clCommentReply;

  @j0
  public final ReplyItemBinding iReplyItem;

  @j0
  public final ImageView ivCommentReplyMoreImg;

  @j0
  public final TextView tvCommentReplyContent;

  @j0
  public final TextView tvCommentReplyMore;

  private CommentItemBinding2(@j0 ConstraintLayout rootView,
      @j0 ConstraintLayout clCommentReply, @j0 ReplyItemBinding iReplyItem,
      @j0 ImageView ivCommentReplyMoreImg, @j0 TextView tvCommentReplyContent,
      @j0 TextView tvCommentReplyMore) {
    this.rootView = rootView;
    this.clCommentReply = clCommentReply;
    this.iReplyItem = iReplyItem;
    this.ivCommentReplyMoreImg = ivCommentReplyMoreImg;
    this.tvCommentReplyContent = tvCommentReplyContent;
    this.tvCommentReplyMore = tvCommentReplyMore;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static CommentItemBinding2 inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static CommentItemBinding2 inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching, when asked, happens on
    // the next line.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static CommentItemBinding2 bind(@j0 View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_comment_reply;
      ConstraintLayout clCommentReply = rootView.findViewById(id);
      if (clCommentReply == null) {
        break missingId;
      }

      id = R.id.i_reply_item;
      // This is looked up as a plain View because its own binding takes it over below. A null here
      // reports i_reply_item like any other missing view.
      View iReplyItem = rootView.findViewById(id);
      if (iReplyItem == null) {
        break missingId;
      }
      // Through iReplyItem, callers reach the included layout's views without looking them up
      // again.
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

      // The nested binding is stored in place of the included view. The root must be a
      // ConstraintLayout, or the cast throws.
      return new CommentItemBinding2((ConstraintLayout) rootView, clCommentReply, binding_iReplyItem,
          ivCommentReplyMoreImg, tvCommentReplyContent, tvCommentReplyMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
