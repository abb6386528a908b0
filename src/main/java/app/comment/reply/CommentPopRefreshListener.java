/*
 * Forwards a load-more gesture to the comment fragment's view model `refresh`, which calls
 * `loadData` again without resetting the page.
 */
package app.comment.reply;

import com.torsalio.video.modules.reply.BaseCommentFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class CommentPopRefreshListener implements OnLoadMoreListener {
    public final BaseCommentFragment fragment;

    public CommentPopRefreshListener(BaseCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        fragment.viewModel.refresh();
    }
}
