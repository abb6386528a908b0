/*
 * DiffUtil callback that compares two FollowModel lists by identity fields only. ChangeTracker is
 * a ListUpdateCallback that just records whether any update was sent to it. areContentsTheSame
 * always returns true, so no content-change events come out. Sending a diff result into a
 * ChangeTracker therefore tells whether the lists differ in which items they hold or where they
 * sit.
 */
package app.follow.author.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import follow.model.FollowModel;

import java.util.List;

public class AuthorDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public List<FollowModel> oldList;
    public List<FollowModel> newList;

    public AuthorDiffCallback(List<FollowModel> oldList, List<FollowModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Items judged the same count as unchanged, so field updates such as a new follow state
        // raise no change event.
        return true;
    }

    // compares uid, authorId, countryCode and language of both entries
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Out-of-range positions become null. Two nulls count as the same item, and a null against
        // a real item counts as different.
        final FollowModel oldItem = oldItemPosition < oldList.size() && oldItemPosition >= 0 ? oldList.get(oldItemPosition) : null;
        final FollowModel newItem = newItemPosition < newList.size() && newItemPosition >= 0 ? newList.get(newItemPosition) : null;
        if (oldItem == null) {
            return newItem != null ? false : true;
        } else if (newItem == null) {
            return false;
        }
        // All four fields must match. TextUtils.equals treats two nulls as equal, so entries
        // lacking, say, countryCode on both sides still match.
        return TextUtils.equals(oldItem.uid, newItem.uid) &&
                TextUtils.equals(oldItem.authorId, newItem.authorId) && TextUtils.equals(oldItem.countryCode, newItem.countryCode) && TextUtils.equals(oldItem.language, newItem.language);
    }

    // records whether any list update was dispatched
    public static class ChangeTracker implements ListUpdateCallback {

        /**
         * Starts false and is set by any of the four callbacks. Nothing resets it, so each tracker
         * answers for the updates sent to it since it was created.
         */
        private boolean changed;

        @Override
        public void onInserted(int first, int second) {
            changed = true;
        }

        @Override
        public void onRemoved(int first, int second) {
            changed = true;
        }

        @Override
        public void onMoved(int first, int second) {
            changed = true;
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            changed = true;
        }

        public boolean hasChanged() {
            return changed;
        }
    }
}
