/*
 * Connects the reply fragment's four fields to views in the inflated layout. The parent binding
 * runs first, so the base class's fields are set before these are. unbind reverses the order: it
 * nulls these four fields, then lets the parent clear its own. A binding can be cleared only once.
 */
package com.torsalio.video.app.video.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.torsalio.video.modules.reply.BaseCommentReplyFragment_ViewBinding;

import butterknife.internal.Utils;

public class CommentReplyInnerFragment_ViewBinding extends BaseCommentReplyFragment_ViewBinding {
    private CommentReplyInnerFragment target;

    @UiThread
    public CommentReplyInnerFragment_ViewBinding(CommentReplyInnerFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name is used in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.emoji_recycler_view = Utils.findRequiredViewAsType(source, R.id.emoji_recycler_view, "field 'emoji_recycler_view'", RecyclerView.class);
        target.edit_comment_content = Utils.findRequiredViewAsType(source, R.id.edit_comment_content, "field 'edit_comment_content'", TextView.class);
        target.tv_edit_comment_submit_btn = Utils.findRequiredViewAsType(source, R.id.tv_edit_comment_submit_btn, "field 'tv_edit_comment_submit_btn'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentReplyInnerFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.emoji_recycler_view = null;
        target.edit_comment_content = null;
        target.tv_edit_comment_submit_btn = null;

        super.unbind();
    }
}
