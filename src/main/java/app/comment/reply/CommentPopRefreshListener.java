package app.comment.reply;

import com.torsalio.video.modules.reply.BaseCommentFragment;

import f.p.a.a.b.a.f_2;
import f.p.a.a.b.d.e_2;

/**
 * Forwards the callback to the comment fragment's view model refresh, which reloads data.
 */
public final class CommentPopRefreshListener implements e_2 {
    public final BaseCommentFragment fragment;

    public CommentPopRefreshListener(BaseCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void A(f_2 refreshLayout) {
        fragment.viewModel.refresh();
    }
}
