/*
 * Describes the item store behind a recycler list: its items plus the refreshing, loading-more,
 * has-more and header/footer flags. RecyclerDataSetProxy reads these flags on scroll and pull
 * events to decide whether to refresh, append a load-more row or show the footer.
 */
package ui.recycler;

import java.util.List;

public interface DataSource<T extends MultiTypeAdapter.Item> {
    void addItem(T item);

    boolean isRefreshing();

    void setHasMore(boolean hasMore);

    void setItems(List<T> items);

    void removeItemAt(int index);

    void addItems(List<T> items);

    boolean canLoadMore();

    void setItem(int index, T item);

    void setHeaderVisible(boolean visible);

    void setFooterVisible(boolean visible);

    List<T> getItems();

    void clearItems();

    int getItemCount();

    void replaceItems(List<T> items);

    boolean isEmpty();

    void insertItem(int index, T item);

    void stopLoading();

    void setPageSize(int size);

    void setRefreshing(boolean refreshing);

    T getItem(int position);

    void insertItems(int index, List<T> items);

    void setAllItems(List<T> items);

    boolean isLoadingMore();

    void updateItem(int position,T item);
}
