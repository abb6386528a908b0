/*
 * Groups the special row kinds used by the list adapters: negative type ids for load-more and
 * error rows, an Item that reports the load-more id, and binders that inflate a layout for each.
 * EagleRecyclerViewAdapter.setItems compares the last row's view type with LOAD_MORE_TYPE to
 * decide whether to drop that row before appending.
 */
package app.recycler.item;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import ui.recycler.MultiTypeAdapter;

public class RecyclerItemTypes {

    public interface ItemTypes {

        /**
         * Both ids are negative; they are matched against getItemType and getItemViewType results.
         */
        int LOAD_MORE_TYPE = -100;
        int ERROR_TYPE = -200;
    }

    public static class LoadMoreItem implements MultiTypeAdapter.Item {

        @Override
        public int getItemType() {
            return ItemTypes.LOAD_MORE_TYPE;
        }
    }

    public static class ErrorItemDelegate<T extends MultiTypeAdapter.Item> extends MultiTypeAdapter.ItemBinder<T> {
        @Override
        public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable T item, @Nullable MultiTypeAdapter.OnItemEventListener<T> listener) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and takes
            // the height of its content; the item and position are not read.
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }

        @Override
        public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.base_recycler_item_error;
        }
    }

    public static class LoadMoreItemDelegate<T extends MultiTypeAdapter.Item> extends MultiTypeAdapter.ItemBinder<T> {
        @Override
        public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable T item, @Nullable MultiTypeAdapter.OnItemEventListener<T> listener) {
            // Same full-width, content-height params as the error row; the item is ignored.
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }

        @Override
        public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.base_recycler_item_loadmore;
        }
    }
}
