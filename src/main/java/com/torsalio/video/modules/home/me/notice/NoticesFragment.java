/*
 * Shows notices in a pull-to-refresh RecyclerView backed by NoticeViewModel. onViewCreated first
 * creates the view model, then builds the listeners and adapter from it, then picks the refresh
 * mode that starts the first load. The view model reports each load through LiveData of ViewFlags,
 * and handleLoadState turns those flags into refresh-layout state, list redraws and empty views.
 * Tapping a row reports it read, then opens either a per-type NoticesActivity or a news detail or
 * deep link.
 */
package com.torsalio.video.modules.home.me.notice;

import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshFooter;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshHeader;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.global.model.JumpWithUri;
import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseNewsInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lazy.SourceFragment;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.model.news.ViewFlags;
import notice.feed.NoticeFeedAdapter;
import notice.feed.NoticeViewModel;
import app.news.params.NewsStatParams;
import app.core.context.AppHolder;
import app.util2.CommentFlags;
import app.util2.ToastUtils;
import app.route.DeepLinkIntents;
import app.rx.AppSchedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NoticesFragment extends SourceFragment {
    public static final String TAG = "NoticesFragment";
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    private View rootView;
    private NoticeViewModel viewModel;
    private LinearLayoutManager layoutManager;
    private NoticeFeedAdapter adapter;
    private Unbinder unbinder;

    /**
     * Whatever super.intercept() decides, this closes the hosting activity and reports the event
     * as handled.
     */
    @Override
    public boolean intercept() {
        super.intercept();
        finishHost();
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.notices_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear mRefreshLayout and mRecyclerView. After
        // that, they stay null until the next onCreateView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, so it is checked before unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order is needed: initListeners builds the adapter from viewModel.getNotices(), and
        // setupRefreshMode needs the refresh layout and view model ready before it triggers
        // loading.
        initViewModel();
        initListeners();
        setupRefreshMode();
    }

    /**
     * Clears the row's unread counter and redraws only that row. position must be the feed's
     * adapter position, or a different row is redrawn.
     */
    private void markAsRead(NoticeFeedBean feed, int position) {
        if (feed != null) {
            feed.unNoticeNumber = 0;
            adapter.notifyItemChanged(position);
        }
    }

    private void openNotice(NoticeFeedBean feed, int position) {
        // The type screen is started before the badge is cleared, and both use the same adapter
        // position.
        openNoticeType(feed);
        markAsRead(feed, position);
    }

    private void openNoticeType(NoticeFeedBean feed) {
        // The new NoticesActivity carries notice_type_key, so its fragment runs in per-type mode
        // with pull-to-refresh and load-more.
        startActivity(NoticesActivity.getNoticeTypeIntent(viewModel.getTopNoticeType(feed)));
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new SmartRefreshFooter(getContext()));
        // Neither listener stops its animation here. handleLoadState does that once the view model
        // posts flags.first 1 or 2.
        mRefreshLayout.setOnRefreshListener(layout -> viewModel.refresh());
        mRefreshLayout.setOnLoadMoreListener(layout -> viewModel.loadMore());
    }

    private void initListeners() {
        ((ImageView) rootView.findViewById(R.id.iv_back)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finishHost();
            }
        });
        initRefresh();

        // layoutManager is kept as a field because the scroll listener reads the visible range
        // from it.
        layoutManager = new WrapLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter takes whatever viewModel.getNotices() returns, and handleLoadState redraws
        // it with notifyDataSetChanged when flag 1 arrives.
        adapter = new NoticeFeedAdapter(viewModel.getNotices());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int cursor) {
                NoticeFeedBean feedBean = (NoticeFeedBean) baseQuickAdapter.getItem(cursor);
                // getItem can yield null for the clicked position, and then the click does
                // nothing.
                if (feedBean != null) {
                    // The read report, status 2 and the row redraw all happen before any
                    // navigation, so the row is already updated when the user returns.
                    viewModel.reportNoticeRead(feedBean);
                    feedBean.status = 2;
                    adapter.notifyItemChanged(cursor);
                    // Top notices open their own per-type list. Every other notice is sent by
                    // noticeType: 1 opens a news detail, while 2 and any other value resolve
                    // linkUrl.
                    if (feedBean.isTopNotice()) {
                        openNotice(feedBean, cursor);
                    } else {
                        switch (feedBean.noticeType) {
                            case 1:
                                // Type 1 reads baseNewsInfo without a null check, and when valid()
                                // fails the user sees the deleted-news toast.
                                if (feedBean.baseNewsInfo.valid()) {
                                    BaseNewsInfo baseNewsInfo = feedBean.baseNewsInfo;
                                    // The notice's linkUrl replaces the news deepLink, so the
                                    // detail opened carries the notice's link.
                                    baseNewsInfo.deepLink = feedBean.linkUrl;
                                    NewsFeedBean newsBean = new NewsFeedBean(baseNewsInfo);
                                    newsBean.mFeedFrom = 5;
                                    // Page info is set before buildStatsParameter, so the stats
                                    // carry this page's sourceBean and the notice's mPage and
                                    // mDirection.
                                    newsBean.updatePageInfo(sourceBean,
                                            10,
                                            feedBean.mPage,
                                            feedBean.mDirection);
                                    NewsStatParams params = newsBean.buildStatsParameter();
                                    Intent intent = JumpWithUri.buildIntentDetail(newsBean.news(), params);
                                    // buildIntentDetail can return null, and then nothing is
                                    // opened.
                                    if (intent != null) {
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtils.showShortResource(R.string.news_deleted_default_reminder);
                                }
                                break;
                            case 2:
                                // Type 2 checks the news validity but navigates by linkUrl, like
                                // the default case. The default case skips the validity check.
                                if (feedBean.baseNewsInfo.valid()) {
                                    Intent intent = DeepLinkIntents.resolveViewIntent(feedBean.linkUrl);
                                    if (intent != null) {
                                        // The nbh extra is set to false on every deep-link intent
                                        // opened from this list.
                                        intent.putExtra("nbh", false);
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtils.showShortResource(R.string.news_deleted_default_reminder);
                                }
                                break;
                            default:
                                Intent intent = DeepLinkIntents.resolveViewIntent(feedBean.linkUrl);
                                if (intent != null) {
                                    intent.putExtra("nbh", false);
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeFeedBean feedBean = (NoticeFeedBean) adapter.getItem(position);
                if (feedBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_user_img:
                    case R.id.tv_user_name:
                        if (feedBean.sendUserAnonymous == 0) {
                            if (!TextUtils.isEmpty(feedBean.sendUserId)) {
                                if (!TextUtils.equals(feedBean.sendUserId, "0")) {
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Scroll events can still arrive while the fragment is leaving, so they are
                // ignored then.
                if (isDetached() || isRemoving()) {
                    return;
                }
                // Impressions are counted only when scrolling stops, from the first visible row to
                // the last fully visible one. For example, if rows 3 to 7 are fully shown and row
                // 8 is cut off, the range is 3 to 7.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.markVisibleImpressions(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastCompletelyVisibleItemPosition());
                }
            }
        });

        // Starts a login through the account manager with the login dialog type, tagged with this
        // page's source. Results are observed on AppSchedulers.observeScheduler(), and the
        // subscription is kept in disposables.
        disposables.add(AccountFactory.getAccountManager()
                .loginWithCallback(getActivity(), new LoginConfig.Builder()
                        .setDialogType("login_dialog_type")
                        .setCallback(sourceBean)
                        .setTag(sourceBean.getPageSource())
                        .build())
                .observeOn(AppSchedulers.observeScheduler())
                .subscribe(
                        new io.reactivex.functions.Consumer<DataResult<Account2>>() {
                            @Override
                            public void accept(DataResult<Account2> result) throws Exception {
                            }
                        },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {

                            }
                        }));
    }

    private void initViewModel() {
        // Because the provider is scoped to this fragment, the same NoticeViewModel is returned
        // for this fragment instance. The factory supplies the application, sourceBean and the
        // fragment.
        viewModel = new ViewModelProvider(this,
                new NoticeViewModel.NoticeViewModelFactory(AppHolder.getLegacyApplication(),
                        sourceBean,
                        this)).get(NoticeViewModel.class);

        // The arguments go in before anything observes the view model or reads getNotices().
        viewModel.initWithArguments(getArguments());
        viewModel.getLiveData().observe(
                getActivity(),
                flags -> {
                    handleLoadState(flags);
                });
    }

    private void onPullDown(RefreshLayout event) {
        viewModel.refresh();
    }

    private void onPullUp(RefreshLayout event) {
        viewModel.loadMore();
    }

    private void handleLoadState(ViewFlags flags) {
        // flags.first says which animation to stop. A finished refresh (1) also turns load-more
        // back on, since a new first page may have more after it. A finished load-more (2) only
        // stops its footer.
        switch (flags.first) {
            case 1:
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setEnableLoadMore(true);
                break;
            case 2:
                mRefreshLayout.finishLoadMore();
                break;
            default:
                break;

        }
        // The flags in flags.second are checked in order and only the first match acts, so a
        // redraw flag (1) hides a no-more (2) or failure flag in the same update.
        if (CommentFlags.hasFlag(flags.second, 1)) {
            adapter.notifyDataSetChanged();
        } else if (CommentFlags.hasFlag(flags.second, 2)) {
            // With no more pages, load-more is turned off. The no-data view appears only if
            // nothing has loaded, so rows already shown stay.
            mRefreshLayout.setEnableLoadMore(false);
            if (viewModel.getNotices().size() == 0) {
                adapter.setEmptyView(R.layout.notice_no_data, mRecyclerView);
            }
        } else if (CommentFlags.hasFlag(flags.second, Integer.MIN_VALUE)) {
            // On failure, the failed-load view replaces the list only when it is empty. Otherwise
            // the rows already loaded stay on screen.
            if (viewModel.getNotices().size() == 0) {
                adapter.setEmptyView(R.layout.notice_get_failed, mRecyclerView);
            }
        }
    }

    private void finishHost() {
        // Back, intercept and nothing else close the whole host activity rather than popping this
        // fragment.
        getActivity().finish();
    }

    private void setupRefreshMode() {
        // notice_type_key is present only when the screen was opened through getNoticeTypeIntent.
        // Its absence selects the overview setup; its presence selects the per-type setup, which
        // also calls autoRefresh(). getArguments() is non-null because NoticesActivity always sets a bundle.
        Object noticeType = getArguments().get("notice_type_key");
        if (noticeType == null) {
            // Per the comment above, the overview turns off both gestures and loads once.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
            // No pull to refresh here, so the overview loads the unread counts and notices once.
            viewModel.refresh();
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
            // autoRefresh() shows the header animation and fires the refresh listener from
            // initRefresh. The first page therefore comes through viewModel.refresh(), and
            // handleLoadState case 1 ends the animation.
            mRefreshLayout.autoRefresh();
        }
    }
}
