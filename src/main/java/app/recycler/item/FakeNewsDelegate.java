/*
 * Item binder for ListNewsInfo rows that only supplies the news_list_fake_data_item layout; bind
 * and recycle do nothing, so each row shows that layout exactly as inflated.
 */
package app.recycler.item;

import android.content.Context;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.home.home.newslist.ListNewsInfo;

import ui.recycler.MultiTypeAdapter;

public class FakeNewsDelegate extends MultiTypeAdapter.ItemBinder<ListNewsInfo> {

    /**
     * Number of placeholder rows; nothing in this class reads it.
     */
    public static final int FAKE_ITEM_COUNT = 7;

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable ListNewsInfo item, @Nullable MultiTypeAdapter.OnItemEventListener listener) {

    }

    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_list_fake_data_item;
    }
}
