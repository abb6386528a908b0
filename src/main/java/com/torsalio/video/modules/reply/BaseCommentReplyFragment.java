/*
 * Shows a comment thread with its replies, driven by a CommentReplyViewModel that subclasses
 * supply only a layout for. onViewCreated reads the arguments and creates the view model, then
 * builds the views, then starts the first load. Two LiveData streams come back. One carries
 * list-state flags, which drive the header, empty views and load-more. The other carries action
 * results (load, submit, delete, cancel), which drive toasts, the comment count and page closing.
 * Replies are typed in a CommentDialog child fragment docked at the bottom. Its send listener
 * calls back into the view model, using the comment and target id last stored by showReplyHint.
 */
package com.torsalio.video.modules.reply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.modules.global.CommentDialog;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.torsalio.video.ui.TextFadeCrossRefreshFooter;
import com.velvirio.kernel.model.BaseCommentInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lazy.SourceFragment;
import app.comment.reply.CommentActionCallback;
import app.comment.reply.CommentReplyAdapter2;
import app.comment.reply.CommentReplyRefreshListener;
import app.comment.reply.CommentReplyViewModel;
import comment.report.ReportDialogFragment;
import app.model.news.ActionChange;
import app.model.news.ViewFlags;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.cache.ItemStateCache;
import app.core.context.AppHolder;
import app.util2.AppUtil;
import app.util2.CommentFlags;
import app.util2.ValidationUtil;
import app.util2.ToastUtils;
import app.core.base.common.ui.empty.EmptyView2;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Subclasses return a layout that must contain refresh_layout, recycler_view, iv_back and
 * ll_reply_bottom, because those ids are bound or looked up unconditionally.
 */
public abstract class BaseCommentReplyFragment extends SourceFragment {

    public static final String TAG = "CommentReplyFragment";
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public CommentReplyViewModel viewModel;
    public CommentDialog commentDialog;
    public BaseCommentInfo commentInfo;
    public View rootView2;
    public Unbinder unbinder2;
    /**
     * Created in initViews; every list and click handler below dereferences it, so events must not
     * arrive before initViews has run.
     */
    private CommentReplyAdapter2 adapter;
    /**
     * Read from the "CommentIsShowInput" argument, default false; when true and a comment JSON was
     * passed, the reply input opens with the keyboard right after setup.
     */
    private boolean showInput;
    /**
     * Written by showReplyHint and read by the send listener, so a send always targets whatever
     * reply was chosen last.
     */
    private String replyTargetId;
    /**
     * From the "isDialog" argument; closePage uses it to choose between removing this fragment and
     * finishing the activity.
     */
    private boolean isDialog = false;

    /**
     * Raw JSON of a BaseCommentInfo from the "comment" argument, parsed only in initViews.
     */
    private String commentJson;
    /**
     * Told onConfirm when the page's own comment is deleted and onCancel on operate 5; both calls
     * are skipped while it is null.
     */
    private CommentActionCallback callback;

