/*
 * Wires a RecyclerView, its MultiTypeAdapter, a DataSource and optional pull-to-refresh,
 * empty-state and footer views into one list controller built from RecyclerProxyBuilder. The
 * constructor copies the builder's fields, then setupListeners attaches the adapter, the layout
 * manager, two scroll listeners, a touch listener and the pull and empty-view callbacks, so
 * everything is live once construction returns. Scroll and pull events read and set the data
 * source's refreshing and loading-more flags and report progress through LoadMoreListener and
 * PullListener. The public methods switch between empty, error and loaded states and push new
 * items into the data source.
 */
package ui.recycler;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.meow.image.ImageLoader;
import app.core.base.common.ui.empty.EmptyView2;
import app.core.base.common.ui.hybrid.HybridCallback;
import app.recycler.item.RecyclerItemTypes.LoadMoreItem;

import androidx.annotation.DrawableRes;

import com.torsalio.video.base.view.pullrefreshview.PullRefreshView;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.base.widget.pullrefreshlayout.HeaderOrFooter;
import com.torsalio.video.base.widget.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import ui.pullrefresh.PullRefreshable;

public class RecyclerDataSetProxy<T extends MultiTypeAdapter.Item> {

    private RecyclerView recyclerView;
    private MultiTypeAdapter<T> adapter;
    private DataSource<T> dataSet;
    private PullRefreshable pullView;
    private EmptyView2 emptyView;
    private HybridCallback footer;

    private Context context;
    private RecyclerView.LayoutManager layoutManager;

    private PullListener listener;
    private LoadMoreListener<T> loadMoreListener;

    public RecyclerDataSetProxy(RecyclerProxyBuilder<T> builder) {
        this.context = builder.context;
        this.recyclerView = builder.recyclerView;
        this.adapter = builder.adapter;
        // The builder's listener field is the data source; build already rejects a null one.
        this.dataSet = builder.listener;

        this.pullView = builder.pullView;
        this.footer = builder.footer;
        this.emptyView = builder.emptyView;

        this.layoutManager = builder.layoutManager;
        // When no manager is supplied, the list falls back to a WrapLinearLayoutManager.
        if (this.layoutManager == null) {
            this.layoutManager = new WrapLinearLayoutManager(context);
        }
        // Must run last, because it reads every field assigned above.
        setupListeners();
    }

