/*
 * Binds `CommentFeedBean` items to the comment item layout. `convert` first applies the shared
 * binding from `CommentReplyAdapter2`, then shows a preview under each comment with the first
 * reply and a coloured name. A "view all" label is added when there is more than one reply. Clicks
 * on the reply button, the more text and the content are registered per holder so the fragment's
 * child-click handler receives them.
 */
package app.comment.reply;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseCommentInfo;

import app.core.context.AppHolder;
import app.support.text.util.StringBuilderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentFeedBean, BaseViewHolder> {

    public CommentReplyAdapter(@Nullable List<CommentFeedBean> items) {
        super(R.layout.comment_item, items);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are added once when a holder is created rather than on each bind.
        final BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.addOnClickListener(R.id.tv_comment_reply).addOnClickListener(R.id.tv_comment_reply_more).addOnClickListener(R.id.tv_content);
        return holder;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentFeedBean item) {
        CommentReplyAdapter2.bindCommentItem(this, helper, item);
        // `setGone` with false hides the reply block; it is shown only when there is at least one
        // reply.
        if (item.baseCommentInfo.commentReplyList.size() == 0) {
            helper.setGone(R.id.cl_comment_reply, false);
        } else {
            helper.setGone(R.id.cl_comment_reply, true);
            TextView textView = (TextView) helper.getView(R.id.tv_comment_reply_more);
            // With exactly one reply there is nothing more to view, so the label and arrow are
            // hidden. Otherwise the label shows `replyNumWithoutDel`.
            if (item.baseCommentInfo.commentReplyList.size() == 1) {
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.iv_comment_reply_more_img, false);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(AppHolder.getAppContext().getString(R.string.view_all_reply, item.baseCommentInfo.replyNumWithoutDel));
                helper.setGone(R.id.iv_comment_reply_more_img, true);
            }
            BaseCommentInfo replyBaseCommentInfo = item.baseCommentInfo.commentReplyList.get(0);
            String nickname;
            // Anonymous replies and blank names both fall back to the default nickname.
            if (replyBaseCommentInfo.isAnonymous != 1 && !TextUtils.isEmpty(replyBaseCommentInfo.commentUser.userName)) {
                nickname = replyBaseCommentInfo.commentUser.userName;
            } else {
                nickname = AppHolder.getAppContext().getString(R.string.default_nickname);
            }
            // `isAuthor` belongs to the top-level item, not the reply; when set, a space is
            // appended to the nickname.
            if (item.isAuthor) {
                nickname = StringBuilderHelper.concat(nickname,  " ");
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(nickname);
            // The colour covers only the nickname, including any appended space; ": " and the
            // reply text stay uncoloured.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB42E")), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(": " + replyBaseCommentInfo.commentContent);
            helper.setText(R.id.tv_comment_reply_content, builder);
        }
    }
}