    @Override
    @LayoutRes
    public abstract int getLayoutId();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment framework attaches the returned
        // view itself.
        rootView2 = inflater.inflate(getLayoutId(), container, false);
        unbinder2 = ButterKnife.bind(this, rootView2);
        return rootView2;
    }

    @Override
    public void onDestroyView() {
        // Cleared before teardown so a late send callback skips dismissing a dialog whose host
        // view is gone, and so intercept reports false afterwards.
        commentDialog = null;
        super.onDestroyView();
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面不可见
        if (viewModel != null) {
            // Paired with markViewStart in onResume, so the view model measures only the spans
            // when the page was in the foreground.
            viewModel.saveViewDuration();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面可见
        if (viewModel != null) {
            viewModel.markViewStart();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initViews();
        // Must follow both init calls, because loading needs the view model and the results need
        // the adapter. If the fragment is not marked user-visible, nothing is fetched here.
        if (getUserVisibleHint()) {
            loadComments();
        }
    }

    private void onNewsRefresh(RefreshLayout event) {
        viewModel.refresh();
    }

    /**
     * flags.first reports the list status: 2 ends a pending load-more and 1 re-enables it.
     * flags.second is a bit set tested for bits 1 and 2. For example, with first 1, bit 2 set and
     * no comments, the news header is added once, the no-comment view appears below it, and
     * reportNewsView fires if needLoading is set.
     */
    private void handleListState(ViewFlags flags) {
        if (flags.first == 2) {
            // 刷新错误
            mRefreshLayout.finishLoadMore();
        } else if (flags.first == 1) {
            // 还有更多新闻列表
            mRefreshLayout.setEnableLoadMore(true);
        }

        if (CommentFlags.hasFlag(flags.second, 1)
                || CommentFlags.hasFlag(flags.second, 2)) {
            // The header-count check keeps repeated events from stacking a second news header.
            if (adapter.getHeaderLayoutCount() == 0) {

                View view = LayoutInflater.from(mRecyclerView.getContext())
                        .inflate(R.layout.reply_news_item, mRecyclerView, false);
                adapter.setHeaderView(view);
            }
            adapter.notifyDataSetChanged();
            if (CommentFlags.hasFlag(flags.second, 2) && viewModel.getComments().size() == 0) {
                // Keeps the header visible together with the empty view instead of letting the
                // empty view replace it.
                adapter.setHeaderAndEmpty(true);

                adapter.setEmptyView(R.layout.comment_no_comment, mRecyclerView);
            }
        }

        // 拉取成功数据
        if (flags.first == 1 && (CommentFlags.hasFlag(flags.second, 1)
                || CommentFlags.hasFlag(flags.second, 2))) {
            if (viewModel.needLoading) {
                viewModel.reportNewsView();
            }
        }
    }

    private void handleCommentEvent(ActionChange actionChange) {

        // operate selects the action (1 load result, 2 submit, 3 delete, 5 cancel), and ret gives
        // its outcome: 0 for success, -1 for failure.
        switch (actionChange.operate) {
            case 1:
                // 下拉刷新
                mRefreshLayout.finishRefresh();
                // Both indicators are stopped because a load result can answer either a refresh or
                // a load-more.
                mRefreshLayout.finishLoadMore();
                if (actionChange.ret == -1) {
                    // On a failed load, an empty list gets a full-page state. A non-empty list
                    // keeps its items and only shows a toast.
                    if (viewModel.getComments().size() == 0) {
                        // 没有评论时，展示empty page
                        mRefreshLayout.setEnableLoadMore(false);

                        // Error code 12002 shows the comment_no_data layout with the header
                        // hidden. Any other code shows an EmptyView whose click reloads from
                        // scratch.
                        if (actionChange.errCode != 12002) {
                            EmptyView emptyView = new EmptyView(getContext());
                            emptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
                                @Override
                                public void onEmptyViewClick() {
                                    loadComments();
                                }
                            });
                            adapter.setEmptyView(emptyView);
                        } else {


                            adapter.setHeaderAndEmpty(false);

                            adapter.setEmptyView(R.layout.comment_no_data, mRecyclerView);
                        }
                    } else {
                        ToastUtils.showShortResource(R.string.pull_comment_failed);
                    }
                }

                break;

            case 2:
                // 提交评论
                if (actionChange.ret == 0) {
                    // 成功
                    ToastUtils.showShortResource(R.string.comment_upload_success);
                    // The count LiveData may not have a value yet, so null is treated as 0; a
                    // first successful submit therefore posts 1.
                    Integer count = viewModel.getCountLiveData().getValue();
                    if (count == null) {
                        count = 0;
                    }
                    viewModel.getCountLiveData().postValue(count + 1);
                } else if (actionChange.ret == -1) {
                    // 失败

                    if (actionChange.errCode == 12025) {
                        ToastUtils.showShortResource(R.string.beyond_word_limit);
                    } else if (actionChange.errCode == 12029) {
                        ToastUtils.showShortResource(R.string.comment_sensitive_word_error_reminder);
                    } else {
                        ToastUtils.showShortResource(R.string.comment_upload_fail);
                    }
                }
                // Refreshes on both success and failure so the submitted item's status row redraws
                // either way.
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // 删除评论结果
                if (actionChange.ret == 0) {
                    Integer count = viewModel.getCountLiveData().getValue();
                    if (count == null) {
                        count = 0;
                    }
                    // Clamped at zero: a count of 5 posts 4, and a count of 0 (or none yet) stays
                    // 0.
                    viewModel.getCountLiveData().postValue(count == 0 ? 0 : count - 1);
                    ToastUtils.showShortResource(R.string.comment_delete_success);

                    // 删除成功，从列表中删除
                    if (actionChange.position != -1) {

                        // Removing a row is skipped when the position no longer fits the list, for
                        // example after the list changed while the delete was in flight.
                        if (actionChange.position < viewModel.getComments().size()) {
                            adapter.remove(actionChange.position);
                        }
                        // show empty
                        if (viewModel.getComments().size() == 0) {
                            adapter.setHeaderAndEmpty(true);
                            adapter.setEmptyView(R.layout.comment_no_comment, mRecyclerView);
                        }
                    } else {
                        if (callback != null) {

                            callback.onConfirm();
                        }

                        closePage();
                    }
                } else if (actionChange.ret == -1) {
                    ToastUtils.showShortResource(R.string.comment_delete_fail);
                }
                break;
            case 5:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * In dialog mode only this fragment is removed. Otherwise the activity finishes, and first
     * opens the home deep link when ItemStateCache.requestCounter equals 1.
     */
    private void closePage() {
        if (isDialog) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commit();
            }
        } else {
            // When the activity is no longer alive, neither the home intent nor finish() is
            // attempted.
            if (!ValidationUtil.isActivityAlive(getActivity())) {
                return;
            }
            if (ItemStateCache.requestCounter.get() == 1) {
                Uri uri = new Uri.Builder().scheme("demoapp").authority("demoapp.example").path("home")
                        .build();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            getActivity().finish();

        }
    }

    private void initReplyInput() {
        // The dialog must be built before showReplyInput, which adds or shows it in the bottom
        // container.
        buildCommentDialog();
        showReplyInput();
    }

    private void loadComments() {
        // 拉取评论
        viewModel.resetAndRefresh();
    }

    private void showRetryComment(CommentFeedBean commentFeedBean) {
        showReplyHint(null, null, commentFeedBean, true);
    }

    private void showReplyDialog(BaseCommentInfo baseCommentInfo,
                                 String replyTargetId, boolean showInputKeyboard) {
        showReplyHint(baseCommentInfo, replyTargetId, null, showInputKeyboard);
    }

    /**
     * show reply dialog or retry
     */
    public void showReplyHint(BaseCommentInfo baseCommentInfo,
                              String replyTargetId,
                              CommentFeedBean errorComment,
                              boolean showInputKeyboard) {
        // Stores the reply target for the send listener, so commentDialog must already be built.
        // The hint reads "@" plus the user name when replying to a comment, or the generic input
        // hint otherwise.
        this.commentInfo = baseCommentInfo;
        this.replyTargetId = replyTargetId;
        if (showInputKeyboard) {
            commentDialog.showKeyboard();
        }
        if (errorComment != null) {
            commentDialog.showOriginContent(errorComment);
        }

        if (this.commentInfo != null) {
            commentDialog.showHintContent("@" + this.commentInfo.commentUser.userName);
        } else {
            commentDialog.showHintContent(getString(R.string.im_extension_input_hint));
        }

    }


    public void buildCommentDialog() {
        // Reads sourceBean from the parent class for both the page source and the dialog, so it
        // must be set before initViews runs.
        commentDialog = new CommentDialog.
                Builder().
                loginTitle(getString(R.string.account_login_dialog_reply_title)).
                source(sourceBean.getPageSource()).
                sourceBean(sourceBean).
                sendCommentListener(new CommentDialog.SendCommentListener() {
                                        @Override
                                        public void sendComment(String content, String imagePath,
                                                                String atUsers, String isAnonymous, CommentFeedBean retry) {
                                            // Null-checked because onDestroyView clears the field
                                            // while a send may still be in progress.
                                            if (commentDialog != null) {
                                                commentDialog.hideProgressDialog();
                                                commentDialog.dismissAllowingStateLoss();
                                            }
                                            // A null retry means a new comment; a null commentInfo
                                            // here makes it a top-level comment rather than a
                                            // reply. A non-null retry resubmits the failed bean
                                            // with the newly edited text.
                                            if (retry == null) {
                                                // 无错误的评论上传
                                                viewModel.addComment(commentInfo, content, isAnonymous, replyTargetId);
                                            } else {
                                                // 有错误重新上传
                                                retry.baseCommentInfo.commentContent = content;
                                                // Only the exact string "1" maps to 1; null, empty,
                                                // "0" or anything else maps to 0.
                                                retry.baseCommentInfo.isAnonymous = !TextUtils.isEmpty(isAnonymous) && "1".equals(isAnonymous) ?
                                                        1 : 0;
                                                viewModel.submitComment(retry);
                                            }

                                        }
                                    }
                ).
                build();
    }

    /**
     * Relies on initViewModel having run, since the adapter is built from the view model's lists.
     */
    public void initViews() {
        ImageView iv_back = rootView2.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closePage();
            }
        });

        initReplyInput();
        // Pull-to-refresh is off, and only load-more is wired, through
        // CommentReplyRefreshListener.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshFooter(new TextFadeCrossRefreshFooter(getContext(), R.string.load_more_content));
        mRefreshLayout.setOnLoadMoreListener(new CommentReplyRefreshListener(this));

        LinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the view model's two lists and its needLoading flag. The event
        // handlers later check sizes on those same view model lists before touching adapter
        // positions.
        adapter = new CommentReplyAdapter2(viewModel.getComments(), viewModel.getComments2(), viewModel.needLoading);
        mRecyclerView.setAdapter(adapter);

        // A progress layout is the first empty view, so a spinner shows until the first load
        // result swaps in another view.
        adapter.setEmptyView(LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.progress_view_cmt, mRecyclerView, false));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentFeedBean commentFeedBean = null;
                // A position of -1 is treated as the header. It uses the first entry of
                // getComments2, and returns if that list is empty.
                if (position != -1) {
                    commentFeedBean = (CommentFeedBean) adapter.getItem(position);
                } else {
                    if (viewModel.getComments2().size() > 0) {
                        commentFeedBean = viewModel.getComments2().get(0);
                    }
                }
                if (commentFeedBean == null) {
                    return;
                }

                if (view.getId() == R.id.fl_like) {
                    // 点赞
                    viewModel.toggleCommentLike(commentFeedBean.baseCommentInfo.commentId, position,
                            commentFeedBean.baseCommentInfo.likeStatus);
                } else if (view.getId() == R.id.cv_news_info) {
                    // 点击新闻区域
                    if (commentFeedBean.baseCommentInfo.commentNewsInfo.valid()) {
                        NewsFeedBean newsFeedBean = new NewsFeedBean(commentFeedBean.baseCommentInfo.commentNewsInfo);
                        // Feed-from 5 and page 23 match the from/feedFrom values that
                        // initViewModel writes into the stats params.
                        newsFeedBean.mFeedFrom = 5;
                        newsFeedBean.updatePageInfo(sourceBean, 23, 1, 0);
                        Intent intent = newsFeedBean.buildDeeplinkIntent();
                        // Returns silently if no deep link can be built or no installed activity
                        // can resolve it.
                        if (intent == null) {
                            return;
                        }
                        if (!AppUtil.canResolveIntent(AppHolder.getAppContext(), intent)) {
                            return;
                        }

                        intent.putExtra("nbh", false);
                        intent.putExtra("commentFlag", false);
                        NewsExtra newsExtra = newsFeedBean.buildNewsExtra();
                        if (newsExtra != null) {
                            intent.putExtra("newsExtra", newsExtra);
                        }
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.iv_user_img || view.getId() == R.id.tv_user_name) {
                    // 匿名评论不跳转
                    if (commentFeedBean.baseCommentInfo.isAnonymous == 1) {
                        return;
                    }
                } else if (view.getId() == R.id.tv_content) {
                    // 匿名评论不跳转
                    if (commentFeedBean.baseCommentInfo.parentComment.isAnonymous == 1) {
                        return;
                    }
                } else if (view.getId() == R.id.tv_comment_reply) {
                    // 评论回复
                    String authorId = null;
                    // The reply target is the author of the news that the header comment belongs
                    // to; it stays null when there is no header comment.
                    if (viewModel.getComments2().size() > 0) {
                        authorId = viewModel.getComments2().get(0).baseCommentInfo.commentNewsInfo.authorInfo.authorId;
                    }
                    showReplyDialog(commentFeedBean.baseCommentInfo, authorId, true);

                } else if (view.getId() == R.id.tv_comment_delete) {
                    // 删除评论
                    viewModel.deleteComment(commentFeedBean.baseCommentInfo.commentId, position);
                } else if (view.getId() == R.id.tv_comment_status) {

                    // 重试评论
                    if (commentFeedBean.commentStatus == 2) {

                        if (commentFeedBean.errCode != 12029) {
                            viewModel.submitComment(commentFeedBean);
                        } else {
                            // 评论含有敏感词，弹框
                            showRetryComment(commentFeedBean);
                        }
                    }
                } else if (view.getId() == R.id.report_img) {
                    // 举报评论
                    new ReportDialogFragment
                            .Builder()
                            .setCommentInfo(commentFeedBean.baseCommentInfo)
                            .show(getChildFragmentManager());
                }
            }
        });


        if (commentJson != null) {
            // fastjson may return null, so the author lookup checks each level. The reply input
            // still opens with a null commentInfo, showing the generic hint.
            BaseCommentInfo commentInfo = JSON.parseObject(commentJson, BaseCommentInfo.class);
            String authorId = null;
            if (commentInfo != null && commentInfo.commentNewsInfo != null
                    && commentInfo.commentNewsInfo.authorInfo != null) {

                authorId = commentInfo.commentNewsInfo.authorInfo.authorId;
            }

            if (showInput) {
                String finalAuthorId = authorId;
                // Deferred to a later main-thread turn so the dialog, whose add transaction was
                // only committed, can attach before showKeyboard is called.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showReplyDialog(commentInfo, finalAuthorId, true);
                    }
                });
            }
        }
    }

    public void refreshNews(RefreshLayout event) {
        viewModel.refresh();
    }

    public void initViewModel() {
        // Scoped to this fragment, and built with the application, sourceBean and the fragment
        // itself.
        viewModel = new ViewModelProvider(this, new CommentReplyViewModel.ReplyViewModelFactory(AppHolder.getLegacyApplication(),
                sourceBean, this)).get(CommentReplyViewModel.class);
        if (getArguments() != null) {
            isDialog = getArguments().getBoolean("isDialog");
            showInput = getArguments().getBoolean("CommentIsShowInput", false);
            String commentId = getArguments().getString("commentId");
            String newsId = getArguments().getString("newsId");
            NewsStatParams params = getArguments().getParcelable("stats_parameter");
            boolean commentNews = getArguments().getBoolean("commentNewsFlag", true);
            int commentFrom = getArguments().getInt("comment_type", 0);
            commentJson = getArguments().getString("comment");
            if (params != null) {
                // The parcelable from the arguments is changed in place, so its from/feedFrom
                // values are overwritten to 23/5 before initArgs receives it.
                params.from = 23;
                params.feedFrom = 5;
            }

            viewModel.initArgs(newsId, commentId, params, commentNews, commentFrom);
        }

        // Both observers use the view lifecycle owner, so they detach when the view is destroyed
        // and reattach on the next onViewCreated.
        viewModel.getCommentEvents().observe(getViewLifecycleOwner(),
                action -> {
                    handleListState(action);

                });


        viewModel.getStatusEvents().observe(getViewLifecycleOwner(),
                actionChange -> {
                    handleCommentEvent(actionChange);
                });
    }

    @Override
    public boolean intercept() {
        super.intercept();

        // Always closes the page, and reports the back action as handled only while the reply
        // dialog still exists.
        closePage();
        return commentDialog != null;
    }

    public void setCallback(CommentActionCallback callback) {
        this.callback = callback;
    }

    public void showReplyInput() {
        // The first call adds the dialog into ll_reply_bottom; later calls only make it visible
        // again.
        if (!commentDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().
                    add(R.id.ll_reply_bottom, commentDialog)
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction().
                    show(commentDialog).
                    commit();
        }
    }

}
