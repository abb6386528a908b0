/*
 * Shows a pull-to-refresh list of the user's comments in a tab, and a row click opens the reply
 * screen for that comment. onCreateView binds the views and builds the CommentViewModel with its
 * observers, then wires the refresh layout, adapter and listeners, and finally starts a refresh.
 * Refresh and load-more pass a login Observable to the view model, which reports results as
 * ViewFlags. The observer turns these into adapter redraws, empty or error views and the end of
 * the refresh animation. Impressions are marked when scrolling stops and flushed on refresh, on
 * tab unselect and on stop.
 */
package com.torsalio.video.modules.account.personal.center.catetory.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.EagleTabLayout;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshFooter;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshHeader;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.reply.CommentReplyActivity;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lazy.SourceFragment;
import app.core.base.common.ui.empty.EmptyView2;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.account.comment.ui.CommentAdapter;
import app.account.comment.ui.CommentViewModel;
import app.comment.module.CommentModule;
import app.model.news.ViewFlags;
import app.news.params.NewsExtra;
import app.core.context.AppHolder;
import app.util2.AppUtil;
import app.util2.CommentFlags;
import app.util2.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Implements TabListener so that the hosting tab layout drives visibleFlag and impression
 * reporting. It also overrides the SourceFragment page and route source hooks, and the page source
 * is used as the tag of each login request.
 */
public class MyCommentFragment extends SourceFragment implements EagleTabLayout.TabListener {

    private static final String TAG = "MyCommentFragment";

    /**
     * ButterKnife.bind in onCreateView fills these three fields through
     * MyCommentFragment_ViewBinding. The binder writes the fields directly, so they cannot be
     * private, and they stay null until that bind runs.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in initPresenter during onCreateView. Callbacks that can run outside that window
     * check it for null first.
     */
    private CommentViewModel presenter;

    /**
     * Built from presenter.getCommentList(). Each update path below calls notifyDataSetChanged
     * after the view model has changed the comment data.
     */
    private CommentAdapter adapter;

    /**
     * False until onTabSelected, and true again only between onTabSelected and onTabUnselected.
     * onStop reports impressions only while it is set, because onTabUnselected already reports
     * them when the tab is left.
     */
    private boolean visibleFlag;


