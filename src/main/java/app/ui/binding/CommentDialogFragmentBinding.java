/*
 * Wraps one inflated comment_dialog_fragment layout, keeping its ConstraintLayout root and eleven
 * child views, among them two RecyclerViews, a SmartRefreshLayout, a text field and a submit
 * image. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing view to bind. Both paths end in bind, which searches the root's tree for each ID in a
 * fixed order and builds the binding only if every search succeeds. Otherwise it throws a
 * NullPointerException that names only the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView editCommentContent;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final FrameLayout flBase;

  /**
   * Declared as a plain View, so bind does no cast and any widget class with this ID is accepted.
   */
  @NonNull
  public final View imExtensionDivider;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ConstraintLayout; bind casts the found view to that class, so the layout must use
   * it for this ID.
   */
  @NonNull
  public final ConstraintLayout llReplyBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Held as an ImageView: bind casts the view found under tv_edit_comment_submit_btn to ImageView,
   * and a view of another class there would throw ClassCastException.
   */
  @NonNull
  public final ImageView tvEditCommentSubmitBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineTop;

  private CommentDialogFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull TextView editCommentContent,
      @NonNull RecyclerView emojiRecyclerView, @NonNull FrameLayout flBase,
      @NonNull View imExtensionDivider, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llReplyBottom,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView tvEditCommentSubmitBtn, @NonNull TextView tvTitle,
      @NonNull View vLineTop) {
    this.root = root;
    this.editCommentContent = editCommentContent;
    this.emojiRecyclerView = emojiRecyclerView;
    this.flBase = flBase;
    this.imExtensionDivider = imExtensionDivider;
    this.ivBack = ivBack;
    this.llReplyBottom = llReplyBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEditCommentSubmitBtn = tvEditCommentSubmitBtn;
    this.tvTitle = tvTitle;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.comment_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and a null result leaves id on that view. For example, if the
    // first nine IDs are found but tv_title is missing, id holds R.id.tv_title when the break
    // jumps below, and v_line_top is never checked.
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

      id = R.id.fl_base;
      FrameLayout flBase = (FrameLayout) rootView.findViewById(id);
      if (flBase == null) {
        break missingId;
      }

      // No cast, matching the plain View field, so this lookup can only fail by returning null.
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
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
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

      // The root itself is cast to ConstraintLayout here, after all eleven children were found.
      return new CommentDialogFragmentBinding((ConstraintLayout) rootView, editCommentContent,
          emojiRecyclerView, flBase, imExtensionDivider, ivBack, llReplyBottom, recyclerView,
          refreshLayout, tvEditCommentSubmitBtn, tvTitle, vLineTop);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
