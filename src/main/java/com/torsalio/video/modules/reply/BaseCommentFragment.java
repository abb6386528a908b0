/*
 * Base for comment-list fragments. It inflates the subclass layout, binds the recycler and refresh
 * layout, and connects them to a CommentListViewModel. onViewCreated runs initData first (trace
 * data, ViewModel, arguments, LiveData observers) and initViews second (back button, comment
 * input, load-more footer, adapter, item clicks), because initViews reads the ViewModel's list and
 * the showInput flag. Observer callbacks drive the UI: onListStateChanged manages load-more, the
 * footer and the empty state, and onCommentOperationResult shows toasts, adjusts the comment count
 * and removes deleted rows. Subclasses supply the layout, empty state, back action and reply-click
 * handling.
 */
package com.torsalio.video.modules.reply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.modules.global.CommentDialog;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.torsalio.video.ui.TextFadeCrossRefreshFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvelia.stats.BaseStatsManager;

import app.core.context.AppHolder;
import app.util2.CommentFlags;
import app.util2.ToastUtils;
import app.util2.ValidationUtil;
import app.lazy.SourceDialogFragment;
import app.trace.source.SourceBean;
import app.core.base.common.ui.empty.EmptyView2;
import app.model.news.ActionChange;
import app.model.news.ViewFlags;
import app.comment.reply.CommentActionCallback;
import app.comment.reply.CommentListViewModel;
import app.comment.reply.CommentPopRefreshListener;
import app.comment.reply.CommentReplyAdapter;
import comment.report.ReportDialogFragment;
import app.stats.event.StatsManager;
import app.news.params.NewsStatParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class BaseCommentFragment extends SourceDialogFragment {
    public static final String LOG_TAG = "CommentFragment";

    /**
     * Inflated in onCreateView; initViews looks up the optional back button in it.
     */
    public View rootView;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initData; the adapter wraps its comment list directly, so changes show up once an
     * observer calls notifyDataSetChanged.
     */
    public CommentListViewModel viewModel;
    public CommentReplyAdapter adapter;
    /**
     * Created by setupCommentInput, placed in the ll_reply_bottom container, and dropped in
     * onDestroyView.
     */
    public CommentDialog commentDialog;
    public String newsId;
    private Unbinder unbinder;
    /**
     * Read from ARG_IS_SHOW_INPUT; when true, initViews opens the keyboard once the views are set
     * up.
     */
    private boolean showInput = false;
    /**
     * Starts as an empty SourceBean and is replaced by the host's data when the host is a
     * BaseActivity; it is passed to the ViewModel factory and to the comment dialog.
     */
    private SourceBean traceData = new SourceBean();
    /**
     * Called after a successful delete that reports position -1, meaning no adapter row can be
     * removed.
     */
    private CommentActionCallback removedListener;

    public static final String ARG_NEWS_ID = "newsId";
    public static final String ARG_STATS_PARAMETER = "stats_parameter";
    public static final String ARG_IS_SHOW_INPUT = "isShowInput";
    public static final String ARG_COMMENT_CONTENT = "CommentContent";
    public static final String ARG_COMMENT_PAGE_NUM = "CommentPageNum";
    public static final String ARG_COMMENT_TYPE = "comment_type";
    public static final String ARG_CMT_COUNT = "cmtCount";


    /**
     * Called when a load ends with no comments, when a delete empties the list, and from initViews
     * when the ViewModel's page is not 0.
     */
    public abstract void showEmptyState();

    /**
     * invoke when click toolbar back button
     */
    public abstract void onBackClick();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * invoke when click a reply view of a recycler view item
     */
    public abstract void onReplyItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog lives in this view's child container, so the reference goes with the view;
        // setupCommentInput builds a new one for the next view.
        commentDialog = null;

        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls mRecyclerView and mRefreshLayout. The observers registered with the
            // view lifecycle owner are removed at this point too, so they never touch the cleared
            // fields.
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // viewModel is null until initData runs. markViewStart on resume and saveViewDuration on
        // pause bracket each visible period.
        if (viewModel != null) {
            viewModel.saveViewDuration();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.markViewStart();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first: initViews reads viewModel.getComments(), viewModel.page and
        // showInput.
        initData();
        initViews();
        // 进来查看一下有没有未拉取的评论
        if (getUserVisibleHint()) {
            refreshIfEmpty();
        }
    }

    public void initData() {
        FragmentActivity currentActivity = getActivity();
        // Only a BaseActivity host supplies trace data; any other host leaves the empty default.
        if (currentActivity instanceof BaseActivity) {
            traceData = ((BaseActivity) currentActivity).getTraceData();
        }

        // The ViewModel is scoped to this fragment, so it outlives view recreation but not the
        // fragment itself.
        viewModel = new ViewModelProvider(this, new CommentListViewModel.ListViewModelFactory(
                AppHolder.getLegacyApplication(), traceData, this))
                .get(CommentListViewModel.class);

        // With no arguments, initArgs and restoreComments are skipped and the ViewModel keeps its
        // defaults.
        if (getArguments() != null) {
            showInput = getArguments().getBoolean(ARG_IS_SHOW_INPUT);
            newsId = getArguments().getString(ARG_NEWS_ID);
            NewsStatParams pageRecord = getArguments().getParcelable(ARG_STATS_PARAMETER);
            String initialCommentContent = getArguments().getString(ARG_COMMENT_CONTENT);
            int currentCommentPage = getArguments().getInt(ARG_COMMENT_PAGE_NUM);
            int cmtType = getArguments().getInt(ARG_COMMENT_TYPE);
            // The stats record is changed in place before it reaches the ViewModel: from becomes
            // 23, feedFrom becomes 5, and an empty channelId becomes "Other" (so "" turns into
            // "Other" while "news" stays as it is).
            if (pageRecord != null) {
                pageRecord.from = 23;
                if (TextUtils.isEmpty(pageRecord.channelId)) {
                    pageRecord.channelId = "Other";
                }
                pageRecord.feedFrom = 5;
            }

            viewModel.initArgs(newsId, pageRecord, cmtType);
            // Passes in the content and page number from the arguments; initViews checks
            // viewModel.page right afterwards to choose between the loading view and
            // showEmptyState.
            viewModel.restoreComments(initialCommentContent, currentCommentPage);
        }

        // Observing with the view lifecycle owner ties these callbacks to the bound views, which
        // exist only between onCreateView and onDestroyView.
        viewModel.getCommentEvents().observe(this.getViewLifecycleOwner(), action -> {
            onListStateChanged(action);
        });
        viewModel.getStatusEvents().observe(this.getViewLifecycleOwner(), action -> {
            onCommentOperationResult(action);
        });

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    public void onReloadRequested(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    /**
     * action.first gives the load kind: 2 finishes a load-more and 1 enables load-more again.
     * action.second holds bit flags: 1 means the data changed, and 2 is handled as "no further
     * pages". For example, first=2 with second=3 finishes the load-more, refreshes the list,
     * disables load-more and adds the no-more footer if any comments exist.
     */
    private void onListStateChanged(ViewFlags action) {
        int firstFlags = action.first;

        if (firstFlags == 2) {
            mRefreshLayout.finishLoadMore();
        } else if (firstFlags == 1) {
            mRefreshLayout.setEnableLoadMore(true);
        }
        boolean changeData = CommentFlags.hasFlag(action.second, 1);
        if (changeData || CommentFlags.hasFlag(action.second, 2)) {
            adapter.notifyDataSetChanged();
            if (CommentFlags.hasFlag(action.second, 2)) {
                mRefreshLayout.setEnableLoadMore(false);
                if (viewModel.getComments().size() > 0) {
                    // The no-more footer is added only when the end arrives through a load-more;
                    // an end reached in any other load adds no footer.
                    if (action.first == 2) {
                        adapter.setFooterView(LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.comment_no_more_comment, mRecyclerView, false));
                    }
                } else {
                    showEmptyState();
                }
            }
        }
    }

    // operate: 1 refresh, 2 publish, 3 delete; ret: 0 success, -1 failure
    private void onCommentOperationResult(ActionChange value) {
        switch (value.operate) {
            case 2:
                if (value.ret == 0) {
                    ToastUtils.showShortResource(R.string.comment_upload_success);
                    // The count is posted only when one is already known, so a null count stays
                    // null. postValue applies the new count asynchronously.
                    if (viewModel.getCountLiveData().getValue() != null) {
                        int originValue = viewModel.getCountLiveData().getValue();
                        viewModel.getCountLiveData().postValue(originValue + 1);
                    }
                } else if (value.ret == -1) {
                    // 12025 shows the word-limit toast, 12029 the sensitive-word toast, and any
                    // other code the generic upload failure toast.
                    if (value.errCode == 12025) {
                        ToastUtils.showShortResource(R.string.beyond_word_limit);
                    } else if (value.errCode == 12029) {
                        ToastUtils.showShortResource(R.string.comment_sensitive_word_error_reminder);
                    } else {
                        ToastUtils.showShortResource(R.string.comment_upload_fail);
                    }
                }
                // Runs after both success and failure so the status of the submitted item is
                // redrawn.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // Both indicators are stopped because the operation may have come from either kind
                // of load.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (value.ret == -1) {
                    // A failure with nothing on screen shows an EmptyView whose tap retries
                    // through refreshIfEmpty; a failure with comments already listed only shows a
                    // toast.
                    if (viewModel.getComments().size() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                        EmptyView emptyView = new EmptyView(getContext());
                        emptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
                            @Override
                            public void onEmptyViewClick() {
                                refreshIfEmpty();
                            }
                        });
                        adapter.setEmptyView(emptyView);
                    } else {
                        ToastUtils.showShortResource(R.string.pull_comment_failed);
                    }
                }
                break;
            case 3:
                if (value.ret == 0) {
                    // The count drops by one per deleted comment; a null count stays null.
                    if (viewModel.getCountLiveData().getValue() != null) {
                        int originValue = viewModel.getCountLiveData().getValue();
                        viewModel.getCountLiveData().postValue(originValue - 1);
                    }
                    ToastUtils.showShortResource(R.string.comment_delete_success);
                    // When the ViewModel's list is empty, the adapter keeps its header alongside
                    // the empty view and the subclass empty state is shown.
                    if (viewModel.getComments().size() == 0) {
                        adapter.setHeaderAndEmpty(true);
                        showEmptyState();
                    }
                    // A real position removes that adapter row (position 4 removes row 4).
                    // Position -1 means the deleted comment is not a row here, so the listener is
                    // told instead.
                    if (value.position != -1) {
                        adapter.remove(value.position);
                    } else if (removedListener != null) {
                        removedListener.onConfirm();
                    }
                } else if (value.ret == -1) {
                    ToastUtils.showShortResource(R.string.comment_delete_fail);
                }
                break;
        }
    }

    // 出错后，再次进入，重新拉取评论接口
    private void refreshIfEmpty() {
        // Only an empty list triggers a reset and reload, so a list that already has comments is
        // not fetched again.
        if (viewModel.getComments().size() == 0) {
            viewModel.resetAndRefresh();
        }
    }

    public void setOnCommentRemovedListener(CommentActionCallback listener) {
        removedListener = listener;
    }

    /**
     * Each call builds a new dialog and then attaches or shows it, so createCommentDialog must run
     * before showCommentDialog.
     */
    public void setupCommentInput() {
        createCommentDialog();
        showCommentDialog();
    }

    public void initViews() {
        ImageView back = rootView.findViewById(R.id.iv_back);
        // Layouts without iv_back simply get no back handling.
        if (back != null) {
            back.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    onBackClick();
                }
            });
        }
        setupCommentInput();

        // Pull-to-refresh is turned off; the only way to load more is the load-more footer at the
        // bottom.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshFooter(new TextFadeCrossRefreshFooter(getContext(), R.string.load_more_content));
        mRefreshLayout.setOnLoadMoreListener(new CommentPopRefreshListener(this));

        LinearLayoutManager manager = new WrapLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new CommentReplyAdapter(viewModel.getComments());
        mRecyclerView.setAdapter(adapter);
        // Page 0 shows a progress view as the empty view until the first load finishes; any other
        // page goes straight to the subclass empty state.
        if (viewModel.page == 0) {
            adapter.setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.progress_view_cmt, mRecyclerView, false));
        } else {
            showEmptyState();
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                CommentFeedBean commentFeedBean = (CommentFeedBean) adapter.getItem(position);
                // Runs before the null check because it handles a null item itself.
                dismissUserHeadTipFor(commentFeedBean, position);
                if (commentFeedBean == null) {
                    return;
                }
                if (view.getId() == R.id.fl_like) {
                    // Passes the current like status and the row position so the ViewModel can
                    // toggle that row.
                    viewModel.toggleCommentLike(commentFeedBean.baseCommentInfo.commentId, position, commentFeedBean.baseCommentInfo.likeStatus);
                } else if (view.getId() == R.id.iv_user_img || view.getId() == R.id.tv_user_name) {
                    if (commentFeedBean.baseCommentInfo.isAnonymous == 1) {
                        return;
                    }

                } else if (view.getId() == R.id.tv_comment_reply || view.getId() == R.id.tv_comment_reply_more
                        || view.getId() == R.id.cl_comment_reply) {

                    onReplyItemClick(adapter, view, position);

                } else if (view.getId() == R.id.tv_comment_delete) {
                    viewModel.deleteComment(commentFeedBean.baseCommentInfo.commentId, position);


                } else if (view.getId() == R.id.tv_comment_status) {
                    // Status 2 triggers a retry: the comment is resubmitted unless it failed with
                    // 12029. In that case the original text is put back into the input and the
                    // keyboard is opened so the user can edit it.
                    if (commentFeedBean.commentStatus == 2) {
                        if (commentFeedBean.errCode != 12029) {
                            viewModel.submitComment(commentFeedBean);
                        } else {
                            showOriginContentFor(commentFeedBean, true);
                        }
                    }
                } else if (view.getId() == R.id.report_img) {
                    new ReportDialogFragment.Builder().setCommentInfo(commentFeedBean.baseCommentInfo).show(getChildFragmentManager());
                } else if (view.getId() == R.id.tv_content) {
                    // Tapping the comment text opens its reply page and records a
                    // comment_content_click event with the news and comment ids.
                    startActivity(CommentReplyActivity.createIntent(
                            viewModel.statParams,
                            viewModel.newsId,
                            commentFeedBean.baseCommentInfo.commentId,
                            false,
                            commentFeedBean.baseCommentInfo,
                            viewModel.getSourceType()));
                    StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                            .setEvent("comment_content_click")
                            .addParams("news_id", viewModel.newsId)
                            .addParams("comment_id", commentFeedBean.baseCommentInfo.commentId).build());
                }
            }
        });

        if (showInput) {
            // Posted so the keyboard request runs after initViews returns, instead of during view
            // setup.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    commentDialog.showKeyboard();
                }
            });
        }
    }

    public void createCommentDialog() {
        commentDialog = new CommentDialog.Builder()
                .loginTitle(getString(R.string.account_login_dialog_comment_title))
                .source(traceData.getPageSource())
                .sourceBean(traceData)
                .sendCommentListener(new CommentDialog.SendCommentListener() {
                    @Override
                    public void sendComment(String commentContent, String editStr, String commentImgData, String anonymousFlag, CommentFeedBean replyTo) {
                        // The dialog is closed before submitting; it may already be null if the
                        // view was destroyed.
                        if (commentDialog != null) {
                            commentDialog.hideProgressDialog();
                            commentDialog.dismissAllowingStateLoss();
                        }
                        if (replyTo == null) {
                            // replyTo null means a new top-level comment, attributed to the author
                            // id from the stats params.
                            viewModel.addComment(null, commentContent, anonymousFlag, viewModel.statParams.authorId);
                        } else {
                            replyTo.baseCommentInfo.commentContent = commentContent;
                            // Only the exact string "1" marks the comment anonymous; null, empty
                            // or any other value gives 0.
                            replyTo.baseCommentInfo.isAnonymous = ((TextUtils.isEmpty(anonymousFlag) || !"1".equals(anonymousFlag)) ? 0 : 1);
                            // Resubmits the edited existing item rather than creating a new one.
                            viewModel.submitComment(replyTo);
                        }
                    }
                })
                .build();

    }

    public void showCommentDialog() {
        // The dialog is embedded in the ll_reply_bottom container rather than shown as a window.
        // Because commit runs asynchronously, isAdded stays false until the transaction executes.
        if (!commentDialog.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A dialog kept by the child fragment manager from an earlier view is replaced.
            Fragment retained = getChildFragmentManager().findFragmentById(R.id.ll_reply_bottom);
            if (retained instanceof CommentDialog && retained != commentDialog) {
                transaction.remove(retained);
            }
            transaction.add(R.id.ll_reply_bottom, commentDialog)
                    .commit();
        } else {
            getChildFragmentManager()
                    .beginTransaction()
                    .show(commentDialog)
                    .commit();
        }
    }

    public CommentListViewModel getViewModel() {
        return viewModel;
    }

    private void dismissUserHeadTipFor(CommentFeedBean commentFeedBean, int position) {
        // Clears the tip only once; later clicks on the same item skip the adapter refresh.
        if (commentFeedBean != null && commentFeedBean.isShowUserHeadClickTip) {
            commentFeedBean.isShowUserHeadClickTip = false;
            adapter.notifyDataSetChanged();
        }
    }

    private void showOriginContentFor(CommentFeedBean commentFeedBean, boolean isShowInputWhenSensitiveFailed) {
        // The null check guards only the content restore; the keyboard flag is applied either way.
        if (commentFeedBean != null) {
            commentDialog.showOriginContent(commentFeedBean);
        }
        if (isShowInputWhenSensitiveFailed) {
            commentDialog.showKeyboard();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        FragmentActivity activity = getActivity();
        // While the host is a live BaseActivity, launches go through its overrides; otherwise the
        // Fragment's own implementation is used.
        if (ValidationUtil.isActivityAlive(activity)
                && activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivity(intent);
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        FragmentActivity activity = getActivity();
        if (ValidationUtil.isActivityAlive(activity)
                && activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }
}
