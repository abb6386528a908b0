/*
 * Renders category rows: the root layout's selected state mirrors Category.selected, and the name
 * falls back to an empty string. The flags are set elsewhere, so a change shows only once the row
 * is bound again.
 */
package follow.findmore.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.follow.author.model.Category;

import com.torsalio.video.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FollowCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public FollowCategoryAdapter(@Nullable List<Category> data) {
        super(R.layout.follow_author_category_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Category item) {
        bindSelected(helper, item);
        bindName(helper, item);
    }

    private void bindSelected(BaseViewHolder helper, Category item) {
        LinearLayout rootView = helper.getView(R.id.follow_author_category_root);

        // Drives the root view's selected-state drawables; read directly from the item on every
        // bind.
        rootView.setSelected(item.selected);
    }

    private void bindName(BaseViewHolder helper, Category item) {
        helper.setText(R.id.author_category_name_tv, nameOf(item));
    }

    private String nameOf(Category item) {
        return item != null && !TextUtils.isEmpty(item.category) ? item.category : "";
    }
}