    private void setVisibleState(boolean visibleState) {
        this.visibleFlag = visibleState;
    }
    /**
     * 展示重试布局
     */
    private void showRetryEmptyView() {
        mEmptyView.showRetry();
        // Replaces any earlier click listener on the empty view. A click hides the view and reruns
        // the refresh, and the new result arrives again through observeData.
        mEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                mEmptyView.hide();
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * 展示错误布局
     */
    private void showErrorEmptyView() {
        // Gives the same retry click as showRetryEmptyView but uses the error style.
        // handleNetworkState shows it when a failed refresh leaves no comments to display.
        mEmptyView.showError();
        mEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                mEmptyView.hide();
                mSmartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 展示未登录情况下的空布局
     */
    private void showLoginEmptyView() {
        // The click here starts the login flow instead of a refresh. When a logged-in account then
        // arrives, the login observer in observeData hides this view and refreshes the list.
        mEmptyView.show();
        mEmptyView.setIcon(R.drawable.network_unavailable);
        mEmptyView.showButton();
        mEmptyView.setTitle(getString(R.string.account_login_own_title));
        mEmptyView.setSubtitle(getString(R.string.account_favorite_no_login_reminder));
        mEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                requestLogin();
            }
        });
    }

    /**
     * 自动刷新
     */
    private void autoRefreshList() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void reportPageShow() {
        // Sends the page-show event each time the tab is selected. It is skipped if selection
        // happens before the view model exists.
        if (presenter != null) {
            presenter.trackEvent("personal_center_comment_show");
        }

    }

    /**
     * 构建登录请求
     */
    private Observable<DataResult<Account2>> buildLoginRequest() {

        // The login options carry the inherited sourceBean as callback and this page's source as
        // tag. The resulting Observable is either subscribed by requestLogin or handed to the view
        // model by refresh and load-more.
        return AccountFactory.getAccountManager().loginWithCallback(getActivity(),
                new LoginConfig.Builder().setDialogType("login_dialog_type")
                        .setCallback(sourceBean)
                        .setTag(getCurrentPageSource())
                        .build());
    }

    private void requestLogin() {
        // Both consumers are empty because the outcome is picked up by the login LiveData
        // observer. The error consumer keeps RxJava from sending a failure to its global handler
        // as OnErrorNotImplementedException.
        disposables.add(buildLoginRequest().subscribe(new Consumer<DataResult<Account2>>() {
            @Override
            public void accept(DataResult<Account2> result) throws Exception {
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));

    }

    /**
     * 回复评论
     */
    private void replyComment(int position) {

        // The checks run in order, so a comment whose news and parent are both deleted shows only
        // the news-deleted toast.
        CommentFeedBean entity = presenter.getComment(position);

        if (presenter.isNewsDeleted(entity)) {
            Toast.makeText(getContext(), getString(R.string.news_deleted_default_reminder), Toast.LENGTH_SHORT).show();
            return;
        }

        if (presenter.isParentDeleted(entity)) {
            Toast.makeText(getContext(), getString(R.string.comment_deleted_default_reminder), Toast.LENGTH_SHORT).show();
            return;
        }

        // The reply screen opens only for a non-null comment whose news info is valid. Its stats
        // parameters and news id come from a NewsFeedBean built from that news info.
        if (entity != null && entity.baseCommentInfo.commentNewsInfo.valid()) {

            NewsFeedBean newsFeedBean = new NewsFeedBean(entity.baseCommentInfo.commentNewsInfo);
            startActivity(CommentReplyActivity.createIntent(
                    newsFeedBean.buildStatsParameter(),
                    newsFeedBean.news().newsId,
                    entity.baseCommentInfo.commentId, true, null));
        }

    }

    /**
     * 从评论跳转到新闻详情
     */
    private void openNewsDeeplink(NewsFeedBean newsFeedBean) {
        Intent intent = newsFeedBean.buildDeeplinkIntent();
        // With no intent, or an intent that no installed activity resolves, the method ends
        // without any feedback. Starting an intent that cannot be resolved would make
        // startActivity throw ActivityNotFoundException.
        if (intent == null) {
            return;
        }

        // 没有能处理该 intent 的页面时不跳转
        if (!AppUtil.canResolveIntent(AppHolder.getAppContext(), intent)) {

            return;
        }

        // These two extras are set on every intent opened here, while newsExtra is added only when
        // the bean can build one.
        intent.putExtra("nbh", false);
        intent.putExtra("commentFlag", false);

        NewsExtra newsExtra = newsFeedBean.buildNewsExtra();
        if (newsExtra != null) {
            intent.putExtra("newsExtra", newsExtra);
        }
        startActivity(intent);
    }


    private void openNewsAtPosition(int position) {
        CommentFeedBean entity = presenter.getComment(position);
        // A non-null comment with invalid news shows only the news-deleted toast, and a null
        // comment does nothing at all.
        if (entity != null && !entity.baseCommentInfo.commentNewsInfo.valid()) {
            Toast.makeText(getContext(), getString(R.string.news_deleted_default_reminder), Toast.LENGTH_SHORT).show();
            return;
        }

        if (entity != null && entity.baseCommentInfo.commentNewsInfo.valid()) {

            // The view model may fail to convert the comment, and in that case nothing opens.
            NewsFeedBean newsFeedBean = presenter.toNewsFeedBean(entity);
            if (newsFeedBean == null) {
                return;
            }
            openNewsDeeplink(newsFeedBean);
        }
    }

    /**
     * 刷新失败时的处理
     */
    private void handleNetworkState() {
        // A personal page that is not the logged-in user's own is handled as logged out, so a
        // failure shows the login prompt. Otherwise an empty list gets the error view with retry,
        // and a list that already has comments stays visible with only a no-network toast.
        if (presenter.isPersonalPage() && !presenter.isOwnPage()) {
            showLoginEmptyView();
            return;
        }
        if (!presenter.hasComments()) {
            showErrorEmptyView();
        } else {
            Toast.makeText(getContext(), getString(R.string.no_netWork), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 为空时的处理
     */
    private void handleEmptyState() {
        // Load-more is switched off in every case, and the retry view appears only when the list
        // holds no comments.
        if (!presenter.hasComments()) {
            showRetryEmptyView();
        }
        mSmartRefreshLayout.setEnableLoadMore(false);
    }


    private void setupAdapter() {
        // Needs the view model, which is why onCreateView runs initPresenter before initViews.
        adapter = new CommentAdapter(R.layout.account_my_comment_item, presenter.getCommentList());
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        // Built with the application, the account repository and the comment repository. init
        // reads the fragment arguments and the inherited sourceBean before observeData subscribes
        // to the results.
        presenter = new CommentViewModel(
                getActivity().getApplication(),
                AccountFactory.createRepository(),
                CommentModule.provideCommentRepository());
        presenter.init(getArguments(), sourceBean);
        observeData();
    }

    private void setupListeners() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The "reply" click is tracked even when replyComment returned early because the
                // news or the parent comment was deleted.
                if (presenter != null) {
                    replyComment(position);
                    presenter.trackCommentClick("reply");
                }
            }
        });


        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setListener(new CommentAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, int parentPosition, int position) {
            }
        });

        // 点击空布局, 触发刷新操作
        mEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reporting is skipped while the fragment is detached or being removed. Otherwise
                // visible rows are marked each time scrolling comes to rest.
                if (isDetached() || isRemoving()) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });

    }

    private void observeData() {
        presenter.observeResult().observe(getViewLifecycleOwner(), new Observer<ViewFlags>() {
            @Override
            public void onChanged(ViewFlags viewFlags) {

                // Skips results that arrive before setupAdapter has run, or that carry a null
                // value.
                if (mRecyclerView == null || adapter == null || viewFlags == null) {
                    return;
                }

                // Value 1 may enable load-more and then falls through into case 2, so both share
                // the handling below. Any other value is ignored and leaves the refresh and
                // load-more indicators unfinished.
                switch (viewFlags.first) {
                    case 1:

                        if (CommentFlags.hasFlag(viewFlags.second, 1)) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // 继续执行下方的处理
                    case 2:

                        // The hasFlag checks are tried in order and only the first match runs:
                        // flag 1 redraws, Integer.MIN_VALUE goes to handleNetworkState, and flag 2
                        // redraws and then calls handleEmptyState. For example, first 1 with flag
                        // 1 enables load-more and redraws, while first 2 with Integer.MIN_VALUE
                        // skips the load-more step and handles the failure.
                        if (CommentFlags.hasFlag(viewFlags.second, 1)) {
                            adapter.notifyDataSetChanged();
                        } else if (CommentFlags.hasFlag(viewFlags.second, Integer.MIN_VALUE)) {
                            // 刷新错误
                            handleNetworkState();
                        } else if (CommentFlags.hasFlag(viewFlags.second, 2)) {

                            adapter.notifyDataSetChanged();

                            handleEmptyState();
                        }

                        // Both indicators are finished whichever action produced the result. The
                        // visible-row report is posted so that it runs after the layout caused by
                        // notifyDataSetChanged.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();

                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                reportVisibleItems();
                            }
                        });
                        break;
                }
            }
        });

        // Only personal pages follow login changes.
        if (presenter.isPersonalPage()) {
            AccountFactory
                    .getAccountManager()
                    .getLoginLiveData()
                    .observe(getViewLifecycleOwner(), new Observer<Account2>() {
                        @Override
                        public void onChanged(Account2 account2) {
                            if (!ValidationUtil.isActivityAlive(getActivity())) {
                                return;
                            }

                            if (presenter == null) {
                                return;
                            }

                            // A null account marks the page as not own, shows the login prompt and
                            // empties the list. A non-null account triggers a refresh only on the
                            // change from not own to own, so repeated logged-in emissions do not
                            // reload the list.
                            if (account2 == null) {
                                presenter.setOwnPage(false);
                                showLoginEmptyView();
                                presenter.clearComments();
                                adapter.notifyDataSetChanged();
                            } else if (!presenter.isOwnPage()) {
                                presenter.setOwnPage(true);
                                if (null != mSmartRefreshLayout) {
                                    mEmptyView.hide();
                                    mSmartRefreshLayout.autoRefresh();
                                }
                            }

                        }
                    });
        }
    }

    private void setupRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new SmartRefreshHeader(getContext()));

        mSmartRefreshLayout.setRefreshFooter(new SmartRefreshFooter(getContext()));

        mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                if (presenter == null) {
                    return;
                }
                // Pending impressions are flushed before the new refresh starts.
                presenter.reportImpressions();
                // Each refresh and load-more builds a new login Observable.
                presenter.refresh(buildLoginRequest());
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                if (presenter == null) {
                    return;
                }
                presenter.loadMore(buildLoginRequest());

            }
        });
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.comments));
            // The cast expects the host to be an AppCompatActivity and would throw
            // ClassCastException for any other activity type.
            AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
            if (ValidationUtil.isActivityAlive(compatActivity)) {
                compatActivity.setSupportActionBar(toolbar);
            }
        }
    }

    private void initViews() {
        // Order matters here, because setupListeners attaches to the adapter that setupAdapter
        // creates.
        setupRefreshLayout();

        setupAdapter();

        setupListeners();
    }

    private void reportVisibleItems() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager gets no impression report.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        // Sends the first partly visible position and the last fully visible position. With no
        // rows, both are RecyclerView.NO_POSITION, which is -1.
        presenter.markImpressions(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastCompletelyVisibleItemPosition());
    }


    @Override
    public void onTabSelected() {
        setVisibleState(true);
        reportPageShow();
    }

    @Override
    public void onTabUnselected() {
        setVisibleState(false);
        // Flushes impressions when the tab is left, and clears the flag so that onStop does not
        // report them a second time.
        presenter.reportImpressions();
    }

    @Override
    public void onTabReselected() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are bound before initPresenter so that the adapter and observers find them.
        // autoRefreshList runs last, so the refresh listener and adapter exist when the refresh
        // fires.
        View view = inflater.inflate(R.layout.account_my_comment_layout, container, false);

        ButterKnife.bind(this, view);

        initPresenter();

        setupToolbar(view);

        initViews();

        autoRefreshList();

        return view;
    }

    @Override
    public void onStop() {
        if (presenter != null && visibleFlag) {
            presenter.reportImpressions();
        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the login flow each time the page is reported visible through the visibility
        // hint.
        if (isVisibleToUser) {
            requestLogin();
        }
    }

    @Override
    public String getCurrentPageSource() {
        // Also used as the tag of each login request made by buildLoginRequest.
        return "account_my_comment_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "K5";
    }

}
