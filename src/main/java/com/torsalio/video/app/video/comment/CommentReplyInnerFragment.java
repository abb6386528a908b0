/*
 * Runs the reply pane for one comment: a title with the reply count, a read-only preview field, a
 * horizontal emoji strip and a submit button. Text is typed in the shared commentDialog, and its
 * watcher copies each change into the preview field. The preview field's own watcher then turns
 * the submit button on or off and writes the text back with setCmtContent, so the dialog and the
 * preview keep the same content. On submit, the trimmed text goes to viewModel.addComment and both
 * places are cleared. The reply count comes in through the view model's LiveData.
 */
package com.torsalio.video.app.video.comment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.reply.BaseCommentReplyFragment;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseCommentInfo;

import app.comment.emoji.EmojiAdapter;
import app.comment.emoji.EmojiItem;
import app.news.params.NewsStatParams;
import app.util.CommentEmojiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommentReplyInnerFragment extends BaseCommentReplyFragment {
    /**
     * Packs every argument into the fragment's Bundle under fixed literal keys, so they survive
     * the fragment being recreated. Renaming a key here changes what any reader of those arguments
     * finds.
     */
    public static CommentReplyInnerFragment newInstance(String newsID, String commentID, NewsStatParams statsParameter,
                                                        boolean isShowInput, String comment, boolean commentNewsFlag, int commentType,boolean isDialog) {
        CommentReplyInnerFragment fragment = new CommentReplyInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newsId", newsID);
        bundle.putString("commentId", commentID);
        bundle.putParcelable("stats_parameter", statsParameter);
        bundle.putBoolean("CommentIsShowInput", isShowInput);
        bundle.putString("comment", comment);
        bundle.putBoolean("commentNewsFlag", commentNewsFlag);
        bundle.putInt("comment_type", commentType);
        bundle.putBoolean("isDialog", isDialog);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Built in initViews from the list that CommentEmojiUtils returns. Its click handler appends
     * the emoji's name to the preview text.
     */
    private EmojiAdapter emojiAdapter;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.emoji_recycler_view)
    public RecyclerView emoji_recycler_view;
    @BindView(R.id.edit_comment_content)
    public TextView edit_comment_content;
    @BindView(R.id.tv_edit_comment_submit_btn)
    public ImageView tv_edit_comment_submit_btn;

    /**
     * Trims only leading and trailing whitespace, so "  hi " is sent as "hi". The button is still
     * enabled for text made only of spaces, and this then returns "".
     */
    private String getTrimmedInput() {
        return edit_comment_content.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_reply_fragment_pager;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The observer is tied to the view lifecycle, so it stops with the view. Each emitted
        // count is passed to updateReplyCount.
        viewModel.getCountLiveData().observe(getViewLifecycleOwner(), integer -> {
            updateReplyCount(integer);
        });
    }

    @Override
    public void showReplyInput() {
        showCommentDialog(true);
    }

    /**
     * Zero and one both take the singular label: 0 gives "0 Reply", 1 gives "1 Reply", 3 gives "3
     * Replies". The comparison unboxes cnt, so a null count would throw.
     */
    private void updateReplyCount(Integer cnt) {
        if (cnt <= 1) {
            tv_title.setText(String.format("%s Reply", cnt));
        } else {
            tv_title.setText(String.format("%s Replies", cnt));
        }
    }

    /**
     * getDialog() is only usable once the dialog fragment has actually been shown, which is why
     * this runs from a posted callback.
     */
    private void enableCancelOnTouchOutside() {
        commentDialog.getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * show() only schedules the fragment transaction. The posted runnable runs on a later pass of
     * the current thread's looper, after the dialog exists. The keyboard call is delayed 500 ms
     * and skipped if commentDialog is null by then.
     */
    private void showCommentDialog(boolean showKeyboard) {
        commentDialog.show(getParentFragmentManager(), "CommentDialog");
        // Applied once the dialog has been shown
        new Handler().post(() -> enableCancelOnTouchOutside());
        if (showKeyboard) {
            // Give the dialog time to appear before opening the keyboard
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (commentDialog != null) {
                        commentDialog.showKeyboard();
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void showReplyHint(BaseCommentInfo preCommentInfo, String pageRef, CommentFeedBean commentFeedBean, boolean isEditable) {
        super.showReplyHint(preCommentInfo, pageRef, commentFeedBean, isEditable);
        if (commentInfo != null) {
            edit_comment_content.setHint(new StringBuilder("@").append(commentInfo.commentUser.userName).toString());
        } else {
            edit_comment_content.setHint(getString(R.string.im_extension_input_hint));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The dialog is the real text input. Each edit there is copied into the preview field.
        commentDialog.setInputWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Setting the preview text fires the preview's own watcher below. That watcher
                // updates the button and calls setCmtContent with the same text.
                edit_comment_content.setText(editable.toString());
            }
        });
        emojiAdapter = new EmojiAdapter(CommentEmojiUtils.getCommentEmojis());
        // The emoji name is always appended at the end of the current preview text, not at a
        // cursor position: "hi" plus a name gives "hi" followed by that name.
        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final EmojiItem emojiItem = (EmojiItem) adapter.getData().get(position);
                String input = edit_comment_content.getText().toString();
                StringBuilder sb = new StringBuilder(input);
                sb.append(emojiItem.name);
                edit_comment_content.setText(sb.toString());
            }
        });
        // The watcher only reacts to changes, so the button is set disabled and dimmed here (alpha
        // 100 of 255) to match the empty starting text.
        tv_edit_comment_submit_btn.setEnabled(false);
        tv_edit_comment_submit_btn.setImageAlpha(100);
        edit_comment_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any non-empty text, even spaces, enables the button at full alpha. The dialog
            // content is then synced so it matches the preview.
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (TextUtils.isEmpty(s)) {
                    tv_edit_comment_submit_btn.setEnabled(false);
                    tv_edit_comment_submit_btn.setImageAlpha(100);
                } else {
                    tv_edit_comment_submit_btn.setEnabled(true);
                    tv_edit_comment_submit_btn.setImageAlpha(255);
                }
                if (commentDialog != null) {
                    commentDialog.setCmtContent(s);
                }
            }
        });
        // Horizontal layout makes the emoji list a single scrolling row.
        LinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emoji_recycler_view.setLayoutManager(linearLayoutManager);
        emoji_recycler_view.setAdapter(emojiAdapter);
        // Tapping the read-only preview opens the dialog with the keyboard.
        edit_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(true);
            }
        });
        tv_edit_comment_submit_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // commentInfo may be null here when no target comment is set; it is passed as is.
                viewModel.addComment(commentInfo, getTrimmedInput(), "0", viewModel.statParams.authorId);
                // Clearing the preview fires its watcher, which disables the button and also
                // clears the dialog if it is non-null. The next line clears the dialog directly as
                // well.
                edit_comment_content.setText("");
                commentDialog.setCmtContent("");
            }
        });
    }

}
