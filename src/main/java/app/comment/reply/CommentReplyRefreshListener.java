/*
 * Forwards a load-more gesture to the reply fragment's view model `refresh`, which calls
 * `loadData` again without resetting the page.
 */
package app.comment.reply;

import com.torsalio.video.modules.reply.BaseCommentReplyFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class CommentReplyRefreshListener implements OnLoadMoreListener {
    public final BaseCommentReplyFragment fragment;

    public CommentReplyRefreshListener(BaseCommentReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        fragment.viewModel.refresh();
    }
}
