package ui.recycler;

/**
 * Told by RecyclerDataSetProxy about pull, refresh, load-more and empty-view events of its list.
 */
public interface LoadMoreListener<T extends MultiTypeAdapter.Item> {

    void onLoadMoreStart();

    void onLoadMoreEnd();

    void onLoadMore();

    void onReset();

    void onRefreshStart();

    void onRefreshing();

    void onPullStart();

    void onPull(float progress);

    void onScrollTop();

    void onEmptyClick();
}
