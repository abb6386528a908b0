/*
 * Reply-list screen that only supplies its own layout to BaseCommentReplyFragment.
 */
package app.comment.reply;

import com.torsalio.video.R;
import com.torsalio.video.modules.reply.BaseCommentReplyFragment;

/**
 * 评论回复列表页面
 */
public class CommentReplyFragment extends BaseCommentReplyFragment {
  @Override
  public int getLayoutId() {
    return R.layout.comment_reply_fragment;
  }
}
