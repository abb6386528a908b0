package app.recycler.callback;

import androidx.recyclerview.widget.RecyclerView;

import c.l.q.k0;

/**
 * Callbacks at the start and end of each item's add or remove animation.
 */
public interface ItemAnimationListener {
    void onAddStarting(RecyclerView.e0 item);

    void onRemoveStarting(RecyclerView.e0 item);

    void onAddFinished(RecyclerView.e0 item, k0 noMoveItems);

    void onRemoveFinished(RecyclerView.e0 item, k0 noMoveItems);
}
