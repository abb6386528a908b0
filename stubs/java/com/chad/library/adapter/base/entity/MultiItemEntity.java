// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by any registry here):
// the item type an item reports to a multi-type adapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
