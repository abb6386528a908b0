/*
 * Supplies a fixed row layout for the reply list's "no replies" case; bind and recycle do nothing,
 * so the row's look comes only from that layout.
 */
package app.comment.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.comment.model.ReplyItem;

import ui.recycler.MultiTypeAdapter;

public class NoRepliesDelegate extends MultiTypeAdapter.ItemBinder<ReplyItem> {
    @Override
    public int getLayoutRes() {
        return R.layout.reply_no_replies_layout;
    }

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable ReplyItem item, @Nullable MultiTypeAdapter.OnItemEventListener listener) {
    }

    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

    }
}
