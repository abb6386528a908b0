/*
 * Builds a typed holder for the comment_reply_fragment_pager layout. That layout has a title bar
 * with a back image and a title, a list inside a SmartRefreshLayout pull-to-refresh container, an
 * emoji list, and a bottom bar with a comment text and a submit image. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds every required child by id, casts it
 * and calls the private constructor; a missing id aborts with a NullPointerException that names
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentReplyFragmentBinding2 implements ViewBinding {
  /**
   * The root ConstraintLayout; unlike the other fields it is not found by id, because bind casts
   * the given view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editCommentContent;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final View imExtensionDivider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llReplyBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * The cast in bind fixes this as an ImageView, and it throws if the layout puts a view of
   * another type under this id.
   */
  @NonNull
  public final ImageView tvEditCommentSubmitBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineTop;

  /**
   * Private; bind is the only caller and passes only references it has already checked against
   * null.
   */
  private CommentReplyFragmentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView editCommentContent,
      @NonNull RecyclerView emojiRecyclerView,
      @NonNull View imExtensionDivider, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llReplyBottom,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitleBar,
      @NonNull ImageView tvEditCommentSubmitBtn,
      @NonNull TextView tvTitle, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.editCommentContent = editCommentContent;
    this.emojiRecyclerView = emojiRecyclerView;
    this.imExtensionDivider = imExtensionDivider;
    this.ivBack = ivBack;
    this.llReplyBottom = llReplyBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitleBar = rlTitleBar;
    this.tvEditCommentSubmitBtn = tvEditCommentSubmitBtn;
    this.tvTitle = tvTitle;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyFragmentBinding2 inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have nothing to resolve against; use the
    // three-argument overload to pass the parent when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyFragmentBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent, and the
    // adding is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.comment_reply_fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyFragmentBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from any check skips the return and falls through to the throw, carrying the id last
    // assigned; with all eleven views present the block returns and the throw is never reached.
    missingId: {
      id = R.id.edit_comment_content;
      TextView editCommentContent = (TextView) rootView.findViewById(id);
      if (editCommentContent == null) {
        break missingId;
      }

      id = R.id.emoji_recycler_view;
      RecyclerView emojiRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_extension_divider;
      View imExtensionDivider = rootView.findViewById(id);
      if (imExtensionDivider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_reply_bottom;
      ConstraintLayout llReplyBottom = (ConstraintLayout) rootView.findViewById(id);
      if (llReplyBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The cast needs refresh_layout to be a SmartRefreshLayout or a subclass; any other type
      // throws ClassCastException before the null check is reached.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_comment_submit_btn;
      ImageView tvEditCommentSubmitBtn = (ImageView) rootView.findViewById(id);
      if (tvEditCommentSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      // rootView is cast only here, after all the lookups, so a root of the wrong type shows up as
      // a ClassCastException only when every child was found.
      return new CommentReplyFragmentBinding2((ConstraintLayout) rootView, editCommentContent,
          emojiRecyclerView, imExtensionDivider, ivBack, llReplyBottom, recyclerView, refreshLayout,
          rlTitleBar, tvEditCommentSubmitBtn, tvTitle, vLineTop);
    }
    // For example, if v_line_top is absent, id still equals R.id.v_line_top, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
