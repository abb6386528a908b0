/*
 * Shows the signed-in user's followed authors in a pull-to-refresh list, with a find-more row at
 * the top and a follow button on each author row. Pull and load-more gestures call
 * MyFollowViewModel.refresh, and the load-state observer feeds each returned page into the
 * adapter, the refresh layout and the empty view. When the fragment stops or is hidden it asks the
 * view model to snapshot the followed list (loadItems). When it starts or becomes visible again it
 * asks for a comparison (syncItems). A reported change clears the list and reloads it from the
 * first page. Tab callbacks decide whether list-size flags are posted on the event bus.
 */
package app.follow.myfollow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.app.author.AuthorDetailActivity;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.EagleTabLayout;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshFooter;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshHeader;
import com.torsalio.video.modules.follow.findmore.FindMoreActivity;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lazy.SourceFragment;
import app.follow.FollowInjection;
import app.follow.author.holder.AuthorInfoHolderBinder;
import app.follow.author.holder.FindMoreHolderBinder;
import app.follow.author.model.AuthorFeedItem;
import app.follow.author.model.AuthorInfo;
import follow.model.FollowModel;
import follow.repository.FollowCountQuery;
import app.account.comment.model.ImmutableFlag;
import app.account.comment.state.MutableFlag;
import app.core.events.EventBusUtils;
import app.recycler.item.EagleRecyclerViewAdapter;
import app.ui.dialog2.CustomDialogFragment;
import app.util2.ValidationUtil;
import ui.recycler.EmptyItemListener;
import ui.recycler.MultiTypeAdapter;
import ui.recycler.RecyclerDataSetProxy;
import ui.recycler.RecyclerProxyBuilder;
import video.event.AuthorInfoEvent;
import app.core.base.common.ui.empty.EmptyView2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab callbacks only switch flag reporting on and off; selecting the tab changes nothing.
 */
public class MyFollowFragment extends SourceFragment implements EagleTabLayout.TabListener {
    private static final String TAG = "MyFollowFragment";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EmptyView emptyView;

    private MyFollowViewModel viewModel;
    private EagleRecyclerViewAdapter<AuthorFeedItem> adapter;
    private RecyclerDataSetProxy<AuthorFeedItem> loadMoreHelper;
    /**
     * Gates postHasMoreEvent: onTabReselected clears it, and onTabUnselected sets it again and
     * posts a flag straight away.
     */
    private boolean reportEnabled = true;

