/*
 * Wires CommentDialogFragment's four widget fields to views in the inflated layout after the base
 * comment binding has run, and nulls them again on teardown.
 */
package com.torsalio.video.app.video.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.torsalio.video.modules.reply.BaseCommentFragment_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds the four views by id. unbind() clears them, and a second call throws because target2 is already
 * null.
 */
public class CommentDialogFragment_ViewBinding extends BaseCommentFragment_ViewBinding {
  private CommentDialogFragment target2;

  @UiThread
  public CommentDialogFragment_ViewBinding(CommentDialogFragment target, View source) {
    super(target, source);

    this.target2 = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.emoji_recycler_view = Utils.findRequiredViewAsType(source, R.id.emoji_recycler_view, "field 'emoji_recycler_view'", RecyclerView.class);
    target.edit_comment_content = Utils.findRequiredViewAsType(source, R.id.edit_comment_content, "field 'edit_comment_content'", TextView.class);
    target.tv_edit_comment_submit_btn = Utils.findRequiredViewAsType(source, R.id.tv_edit_comment_submit_btn, "field 'tv_edit_comment_submit_btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentDialogFragment target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target2 = null;

    target.tv_title = null;
    target.emoji_recycler_view = null;
    target.edit_comment_content = null;
    target.tv_edit_comment_submit_btn = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
