/*
 * Implements every item-event callback with an empty body, so registering it makes clicks, long
 * clicks and item events do nothing.
 */
package ui.recycler;

import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

public class EmptyItemListener<T extends MultiTypeAdapter.Item> implements MultiTypeAdapter.OnItemEventListener<T> {
    @Override
    public void onItemClick(int position, @Nullable T item) {

    }

    @Override
    public void onItemLongClick(int position, @Nullable T item) {

    }

    @Override
    public void onItemEvent(int position, int what, View sender, @Nullable Message extra) {

    }
}
