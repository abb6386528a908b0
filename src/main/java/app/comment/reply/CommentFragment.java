/*
 * Shows the top-level comment list on the shared base comment fragment. It supplies the layout, an
 * empty view, back handling that finishes the host activity, and a tap handler that opens the
 * reply screen.
 */
package app.comment.reply;

import android.view.View;

import com.torsalio.video.R;
import com.torsalio.video.modules.reply.BaseCommentFragment;
import com.torsalio.video.modules.reply.CommentReplyActivity;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 评论列表
 */
public class CommentFragment extends BaseCommentFragment {

    public static final String TAG = "CommentFragment";

    @Override
    public int getLayoutId() {
        return R.layout.comment_fragment;
    }

    @Override
    public void showEmptyState() {
        adapter.setEmptyView(R.layout.comment_no_comment, mRecyclerView);
    }

    @Override
    public void onBackClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * A tap on the reply button passes the comment itself as the reply target. Taps on the other
     * clickable views pass null, so the reply screen opens without a target.
     */
    @Override
    public void onReplyItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommentFeedBean item = (CommentFeedBean) adapter.getItem(position);
        startActivity(CommentReplyActivity.newIntentWithType(
                viewModel.statParams, viewModel.newsId, item.baseCommentInfo.commentId, false,
                view.getId() == R.id.tv_comment_reply ? item.baseCommentInfo : null, viewModel.getSourceType()));
    }
}
