/*
 * Keeps the row list behind a MultiTypeAdapter and reports each edit to that adapter with the
 * matching notify call, acting as its DataSource. Reads and edits of items run while holding lock,
 * and each method that notifies the adapter then calls scrollBy(0, 0) on the RecyclerView when one
 * is set. The loadMoreAdded flag is set when addItem appends one row. While it is set, setItems
 * and stopLoading act on the last row and then clear the flag, and insertItems does nothing. The
 * remaining boolean flags are plain values that pairs of setter and getter methods pass through.
 */
package app.recycler.item;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.presenter.PresenterView;

import app.util2.ValidationUtil;

import com.google.common.base.Preconditions;

import ui.recycler.DataSource;
import ui.recycler.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class EagleRecyclerViewAdapter<T extends MultiTypeAdapter.Item> implements DataSource<T>, PresenterView {

    /**
     * Monitor held by every method that reads or changes items.
     */
    public final Object lock = new Object();
    /**
     * Set by addItem and setFooterVisible; cleared by setItems and stopLoading; isEmpty returns
     * it.
     */
    public boolean loadMoreAdded;
    public boolean loading;
    /**
     * Starts true; written by setHeaderVisible and read by isLoadingMore.
     */
    public boolean hasMore;
    /**
     * Written by setHasMore and returned by canLoadMore.
     */
    public boolean enabled;

    public RecyclerView recyclerView;
    /**
     * setItems2 replaces this list with a new ArrayList; every other method edits it in place.
     */
    public List<T> items;
    public MultiTypeAdapter<T> wrappedAdapter;

    public EagleRecyclerViewAdapter(RecyclerView recyclerView, @NonNull MultiTypeAdapter<T> wrappedAdapter) {
        this.items = new ArrayList<>();
        this.hasMore = true;
        this.recyclerView = recyclerView;
        // Throws NullPointerException with this message when no adapter is given; recyclerView may
        // be null, and each use of it is guarded.
        this.wrappedAdapter = Preconditions.checkNotNull(wrappedAdapter, "EagleRecyclerViewAdapter cannot be null!");
        this.loading = false;
        this.loadMoreAdded = false;
        this.enabled = true;
    }

    @Override
    public boolean canLoadMore() {
        return enabled;
    }

    @Override
    public boolean isRefreshing() {
        return loading;
    }

    @Override
    public List<T> getItems() {

        synchronized (lock) {
            // Hands out the live list, not a copy, so the lock covers only reading the reference.
            return items;
        }
    }

    @Override
    public T getItem(int position) {
        synchronized (lock) {
            // Out-of-range positions give null, e.g. with 3 rows both -1 and 3 return null.
            return (position < 0 || position >= items.size()) ? null : items.get(position);
        }
    }

    @Override
    public int getItemCount() {
        synchronized (lock) {
            return items.size();
        }
    }

    public void addItem2(T item) {
        synchronized (lock) {
            items.add(item);
            // The new row is the last one, so its index is size - 1.
            wrappedAdapter.notifyItemInserted(items.size() - 1);

            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }
    }

    @Override
    public void addItems(List<T> newItems) {


        // Returns before taking the lock when ValidationUtil reports newItems empty, so the
        // current rows stay.
        if (ValidationUtil.isCollectionEmpty(newItems)) {
            return;
        }

        synchronized (lock) {
            // Replaces the whole list rather than appending, then rebinds everything.
            items.clear();
            items.addAll(newItems);
            wrappedAdapter.notifyDataSetChanged();

            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }
    }

    public void setItems2(List<T> newItems) {
        synchronized (lock) {
            // Copies newItems and hands that same new list to the adapter, so both share one
            // instance; the cast holds because the list was just built as an ArrayList.
            items = new ArrayList<>(newItems);
            wrappedAdapter.setItems((ArrayList<T>) items);

            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }
    }

    @Override
    public void setItems(List<T> newItems) {
        synchronized (lock) {

            // All work happens only while loadMoreAdded is set; otherwise newItems is ignored.
            if (loadMoreAdded) {
                loadMoreAdded = false;
                // Worked case: 5 rows ending in a load-more row gives position 4; that row is
                // removed and 3 new rows are announced as a range from 4 of size 3. If the last
                // row has another type, position becomes 5, which equals the size; an empty list
                // starts at 0.
                int position = items.size() - 1;
                if (position >= 0) {
                    // Drop the trailing load-more row before appending, otherwise append after it
                    if (wrappedAdapter.getItemViewType(position) == RecyclerItemTypes.ItemTypes.LOAD_MORE_TYPE) {
                        items.remove(position);
                        wrappedAdapter.notifyItemRemoved(position);
                        if (recyclerView != null) {
                            recyclerView.scrollBy(0, 0);
                        }
                    } else {
                        position = position + 1;
                    }

                } else {
                    position = 0;
                }

                items.addAll(newItems);
                wrappedAdapter.notifyItemRangeInserted(position, newItems.size());

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
            }

        }
    }

    @Override
    public void setItem(int position, T item) {
        synchronized (lock) {
            if (position > -1 && position < items.size()) {
                items.set(position, item);
                wrappedAdapter.notifyItemRangeChanged(position, items.size());

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
            }
        }
    }

    @Override
    public void setAllItems(List<T> newItems) {
        synchronized (lock) {
            // Keeps only the current first row and appends newItems after it; when the list is
            // empty, newItems become the whole list.
            if (items.size() > 0) {
                T head = items.get(0);
                items.clear();
                items.add(head);
            }

            items.addAll(newItems);
            wrappedAdapter.notifyDataSetChanged();

            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Writes enabled, the value canLoadMore returns.
        enabled = hasMore;
    }

    @Override
    public void stopLoading() {
        synchronized (lock) {
            // Removes the last row whatever its type, unlike setItems, which checks for
            // LOAD_MORE_TYPE.
            if (loadMoreAdded) {
                int position = items.size() - 1;
                if (position >= 0) {
                    items.remove(position);
                    wrappedAdapter.notifyItemRemoved(position);

                    if (recyclerView != null) {
                        recyclerView.scrollBy(0, 0);
                    }
                }
                loadMoreAdded = false;
            }

        }
    }

    @Override
    public void removeItemAt(int position) {
        synchronized (lock) {
            // Only the upper bound is tested, so position must not be negative.
            if (position < items.size()) {
                items.remove(position);
                wrappedAdapter.notifyItemRemoved(position);

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
            }
        }
    }

    public void refreshItem(int position) {
        synchronized (lock) {
            if (position < items.size()) {
                // The list is unchanged; only the row at that position is rebound.
                wrappedAdapter.notifyItemChanged(position);

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
            }
        }
    }

    @Override
    public void updateItem(int position, T newItem) {
        synchronized (lock) {
            // No bounds check here; List.set throws IndexOutOfBoundsException for a position
            // outside the list.
            items.set(position, newItem);
            wrappedAdapter.notifyItemChanged(position);

            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }
    }

    @Override
    public void setPageSize(int pageSize) {
        synchronized (lock) {
            // Marks the rows from pageSize to the end as changed, e.g. pageSize 10 with 14 rows
            // notifies a range from 10 of size 4. Nothing happens when pageSize is at least the
            // size.
            if (pageSize < items.size()) {
                wrappedAdapter.notifyItemRangeChanged(pageSize, items.size() - pageSize);

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
            }
        }
    }

    @Override
    public void insertItem(int position, T item) {
        synchronized (lock) {
            // position may equal the size, which appends at the end.
            if (position > -1 && position <= items.size()) {
                items.add(position, item);
                wrappedAdapter.notifyItemInserted(position);

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
            }
        }
    }

    @Override
    public void insertItems(int position, List<T> newItems) {
        synchronized (lock) {
            // Skipped entirely while a trailing row from addItem is present.
            if (!loadMoreAdded && position > -1 && position <= items.size()) {
                loadMoreAdded = false;
                items.addAll(position, newItems);

                wrappedAdapter.notifyItemRangeInserted(position, newItems.size());

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
            }
        }
    }

    @Override
    public void replaceItems(List<T> items) {
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
            wrappedAdapter.notifyDataSetChanged();

            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }
    }

    @Override
    public void clearItems() {
        synchronized (lock) {
            items.clear();
            wrappedAdapter.notifyDataSetChanged();

            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }
    }

    public int getItemViewType(int position) {
        // -1 returns type 0 without touching the list; any other out-of-range position throws from
        // List.get.
        if (-1 == position) {
            return 0;
        }
        synchronized (lock) {
            T t = items.get(position);
            return t.getItemType();
        }
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        hasMore = visible;
    }

    @Override
    public void setFooterVisible(boolean visible) {
        // Only sets the flag; no row is added or removed.
        loadMoreAdded = visible;
    }

    @Override
    public void addItem(T item) {
        synchronized (lock) {
            // Appends only while the flag is clear, so a second call before setItems or
            // stopLoading does nothing.
            if (!loadMoreAdded) {
                items.add(item);
                wrappedAdapter.notifyItemInserted(items.size() - 1);

                if (recyclerView != null) {
                    recyclerView.scrollBy(0, 0);
                }
                loadMoreAdded = true;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // Reports the loadMoreAdded flag, not whether items holds any rows.
        return loadMoreAdded;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        loading = refreshing;
    }

    @Override
    public boolean isLoadingMore() {
        // Returns hasMore, the value setHeaderVisible writes.
        return hasMore;
    }
}
