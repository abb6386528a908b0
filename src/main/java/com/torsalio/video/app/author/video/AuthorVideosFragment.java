/*
 * Shows one author's videos in a two-column staggered grid, loaded page by page through
 * AuthorVideosViewModel. onViewCreated creates the view model, then sets up the views, then
 * requests the first page, and requestPage needs both of those steps done first. Each ResultDetail
 * state from the view model drives the loading animation, the tip view, the inline load-failed
 * row, the load-more switch and the data applied to the adapter. Tapping an item posts the whole
 * list and the tapped position as a sticky event and opens AuthorVideoDecorationActivity.
 */
package com.torsalio.video.app.author.video;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.app.author.play.AuthorVideoDecorationActivity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.ui.ExceptionTipView;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import app.follow.author.model.ArticleListResponse;
import video.event.AuthorNewsListEvent;
import video.event.RefreshRetryEvent;
import app.report.event.FeedEvents;
import app.author.adapter.AuthorVideoAdapter;
import app.video.base.BaseVideoListFragment;
import app.author.model.AuthorVideoRequestParam;
import app.author.model.SpacingItemDecoration;
import app.feed.callback.ResultDetail;
import app.util2.DensityUtils;

import java.util.List;

public class AuthorVideosFragment extends BaseVideoListFragment {

    /**
     * Spacing in dp, turned into pixels with DensityUtils when the item decoration is built.
     */
    public static final int ITEM_SPACING = 8;
    private AuthorVideoAdapter adapter;
    private BaseAuthorInfo authorInfo;

    /**
     * authorInfo must not be null, since requestPage reads authorInfo.authorId without a check.
     */
    public AuthorVideosFragment(BaseAuthorInfo authorInfoIn) {
        authorInfo = authorInfoIn;
    }

    /**
     * Set in initViewModel; requestPage calls it, so it must be set before the first request.
     */
    private AuthorVideosViewModel videosViewModel;

    @BindView(R.id.rv_videos)
    public RecyclerView rv_videos;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;
    @BindView(R.id.exception_tip_view)
    public ExceptionTipView exception_tip_view;
    @BindView(R.id.cl_load_failed)
    public ConstraintLayout cl_load_failed;

