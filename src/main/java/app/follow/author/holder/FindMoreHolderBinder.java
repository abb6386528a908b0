package app.follow.author.holder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.follow.author.model.AuthorFeedItem;
import ui.recycler.MultiTypeAdapter;

/**
 * Binds the find-more row (item type -2349) of the followed-authors list. The row shows its fixed
 * text; a tap reaches the list's item listener, which opens FindMoreActivity.
 */
public class FindMoreHolderBinder extends MultiTypeAdapter.ItemBinder<AuthorFeedItem> {

    @Override
    public int getLayoutRes() {
        return R.layout.item_following_you_may_like;
    }

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable AuthorFeedItem item, @Nullable MultiTypeAdapter.OnItemEventListener<AuthorFeedItem> listener) {
    }

    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {
    }
}
