/*
 * Runnable posted by ForYouVideoFragment that inserts converted items into that fragment's
 * adapter, passing insertData the pager position captured when the single video loaded.
 */
package app.home;

import java.util.List;

public final class PageRefreshTask implements Runnable {
    public final List items;

    public final int currentItem;

    public final ForYouVideoFragment fragment;

    public PageRefreshTask(ForYouVideoFragment forYouVideoFragment, List list, int currentItem) {
        this.fragment = forYouVideoFragment;
        this.items = list;
        this.currentItem = currentItem;
    }

    @Override
    public final void run() {
        this.fragment.insertData(this.fragment.adapter, this.items, this.currentItem);
    }
}
