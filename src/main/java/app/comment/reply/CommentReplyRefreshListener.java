package app.comment.reply;

import com.torsalio.video.modules.reply.BaseCommentReplyFragment;

import f.p.a.a.b.a.f_2;
import f.p.a.a.b.d.e_2;

/**
 * Same forwarding as the comment list listener, but to the reply fragment's view model.
 */
public final class CommentReplyRefreshListener implements e_2 {
    public final BaseCommentReplyFragment fragment;

    public CommentReplyRefreshListener(BaseCommentReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void A(f_2 refreshLayout) {
        fragment.viewModel.refresh();
    }
}
