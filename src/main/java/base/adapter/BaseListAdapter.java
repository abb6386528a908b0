/*
 * Abstract list adapter base that keeps one list and derives count, item and id from it;
 * subclasses supply getView. The items stay null, and the adapter reports zero rows, until
 * setItems first receives a list that the validation check accepts.
 */
package base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import app.util2.ValidationUtil;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public static final String TAG = "BaseListAdapter";
    public Context context;

    private List<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A list the check rejects is ignored: the old items stay and no change is signalled, so this
     * method cannot clear the adapter. An accepted list is held by reference, not copied.
     */
    public void setItems(List<T> items) {
        if (ValidationUtil.isCollectionNotEmpty(items)) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    @Override
    public T getItem(int position) {
        // Once items are set, position must be in range, since List.get throws
        // IndexOutOfBoundsException otherwise.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items shift.
        return position;
    }

}
