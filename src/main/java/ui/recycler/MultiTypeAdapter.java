/*
 * RecyclerView adapter that renders a mixed list by mapping each item's type code to an
 * ItemBinder, which supplies the layout and does the binding. onCreateViewHolder looks up the
 * binder for the view type and stores it on the holder, and onBindViewHolder and onViewRecycled
 * then call back into that same binder. Three built-in types (-100 load-more, -200 error,
 * Item.TYPE_EMPTY) are registered up front and excluded from click handling and from per-item grid
 * spans. The item list is held by reference and is redrawn only through updateItems or an explicit
 * notify.
 */
package ui.recycler;

import android.content.Context;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.item.RecyclerItemTypes.ErrorItemDelegate;
import app.recycler.item.RecyclerItemTypes.LoadMoreItemDelegate;
import app.recycler.item.FakeNewsDelegate;

import androidx.annotation.Nullable;

import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

import java.util.List;

public class MultiTypeAdapter<T extends MultiTypeAdapter.Item> extends RecyclerView.Adapter<MultiTypeAdapter.ItemViewHolder> {
    private static final String TAG = "ERVAdapter";

    /**
     * Keyed by view type; registerBinder on an existing key replaces that binder, the built-in
     * ones included.
     */
    private SparseArray<ItemBinder> binders;
    private Context context;
    /**
     * Public and shared with whoever passed it in; getItemCount and getItem treat null as an empty
     * list.
     */
    public List<T> items;

    private OnItemEventListener<T> itemListener;
    private OnStartListener<T> startListener;

    public MultiTypeAdapter(Context context) {
        this.context = context;
        this.binders = new SparseArray<>();
        // -100: load-more item, -200: error item
        this.binders.put(-100, new LoadMoreItemDelegate<T>());
        this.binders.put(-200, new ErrorItemDelegate<T>());
        this.binders.put(Item.TYPE_EMPTY, new FakeNewsDelegate());

    }

    /**
     * Unregistered types fall back to a fresh ErrorItemDelegate instead of failing; this includes
     * Item.TYPE_NONE, which is returned for missing items.
     */
    private ItemBinder getBinder(int type) {
        ItemBinder binder = binders.get(type);
        if (binder == null) {
            return new ErrorItemDelegate<T>();
        }
        return binder;
    }

    public MultiTypeAdapter<T> registerBinder(int type, ItemBinder<T> binder) {
        this.binders.put(type, binder);
        return this;
    }

    /**
     * Call after the layout manager is set. Built-in rows take getSpanCount() from the manager, while data
     * rows keep the previous lookup's size, or 1 if there was none.
     */
    public void setupGridSpan(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The previous lookup is captured before it is replaced, so data rows can still
            // delegate to it without the new lookup calling itself.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final int type = getItemViewType(position);
                    if (spanSizeLookup == null) {
                        // Example with span count 3: a load-more row returns 3 and fills the whole
                        // row, while a data row returns 1.
                        return isDataType(type) ? 1 : gridLayoutManager.getSpanCount();
                    } else {
                        return isDataType(type) ? spanSizeLookup.getSpanSize(position) : gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions, RecyclerView.NO_POSITION (-1) included, return null instead of
        // throwing.
        if (items != null && items.size() > position && position >= 0) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        if (item != null) {
            return item.getItemType();
        }
        return Item.TYPE_NONE;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ItemBinder binder = holder.getBinder();
        if (binder != null) {
            binder.bind(context, holder, position, getItem(position), this.itemListener);
        }
        // Fires the start listener on every bind of a load-more row, so it can fire repeatedly as
        // that row is rebound.
        if (binder.getClass().toString().equals(LoadMoreItemDelegate.class.toString())) {
            if (this.startListener != null) {
                this.startListener.onStart();
            }
        }
        // Listeners are reattached on every bind; the position is read from the holder at click
        // time, so it reflects inserts and removals made since binding.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int pos = holder.getAdapterPosition();
                // Clicks on built-in rows are swallowed and never reach itemListener.
                if (-100 == getItemViewType(pos) || -200 == getItemViewType(pos)
                        || Item.TYPE_EMPTY == getItemViewType(pos)) {
                    return;
                }
                if (itemListener != null) {
                    itemListener.onItemClick(pos, getItem(pos));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (-100 == getItemViewType(pos) || -200 == getItemViewType(pos)
                        || Item.TYPE_EMPTY == getItemViewType(pos)) {
                    // Returning true consumes the long press even for built-in rows, so no click
                    // follows it.
                    return true;
                }
                if (itemListener != null) {
                    itemListener.onItemLongClick(pos, getItem(pos));
                }
                return true;
            }
        });


    }

    private boolean isDataType(int type) {
        return type != -100 && type != -200 && type != Item.TYPE_EMPTY;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinder binder = getBinder(viewType);
        // The layout comes from the binder chosen for this type, so each holder carries the binder
        // that matches its layout.
        ItemViewHolder viewHolder = ItemViewHolder.create(context, parent, binder.getLayoutRes());
        viewHolder.setBinder(binder);


        return viewHolder;
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        ItemBinder binder = holder.getBinder();
        if (binder != null) {
            binder.recycle(holder);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Swaps the list without notifying the RecyclerView; follow with notifyDataSetChanged, or use
     * updateItems, otherwise the rows show the old data.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void updateItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public MultiTypeAdapter<T> setItemListener(OnItemEventListener<T> listener) {
        this.itemListener = listener;
        return this;
    }

    public MultiTypeAdapter<T> setStartListener(OnStartListener<T> listener) {
        this.startListener = listener;
        return this;
    }

    /**
     * Implemented by every list element, and getItemType selects the binder. Codes -100, -200 and
     * TYPE_EMPTY (-3) count as built-in rows in isDataType and click handling, so a data type
     * using one of them loses its clicks and its own grid span.
     */
    public interface Item {

        int TYPE_NONE = -0x00000001;
        int TYPE_FOOTER = -0x00000002;
        int TYPE_EMPTY = -0x00000003;

        int getItemType();
    }

    public interface OnItemEventListener<T extends Item> {
        void onItemClick(int position, @Nullable T item);

        void onItemLongClick(int position, @Nullable T item);

        void onItemEvent(int position, int what, View sender, @Nullable Message extra);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private ItemBinder binder;

        public ItemViewHolder(View view) {
            super(view);
        }

        public static ItemViewHolder create(Context context, ViewGroup parent, int layoutRes) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because RecyclerView attaches the view itself; the parent is
            // passed only so layout params resolve.
            View view = inflater.inflate(layoutRes, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * Unchecked cast: the cast to the caller's expected type happens at the call site, so a
         * mismatch throws ClassCastException there.
         */
        public <E extends View> E findView(int id) {
            return (E) this.itemView.findViewById(id);
        }

        public ItemBinder getBinder() {
            return binder;
        }

        public void setBinder(ItemBinder binder) {
            this.binder = binder;
        }
    }

    /**
     * Handles one view type: getLayoutRes feeds onCreateViewHolder, bind runs on each
     * onBindViewHolder with a possibly null item and listener, and recycle runs from
     * onViewRecycled.
     */
    public abstract static class ItemBinder<T extends Item> {
        public abstract int getLayoutRes();

        public abstract void bind(Context context, ItemViewHolder holder, int position,
                                  @Nullable T item,
                                  @Nullable OnItemEventListener<T> listener);

        public abstract void recycle(ItemViewHolder holder);
    }

    public interface OnStartListener<T extends Item> {
        void onStart();
    }
}
