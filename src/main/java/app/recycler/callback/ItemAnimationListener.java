package app.recycler.callback;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Callbacks at the start and end of each item's add or remove animation.
 */
public interface ItemAnimationListener {
    void onAddStarting(RecyclerView.e0 item);

    void onRemoveStarting(RecyclerView.e0 item);

    void onAddFinished(RecyclerView.e0 item, ViewPropertyAnimatorListener noMoveItems);

    void onRemoveFinished(RecyclerView.e0 item, ViewPropertyAnimatorListener noMoveItems);
}