    private void initViews() {
        // A retry from the full-screen tip view reloads from the first page through onRetry.
        exception_tip_view.setRefreshListener(this::onRetry);
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rv_videos.setLayoutManager(staggeredGridLayoutManager);

        SpacingItemDecoration decoration = new SpacingItemDecoration(
                DensityUtils.dpToPx(getContext(), ITEM_SPACING));
        rv_videos.addItemDecoration(decoration);

        adapter = new AuthorVideoAdapter();
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                // The event carries the whole adapter list and the tapped index, so the player can
                // start at position i and page through the same items.
                List<NewsFeedBean> newsFeedBeans = AuthorVideosFragment.this.adapter.getData();
                AuthorNewsListEvent event1 = new AuthorNewsListEvent();
                event1.setAuthorInfo(AuthorVideosFragment.this.authorInfo);
                event1.setCount(i);
                event1.setNewsList(newsFeedBeans);
                // Posted sticky before the activity starts so AuthorVideoDecorationActivity can
                // still receive it; that activity removes it once used.
                EventBus.getDefault().postSticky(event1);
                Intent intent = new Intent(getActivity(), AuthorVideoDecorationActivity.class);
                AuthorVideosFragment.this.startActivity(intent);
            }
        });
        rv_videos.setAdapter(adapter);

        // Pull-to-refresh stays off; load-more starts off and is switched on only by a non-empty
        // page in the observer or by hideLoadFailed.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(false);
        cl_load_failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns load-more back on before autoLoadMore, because showLoadFailed had switched
                // it off.
                refresh_layout.setEnableLoadMore(true);
                refresh_layout.autoLoadMore();
                // Hiding the failed row is posted to a later pass of the main loop, after
                // autoLoadMore has started.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadFailed();
                    }
                });
            }
        });
    }

    /**
     * Counterpart of showLoadFailed: hides the row and switches load-more back on.
     */
    private void hideLoadFailed() {
        cl_load_failed.setVisibility(View.GONE);
        refresh_layout.setEnableLoadMore(true);
    }

    private void onRetry() {

        // A retry always reloads from the first page, which also makes the observer use the
        // full-screen states.
        requestPage(true);

        EventBus.getDefault().post(new RefreshRetryEvent());
        FeedEvents.reportErrorRefresh(sourceBean);

    }

    @Override
    public void requestPage(boolean refresh) {
        // The base call comes first; pageIndex, read next, is a base field.
        super.requestPage(refresh);
        AuthorVideoRequestParam params = new AuthorVideoRequestParam();
        params.setPage(pageIndex);
        params.setPageSize(getPageSize());
        params.setSourceBean(sourceBean);
        params.setAuthorId(authorInfo.authorId);
        List<NewsFeedBean> newsFeedBeans = adapter.getData();
        // Appending a page sends the last loaded item's news id and publish time as a cursor; with
        // 15 items loaded, item 14 supplies both. A refresh or an empty list sends only page,
        // size, source and author.
        if (!refresh && newsFeedBeans.size() != 0) {
            NewsFeedBean lastItemBean = newsFeedBeans.get(newsFeedBeans.size() - 1);
            params.setReqNewsId(lastItemBean.news().newsId);
            params.setPublishTime(lastItemBean.news().newsPublishDate);
        }
        videosViewModel.loadVideos(params);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initViews();
        requestPage(true);
    }

    public void initViewModel() {
        // Stored in the fragment's own ViewModelStore, so one instance outlives view re-creation;
        // the factory runs only when none is stored.
        videosViewModel =
                new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        // The factory ignores modelClass and always builds an
                        // AuthorVideosViewModel, which is the only class requested from it.
                        return (T) new AuthorVideosViewModel(sourceBean,
                                authorInfo);
                    }
                }).get(AuthorVideosViewModel.class);
        // Observed with the view lifecycle owner, so the observer goes away with the view and a
        // new one is added when the view is created again.
        videosViewModel.getVideosLiveData().observe(this.getViewLifecycleOwner(),
                new Observer<ResultDetail<ArticleListResponse>>() {
                    @Override
                    public void onChanged(ResultDetail<ArticleListResponse> result) {
                        // iv_loading's background must be an AnimationDrawable, or this cast
                        // throws on the first result.
                        AnimationDrawable animationDrawable =
                                (AnimationDrawable) iv_loading.getBackground();
                        switch (result.getType()) {

                            // loading
                            case 0:
                                // refresh is the flag of the latest request, so only a first-page
                                // load shows the spinner; a page append hides it.
                                if (refresh) {
                                    animationDrawable.start();
                                    iv_loading.setVisibility(View.VISIBLE);
                                } else {
                                    iv_loading.setVisibility(View.GONE);
                                    animationDrawable.stop();
                                }
                                break;
                            // loaded
                            case 1:
                                hideLoadFailed();
                                finishLoadingSuccess();
                                iv_loading.setVisibility(View.GONE);
                                animationDrawable.stop();

                                ArticleListResponse data = result.getData();
                                List<NewsFeedBean> newsFeedBeans =
                                        videosViewModel.toNewsFeedList(data);
                                // An empty page switches load-more off, and on a refresh shows the
                                // no-data tip; an empty appended page just stops further paging.
                                if (newsFeedBeans.size() == 0) {//没有数据
                                    refreshLayout.setEnableLoadMore(false);
                                    if (refresh) {
                                        exception_tip_view.showNoData(getResources().getString(R.string.tip_loading_no_video));
                                    }
                                } else {
                                    // Any non-empty page switches load-more back on, even a short
                                    // one such as 7 items against a page size of 15.
                                    refreshLayout.setEnableLoadMore(true);
                                    exception_tip_view.setVisibility(View.GONE);
                                }
                                // The list is handed to applyData even when it is empty.
                                applyData(adapter, newsFeedBeans);
                                break;
                            // unsuccessful response
                            case 2:
                                // State 2 comes from a refused response in VideosSubscriber. A
                                // refresh shows the full-screen error text, while an append shows
                                // the inline failed row instead.
                                finishLoadingWithError();
                                iv_loading.setVisibility(View.GONE);
                                animationDrawable.stop();
                                if (refresh) {
                                    exception_tip_view.showNetworkError(getResources().getString(R.string.tip_loading_error));
                                } else {
                                    showLoadFailed();
                                }
                                break;
                            // request failed
                            case 3:
                                // State 3 comes from a thrown error; the same split applies, but a
                                // refresh shows the network view.
                                finishLoadingWithError();
                                iv_loading.setVisibility(View.GONE);
                                animationDrawable.stop();
                                if (refresh) {
                                    exception_tip_view.showNetworkView();
                                } else {
                                    showLoadFailed();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Load-more stays off while the row is shown, so tapping the row is the way to try that page
     * again.
     */
    private void showLoadFailed() {
        cl_load_failed.setVisibility(View.VISIBLE);
        refresh_layout.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.author_video_list_fragment;
    }

    @Override
    public int getPageSize() {
        // Each request asks for 15 items through params.setPageSize.
        return 15;
    }

    @Override
    public String getCurrentRouteSource() {

        return "J2";
    }

    @Override
    public String getCurrentPageSource() {
        return "pgc_detail_pg_video";
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return refresh_layout;
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshHeader createHeader() {
        // No header is supplied; pull-to-refresh is switched off in initViews anyway.
        return null;
    }

}