    /**
     * Builds the toolbar, refresh layout and adapters; it must run before initObservers, whose
     * observers and first autoRefresh use refreshLayout, adapter, loadMoreHelper and emptyView.
     */
    private void initView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.account_personal_center_follow));
            // The cast assumes an AppCompatActivity host; the action bar is only installed while
            // that activity is alive.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (ValidationUtil.isActivityAlive(activity)) {
                activity.setSupportActionBar(toolbar);
            }
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);

        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);

        initRefreshLayout();

        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter<>(getActivity());
        AuthorInfoHolderBinder authorInfoBinder = new AuthorInfoHolderBinder(this, multiTypeAdapter);
        // View type -2347 (author rows) and -2349 (the find-more row) get binders. The listener
        // reads the adapter field at click time, because adapter is assigned only after this
        // listener is built.
        multiTypeAdapter.registerBinder(-2349, new FindMoreHolderBinder());
        multiTypeAdapter.registerBinder(-2347, authorInfoBinder).setItemListener(new EmptyItemListener<AuthorFeedItem>() {
            @Override
            public void onItemEvent(int position, int actionId, View view, @Nullable Message extra) {
                int id = view.getId();
                switch (id) {
                    case R.id.follow_button:
                        // The position comes from the click and is looked up in the adapter; a row
                        // without an author is ignored.
                        AuthorInfo author = adapter.getItem(position).author;
                        if (author == null) {
                            return;
                        }
                        LiveData<FollowModel> followModelLiveData = author.authorLiveData;
                        // A missing live value or model counts as not followed, so tapping such a
                        // row sends a follow request without a dialog.
                        boolean isFollowed = followModelLiveData != null && followModelLiveData.getValue() != null && followModelLiveData.getValue().isFollowed;
                        // Unfollowing needs confirmation in a dialog naming the author, and only
                        // its positive button calls toggleFollow. Following is sent at once.
                        if (isFollowed) {
                            CustomDialogFragment.DialogBuilder builder = new CustomDialogFragment.DialogBuilder();
                            builder.setMessage(getString(R.string.follow_dialog_dec, author.authorName))
                                    .setNegativeButton(getString(R.string.cancel), null)
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            viewModel.toggleFollow(author);
                                        }
                                    }).show(MyFollowFragment.this.getActivity().getSupportFragmentManager());
                        } else {
                            viewModel.toggleFollow(author);
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onItemClick(int position, @Nullable AuthorFeedItem baseFeedItem) {
                if (adapter == null) {
                    return;
                }
                // Dispatches on the adapter's view type, so the find-more row, which has no
                // author, still opens its screen.
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case -2347:
                        if (baseFeedItem == null) {
                            return;
                        }
                        AuthorInfo authorInfo = baseFeedItem.author;
                        if (authorInfo == null) {
                            return;
                        }
                        BaseAuthorInfo info = authorInfo.getAuthorInfo();
                        // Posted sticky before the detail activity starts, so that activity can
                        // still receive the author after it registers; a plain post would reach
                        // only current subscribers.
                        EventBus.getDefault().postSticky(new AuthorInfoEvent(info));
                        Intent intent = new Intent(MyFollowFragment.this.getActivity(), AuthorDetailActivity.class);
                        startActivity(intent);
                        break;
                    case -2349:
                        Intent i = new Intent(getContext(), FindMoreActivity.class);
                        startActivity(i);
                        viewModel.reset();
                        break;
                }
            }
        });

        // Both the adapter and the load-more helper wrap the same multiTypeAdapter; the helper
        // reports back to the adapter as its listener.
        adapter = new EagleRecyclerViewAdapter<>(recyclerView, multiTypeAdapter);

        loadMoreHelper = new RecyclerProxyBuilder<AuthorFeedItem>(getContext(), recyclerView)
                .setAdapter(multiTypeAdapter)
                .setListener(adapter)
                .build();

        // No header and no load-more footer until a page reports that more exists.
        adapter.setHeaderVisible(false);
        adapter.setHasMore(false);
    }

    /**
     * A pull starts again from the first page, and load-more asks for the next one. Both return
     * early until initObservers has created the view model.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new SmartRefreshHeader(getContext()));
        refreshLayout.setRefreshFooter(new SmartRefreshFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout e) {
                if (viewModel == null) {
                    return;
                }
                // A page without more data switches load-more off in the observer, so each pull
                // turns it back on.
                refreshLayout.setEnableLoadMore(true);
                viewModel.refresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewModel == null) {
                    return;
                }
                viewModel.refresh(false);
            }
        });
    }

    private void initObservers() {
        // A new view model is built on each call rather than taken from a provider, and its
        // observers are bound to the activity's lifecycle.
        viewModel = new MyFollowViewModel(getActivity().getApplication(), FollowInjection.provideFollowRepository());
        viewModel.getLoadState().observe(getActivity(), new Observer<FollowCountQuery>() {
            @Override
            public void onChanged(FollowCountQuery loadState) {
                if (loadState == null) {
                    return;
                }
                // refresh posts status 3 with the rows after a successful fetch and status 4 after
                // an error.
                switch (loadState.status) {
                    case 1:
                        emptyView.showContent();
                        break;
                    case 3:
                        finishRefresh();
                        // Once a page reports no more, load-more stays off until the next pull
                        // re-enables it.
                        boolean hasMore = loadState.hasMore();
                        if (!hasMore) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        if (loadState.isAtStart()) {
                            // addItems keeps the old rows for an empty page, so a first page clears
                            // them itself: unfollowing the last author then empties the list.
                            adapter.clearItems();
                            adapter.addItems(loadState.items);
                        } else {
                            // Pages after the first go through setItems rather than being appended
                            // here.
                            adapter.setItems(loadState.items);
                        }
                        // The footer follows the page's hasMore. Then the list-size flag and the
                        // empty view are updated from the new item count.
                        adapter.setHasMore(hasMore);
                        postHasMoreEvent();
                        updateEmptyView();
                        break;
                    case 4:
                        finishRefresh();
                        // A failed first page over an empty list shows the network-error view. A
                        // failed later page only stops the load-more footer.
                        if (loadState.isAtStart()) {
                            if (adapter.getItemCount() == 0) {
                                initEmptyView();
                            }
                            loadMoreHelper.finishRefresh();
                        } else {
                            loadMoreHelper.stopLoadMore();
                        }
                        postHasMoreEvent();
                        break;
                }
            }
        });

        viewModel.getDiffResult().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // True arrives when syncItems found the followed list changed since the last
                // snapshot; the rows are dropped and the list reloads from the first page.
                if (result) {
                    adapter.clearItems();
                    autoRefresh();
                }
            }
        });
        // Starts the first load: autoRefresh fires the refresh listener, which calls
        // refresh(true).
        autoRefresh();
    }

    private boolean isReportEnabled() {
        return reportEnabled;
    }

    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    /**
     * Posts whether the adapter holds more than one item. For example, the find-more row plus two
     * authors gives 3 and posts true, and the find-more row alone gives 1 and posts false.
     */
    private void postHasMoreEvent() {
        if (isReportEnabled()) {
            //发送是否有更多的event
            EventBusUtils.postEvent(new ImmutableFlag(adapter.getItemCount() > 1));
        }
    }

    private void setReportEnabled(final boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /**
     * Tapping the error view retries through autoRefresh. The network action opens the system
     * wireless settings, but only while the host activity is alive.
     */
    private void initEmptyView() {
        emptyView.showNetworkError();
        emptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                autoRefresh();
            }
        });
        emptyView.setOnEmptyViewNetworkListener(new EmptyView2.EmptyViewNetworkListener() {
            @Override
            public void onNetworkRetry() {
                if (ValidationUtil.isActivityAlive(MyFollowFragment.this.getActivity())) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        });
    }

    private void updateEmptyView() {
        // With a successful first page the find-more row is present, so an empty adapter here
        // shows the no-data view.
        if (adapter.getItemCount() < 1) {
            emptyView.showNoData();
        } else {
            emptyView.showContent();
        }
    }

    /**
     * Both indicators are stopped because the load-state observer cannot tell whether a pull or a
     * load-more started the request.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public String getCurrentPageSource() {
        return "myfollow_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "C1";
    }

    @Override
    public void onTabSelected() {
        // do nothing is ok
    }

    @Override
    public void onTabUnselected() {
        // Reporting is re-enabled, and the current flag is posted right away with the same
        // more-than-one-item test that postHasMoreEvent uses.
        if (viewModel != null && adapter != null) {
            setReportEnabled(true);
            if (adapter.getItemCount() > 1) {
                EventBusUtils.postEvent(new ImmutableFlag(true));
            } else {
                EventBusUtils.postEvent(new ImmutableFlag(false));
            }
        }
        onTabReselectedHook();
    }

    private void onTabReselectedHook() {
    }

    @Override
    public void onTabReselected() {
        // Stops postHasMoreEvent from posting until the tab is unselected again.
        setReportEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_personal_my_follow_fragment, container, false);
        initView(view);
        initObservers();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Compares against the snapshot only when the fragment is visible. Event-bus registration
        // here is undone only in onDestroy.
        if (viewModel != null && getUserVisibleHint()) {
            viewModel.syncItems();
        }
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Snapshots the followed list, so the next syncItems has something to compare against.
        if (viewModel != null) {
            viewModel.loadItems();
        }
    }

    /**
     * An enabled MutableFlag reloads the list, but only once initObservers has created the view
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MutableFlag mutableFlag) {
        if (mutableFlag != null && mutableFlag.enabled) {
            if (viewModel != null) {
                autoRefresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, when there is no view model yet. After that,
        // becoming visible compares the list and becoming hidden snapshots it.
        if (viewModel != null) {
            if (isVisibleToUser) {
                viewModel.syncItems();
            } else {
                viewModel.loadItems();
            }

        }
    }
}