    /**
     * Linear scan that keeps the load-more path from appending a second LoadMoreItem.
     */
    private boolean hasLoadMoreItem() {
        for (T item : dataSet.getItems()) {
            if (item instanceof LoadMoreItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the adapter position of the last attached child equals the layout manager's item
     * count minus one.
     */
    private boolean isLastItemVisible(RecyclerView recyclerView) {
        int pos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int numItems = recyclerView.getLayoutManager().getItemCount();
        return (numItems - 1) == pos;
    }


    private void setupListeners() {
        // The adapter receives the data source's list before it is attached, and setupGridSpan
        // runs only after the layout manager is set, which it requires.
        adapter.updateItems(dataSet.getItems());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setupGridSpan(recyclerView);

        // Load-more detection, evaluated on every scroll state change, idle included.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                boolean canLoadMore = false;
                // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are
                // checked; with any other manager canLoadMore stays false and this listener does
                // nothing.
                if (layoutManager instanceof LinearLayoutManager) {
                    if (adapter.getItemCount() > 0) {
                        int _adapterCount = adapter.getItemCount();
                        int _rvVisibleItemCount = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        final View lastVisibleItem = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                        if (lastVisibleItem != null) {
                            // The decorated bottom includes decoration insets and is relative to
                            // the RecyclerView. Example: top 0, bottom 1000 and bottom padding 20
                            // give 980, and only a child ending exactly at 980 counts as flush.
                            final int lastVisibleItemBottomRelativeSpace = layoutManager.getDecoratedBottom(lastVisibleItem);
                            // 计算RecyclerView在屏幕中可视区域的高度。
                            final int recyclerViewGlobalVisibleHeight = recyclerView.getBottom() - recyclerView.getTop() - recyclerView.getPaddingBottom();
                            // 判断最后一个item的底部是否处于RecyclerView的底部。
                            boolean isLastViewGlobalVisible = (lastVisibleItemBottomRelativeSpace == recyclerViewGlobalVisibleHeight);
                            // 判断最后一个可见item是否是列表的最后一项。
                            final int lastVisibleItemPosition = recyclerView.getLayoutManager().getPosition(lastVisibleItem);
                            boolean isLastViewItemCompleteVisible = (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1);

                            // Needs the last child flush with the visible bottom, and either findLastVisibleItemPosition()
                            // equal to the adapter count minus one or that child being the final
                            // item.
                            canLoadMore = isLastViewGlobalVisible && (_rvVisibleItemCount == _adapterCount - 1 ||
                                    isLastViewItemCompleteVisible);
                        } else {
                            canLoadMore = false;
                        }
                    } else {
                        canLoadMore = false;
                    }
                }

                // Nothing happens when the data source is empty, even at the bottom.
                if (canLoadMore && !dataSet.isEmpty()) {
                    // Reaching the bottom while a refresh is pending first ends that refresh,
                    // hiding the pull footer and reporting onLoadMoreStart.
                    if (dataSet.isRefreshing()) {
                        if (pullView != null) {
                            pullView.hideFooter();
                        }
                        dataSet.setRefreshing(false);
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMoreStart();
                        }
                    }
                    if (dataSet.canLoadMore()) {
                        if (dataSet.isLoadingMore()) {
                            // A LoadMoreItem is appended only while loading more and only if none
                            // is present; the cast is unchecked, so the item enters the list
                            // whatever T is.
                            if (!hasLoadMoreItem()) {
                                dataSet.addItem((T) new LoadMoreItem());
                            }
                        } else {
                            dataSet.setFooterVisible(true);
                        }
                        // onLoadMoreEnd is reported whenever the data source allows loading more,
                        // whichever branch ran.
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMoreEnd();
                        }
                    }
                }

            }
        });

        // Calls ImageLoader.release when scrolling stops and ImageLoader.init when dragging or
        // settling starts, once per state change.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageLoader.release(context);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.init(context);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.init(context);
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Detects an upward drag: ACTION_DOWN records Y, a move more than 40 px above it marks
        // pulling, and the next ACTION_UP reports onReset and PullListener.onLoadMore once and
        // clears the flag. Example: down at 500 and a move to 450 gives 50 > 40, so it counts as
        // pulling.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private boolean pulling;
            private float startY;

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                //this is needed
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = e.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (startY - e.getY() > 40) {
                            pulling = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (pulling) {
                            if (loadMoreListener != null) {
                                loadMoreListener.onReset();
                            }
                            if (listener != null) {
                                listener.onLoadMore();
                            }
                            pulling = false;
                        }
                        break;
                }
                // PullListener.onRefresh is invoked for every event this method sees, whatever its
                // action.
                if (listener != null) {
                    listener.onRefresh();
                }
                // Never intercepts, so the RecyclerView keeps handling its own scrolling.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                //this is needed
            }
        });

        if (pullView != null) {

            // Only a PullRefreshView gets the custom header, which forwards pull progress to
            // LoadMoreListener.onPull after the default handling.
            if (pullView instanceof PullRefreshView) {
                ((PullRefreshView) pullView).setHeaderView(new HeaderOrFooter(context) {
                    @Override
                    public void onPull(float progress) {
                        super.onPull(progress);
                        if (loadMoreListener != null) {
                            loadMoreListener.onPull(progress);
                        }
                    }
                });
            }


            pullView.setOnPullRefreshListener(new PullRefreshLayout.OnPullRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh arriving while one is pending cancels it: the footer is hidden,
                    // the flag cleared and the callbacks below skipped.
                    if (dataSet.isRefreshing()) {
                        pullView.hideFooter();
                        dataSet.setRefreshing(false);
                        return;
                    }
                    // On an empty list, loading is stopped and onRefreshStart is reported before
                    // the list is marked refreshing.
                    if (dataSet.isEmpty()) {
                        dataSet.stopLoading();
                        if (loadMoreListener != null) {
                            loadMoreListener.onRefreshStart();
                        }
                    }
                    dataSet.setRefreshing(true);
                    if (loadMoreListener != null) {
                        loadMoreListener.onRefreshing();
                    }
                }

                @Override
                public void onLoadMore() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }

                @Override
                public void onPullStart() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onPullStart();
                    }
                }

                @Override
                public void onScrollTop() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onScrollTop();
                    }
                }

                @Override
                public void onPullFinish() {

                }
            });
        }
        if (emptyView != null) {
            emptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
                @Override
                public void onEmptyViewClick() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onEmptyClick();
                    }
                }
            });
        }
    }

    /**
     * Each show method disables pulling before updating the empty view; enableRefresh and
     * enableLoadMore turn pulling back on.
     */
    public void showEmptyText(String emptyText) {
        if (pullView != null) {
            pullView.setEnablePull(false);
        }
        if (emptyView != null) {
            emptyView.showEmptyText(emptyText);
        }
    }

    public void showEmpty() {
        if (pullView != null) {
            pullView.setEnablePull(false);
        }
        if (emptyView != null) {
            emptyView.showEmpty();
        }
    }
    public void showError(){
        if (pullView != null) {
            pullView.setEnablePull(false);
        }
        if (emptyView != null) {
            emptyView.showError();
        }
    }
    /**
     * Also disables pulling, then hides the empty view and tells the footer that loading has
     * finished.
     */
    public void onLoadFinished() {
        if (pullView != null) {
            pullView.setEnablePull(false);
        }
        if (emptyView != null) {
            emptyView.hideEmptyView();
        }
        if (footer != null) {
            footer.finishLoading();
        }
    }

    public void stopLoadMore() {
        this.dataSet.stopLoading();
    }

    /**
     * Clears the refreshing flag even without a pull view, while checkLoadMore clears it only when
     * a pull view exists.
     */
    public void finishRefresh() {
        dataSet.setRefreshing(false);
        if (pullView != null) {
            pullView.hideFooter();
        }
    }

    public void hideHeader() {
        if (pullView != null) {
            pullView.endRefreshing();
        }
    }

    /**
     * From here on the touch listener reports no PullListener events until setPullListener is
     * called again.
     */
    public void clearListener() {
        listener = null;
    }

    public void checkLoadMore() {
        if (dataSet != null && dataSet.isRefreshing()) {
            if (pullView != null) {
                pullView.hideFooter();
                dataSet.setRefreshing(false);
            }
        }
    }

    /**
     * Returns null when that position is not currently laid out.
     */
    public View getChildView(int index) {
        return layoutManager.findViewByPosition(index);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public DataSource<T> getDataSource() {
        return dataSet;
    }

    /**
     * Requires the layout manager to be a LinearLayoutManager or a subclass; otherwise the cast
     * throws ClassCastException.
     */
    public int findFirstVisiblePosition() {
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    /**
     * Hands the list to the data source's setItems.
     */
    public void addItems(List<T> items) {
        dataSet.setItems(items);
    }

    /**
     * Ends the refresh state and hides the footer, then passes the list to the data source's
     * addItems.
     */
    public void replaceItems(List<T> items) {
        if (pullView != null) {
            pullView.hideFooter();
        }
        dataSet.setRefreshing(false);
        dataSet.addItems(items);
    }

    /**
     * Does the same refresh cleanup as replaceItems, then calls setAllItems on the data source.
     */
    public void replaceAllItems(List<T> butts) {
        if (pullView != null) {
            pullView.hideFooter();
        }
        dataSet.setRefreshing(false);
        dataSet.setAllItems(butts);
    }


    public void showEmptyView() {
        if (pullView != null) {
            pullView.setEnablePull(false);
        }

        if (emptyView != null) {
            emptyView.showEmptyView();
        }

    }

    public void enableRefresh() {
        if (pullView != null) {
            pullView.setEnablePull(true);
        }
        if (emptyView != null) {
            emptyView.hideEmptyView();
        }
    }

    public void enableLoadMore() {
        if (pullView != null) {
            pullView.setEnablePull(true);
        }
        if (footer != null) {
            footer.enableLoadMore();
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showErrorIcon(@DrawableRes int iconResId) {
        if (pullView != null) {
            pullView.setEnablePull(false);
        }
        if (emptyView != null) {
            emptyView.showErrorIcon(iconResId);
        }
    }

    /**
     * Negative positions are ignored, and only a LinearLayoutManager scrolls; offset 0 aligns the
     * item with the list's start edge, using the manager stored at construction.
     */
    public void scrollToPosition(int position) {
        if (position >= 0) {
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) this.layoutManager).scrollToPositionWithOffset(position, 0);
            }
        }
    }

    public void setLoadMoreListener(LoadMoreListener<T> loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setPullListener(PullListener listener) {
        this.listener = listener;
    }

    /**
     * Driven only by the touch listener in setupListeners, not by the pull view's callbacks.
     */
    public interface PullListener {
        void onRefresh();

        void onLoadMore();
    }
}
