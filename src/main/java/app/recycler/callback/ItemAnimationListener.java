/*
 * Callbacks for item add and remove animations on a RecyclerView: a hook when each holder's
 * animation starts, and a finish hook that also receives a ViewPropertyAnimatorListener.
 */
package app.recycler.callback;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewPropertyAnimatorListener;

public interface ItemAnimationListener {
    void onAddStarting(RecyclerView.ViewHolder item);

    void onRemoveStarting(RecyclerView.ViewHolder item);

    void onAddFinished(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener noMoveItems);

    void onRemoveFinished(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener noMoveItems);
}
