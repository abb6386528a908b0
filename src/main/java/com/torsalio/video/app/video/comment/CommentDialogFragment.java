/*
 * Shows the comment list in a full-width bottom dialog window with an inline text row, an emoji
 * strip and a send button. A separate CommentDialog holds the real input box and keyboard. A
 * watcher copies text typed in CommentDialog into the inline row, and each change to the row is
 * copied back through setCmtContent and toggles the send button. The title starts from the
 * argument count and then follows the view model's count LiveData, which also posts a count-change
 * event. Tapping a comment opens a reply fragment inside this one, and its callback updates or
 * removes that row.
 */
package com.torsalio.video.app.video.comment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.modules.global.CommentDialog;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.reply.BaseCommentFragment;
import com.torsalio.video.modules.reply.BaseCommentReplyFragment;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseCommentInfo;

import app.util2.DensityUtils;
import video.event.CommentCountChangeEvent;
import app.comment.dialog.CommentArguments;
import app.comment.emoji.EmojiAdapter;
import app.comment.emoji.EmojiItem;
import app.comment.reply.CommentActionCallback;
import app.comment.reply.CommentListViewModel;
import app.util.CommentEmojiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 评论弹窗
 */
public class CommentDialogFragment extends BaseCommentFragment {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.emoji_recycler_view)
    public RecyclerView emoji_recycler_view;

    @BindView(R.id.edit_comment_content)
    public TextView edit_comment_content;

    @BindView(R.id.tv_edit_comment_submit_btn)
    public ImageView tv_edit_comment_submit_btn;

    private EmojiAdapter emojiAdapter;

    /**
     * 更新评论标题
     */
    private void updateTitle(Integer newCount) {
        // Counts of 0 and 1 both use the singular, so 0 gives "0 Comment" and 2 gives "2
        // Comments". The Integer is unboxed by the comparison, so it must not be null. The event
        // is posted only when a news id is known.
        if (newCount <= 1) {
            tv_title.setText(String.format("%s Comment", newCount));
        } else {
            tv_title.setText(String.format("%s Comments", newCount));
        }
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        CommentCountChangeEvent event = new CommentCountChangeEvent();
        event.setNewsId(newsId);
        event.setCmtCount(newCount);

        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }


    /**
     * 设置评论弹窗 点击外部消失
     */
    private void setCancelableOnTouchOutside() {
        commentDialog.getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * 显示评论弹窗
     */
    private void showDialogAndInput(boolean inputEditText) {
        commentDialog.show(getChildFragmentManager(), "CommentDialog");

        // show() commits a fragment transaction that runs later, so commentDialog's dialog may not
        // exist yet. Posting the cancel-on-outside setting to the main looper defers it until
        // after that queued work.
        Handler handler = new Handler();
        handler.post(this::setCancelableOnTouchOutside);

        if (inputEditText) {
            // The keyboard opens 350 ms later, and only if commentDialog is still set by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //输入框显示 键盘显示
                    if (commentDialog != null) {
                        commentDialog.showKeyboard();
                    }
                }
            }, 350);
        }
    }

    private void initDialogAttributes() {
        // Called from onStart, when the dialog window exists. It pins the window to the bottom at
        // full width and 540 dp high, with the custom animation. A dim amount of 0, even with
        // FLAG_DIM_BEHIND set, leaves the content behind undimmed.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = DensityUtils.dp2px(getContext(), 540);
                params.windowAnimations = R.style.MyDialogAnimation;


                params.dimAmount = 0.0f;
                params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
                // 设置背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Copies the arguments into a Bundle under the keys newsId, isShowInput, stats_parameter and
     * cmtCount, so they survive fragment re-creation. initViews reads cmtCount back, with 0 as the
     * default.
     */
    public static CommentDialogFragment newInstance(CommentArguments args) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args2 = new Bundle();
        args2.putString("newsId", args.getNewsId());
        args2.putBoolean("isShowInput", args.isShowInput());
        args2.putParcelable("stats_parameter", args.getStatsParameter());
        args2.putInt("cmtCount", args.getCmtCount());
        fragment.setArguments(args2);
        return fragment;
    }

    private String getInputText() {
        // Trimmed, so surrounding whitespace is never sent.
        return edit_comment_content.getText().toString().trim();
    }

    @Override
    public void showEmptyState() {
        adapter.setEmptyView(R.layout.comment_no_comment, mRecyclerView);
    }

    @Override
    public void onBackClick() {
        dismissAllowingStateLoss();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        super.initViews();
        // Seeds the title from the argument count with the same singular rule as updateTitle, but
        // posts no event. Later counts arrive through initData.
        if (getArguments() != null) {
            int cmtCount = getArguments().getInt("cmtCount", 0);
            tv_title.setText(String.format(cmtCount <= 1 ? "%s Comment" : "%s Comments", cmtCount));
        }

        // Mirrors the CommentDialog's input into the inline row on every change.
        commentDialog.setInputWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_comment_content.setText(s.toString());
            }
        });

        emojiAdapter = new EmojiAdapter(CommentEmojiUtils.getCommentEmojis());
        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmojiItem item = (EmojiItem) adapter.getData().get(position);

                // Appends the emoji's name to the end of the current text, not at a cursor
                // position. The row's own watcher then syncs the result to CommentDialog.
                String inputContent = edit_comment_content.getText().toString();

                StringBuilder stringBuilder = new StringBuilder(inputContent);
                stringBuilder.append(item.name);

                edit_comment_content.setText(stringBuilder.toString());

            }
        });


        // Send starts disabled and faded (alpha 100 of 255) until the row holds text.
        tv_edit_comment_submit_btn.setEnabled(false);
        tv_edit_comment_submit_btn.setImageAlpha(100);

        edit_comment_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputString = s.toString();

                // The check uses the untrimmed text, so spaces alone enable sending, while the
                // text that is sent is trimmed by getInputText.
                if (TextUtils.isEmpty(inputString)) {
                    tv_edit_comment_submit_btn.setEnabled(false);
                    tv_edit_comment_submit_btn.setImageAlpha(100);
                } else {
                    tv_edit_comment_submit_btn.setEnabled(true);
                    tv_edit_comment_submit_btn.setImageAlpha(255);
                }
                if (commentDialog != null) {
                    commentDialog.setCmtContent(inputString);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emoji_recycler_view.setLayoutManager(linearLayoutManager);
        emoji_recycler_view.setAdapter(emojiAdapter);

        // Tapping the inline row opens CommentDialog with the keyboard.
        edit_comment_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showCommentInput(CommentDialogFragment.this, true);
            }
        });

        // Send posts a top-level comment through the view model with the trimmed text, the fixed
        // "0" argument and the author id from its stat params. It then empties both the row and
        // CommentDialog, and clearing the row disables send again through its watcher.
        tv_edit_comment_submit_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //发送
                getCommentPresenterForSubmit(CommentDialogFragment.this).addComment(null, getInputTextOf(CommentDialogFragment.this), "0", viewModel.statParams.authorId);


                edit_comment_content.setText("");
                getCommentDialogForSubmit(CommentDialogFragment.this).setCmtContent("");

            }
        });
    }

    /**
     * These static accessors expose private members to outside code. The CommentDialog getters all
     * return the same commentDialog field and differ only in name, as do the two view-model
     * getters.
     */
    public static EmojiAdapter getEmojiAdapter(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.emojiAdapter;
    }

    public static CommentDialog getCommentDialogForText(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.commentDialog;
    }

    public static CommentDialog getCommentDialogForContent(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.commentDialog;
    }

    public static void showCommentInput(CommentDialogFragment commentDialogFragment, boolean b) {
        commentDialogFragment.showDialogAndInput(b);
    }

    public static String getInputTextOf(CommentDialogFragment commentDialogFragment) {
        String cmtContent = commentDialogFragment.getInputText();
        return cmtContent;
    }

    public static CommentListViewModel getCommentPresenter(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.viewModel;
    }

    public static CommentListViewModel getCommentPresenterForSubmit(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.viewModel;
    }

    public static CommentDialog getCommentDialogForSubmit(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.commentDialog;
    }

    public static CommentDialog getCommentDialogForShow(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.commentDialog;
    }

    public static CommentDialog getCommentDialogForKeyboard(CommentDialogFragment commentDialogFragment) {
        return commentDialogFragment.commentDialog;
    }

    /**
     * Opens a reply fragment for the tapped comment inside fl_base, using this fragment's child
     * manager, and passes the comment serialized as JSON. Its input opens only when the tap was on
     * the reply button.
     */
    @Override
    public void onReplyItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseQuickAdapter adapterNave = adapter;
        CommentFeedBean bean = (CommentFeedBean) adapterNave.getItem(position);
        boolean showReplyInput = view.getId() == R.id.tv_comment_reply;
        BaseCommentInfo baseCommentInfo = bean.baseCommentInfo;
        BaseCommentReplyFragment dialog = CommentReplyInnerFragment.newInstance(baseCommentInfo.newsId, baseCommentInfo.commentId, viewModel.statParams, showReplyInput, com.alibaba.fastjson.JSON.toJSONString(baseCommentInfo), false, 1, true);
        dialog.setCallback(new CommentActionCallback() {
            @Override
            public void onConfirm() {
                /**
                 * 删除成功
                 */
                adapter.remove(position);

            }

            // On cancel, the like state is flipped locally and the row is redrawn. Status 1
            // becomes 2 with one less like; any other status becomes 1 with one more. Example:
            // status 1 with 5 likes becomes status 2 with 4.
            @Override
            public void onCancel() {
                BaseCommentInfo info = bean.baseCommentInfo;
                if (info.likeStatus == 1) {
                    info.likeStatus = 2;
                    info.likeNum--;
                } else {
                    info.likeStatus = 1;
                    info.likeNum++;
                }
                adapter.notifyItemChanged(position);
            }
        });

        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_base, dialog)
                .commit();
    }

    @Override
    public void initData() {
        super.initData();
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so updateTitle never reaches a released title view.
        viewModel.getCountLiveData().observe(this.getViewLifecycleOwner(), (totalCount) -> {
            updateTitle(totalCount);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Style 0 is STYLE_NORMAL. initDialogAttributes later shrinks the full-screen no-title
        // theme to the bottom panel.
        super.onCreate(savedInstanceState);
        //设置fragment dialog样式
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the window gets its content, so it is done
        // before the base class builds the view.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because the dialog and its window are ready by
        // onStart.
        initDialogAttributes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_dialog_fragment;
    }

    @Override
    public void showCommentDialog() {
    }
}
