package follow.findmore.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import c.b.j0;
import c.b.k0;

import app.follow.author.model.Category;

import com.torsalio.video.R;

import f.g.a.c.a.c_2;
import f.g.a.c.a.f_2;

import java.util.List;

/**
 * Binds category tabs. The row's selected state mirrors Category.selected, so a changed selection
 * shows only after a rebind.
 */
public class FollowCategoryAdapter extends c_2<Category, f_2> {

    public FollowCategoryAdapter(@k0 List<Category> data) {
        super(R.layout.follow_author_category_item, data);
    }

    @Override
    public void D(@j0 f_2 helper, Category item) {
        bindSelected(helper, item);
        bindName(helper, item);
    }

    private void bindSelected(f_2 helper, Category item) {
        LinearLayout rootView = helper.i(R.id.follow_author_category_root);

        // Requires a non-null item, even though nameOf accepts null.
        rootView.setSelected(item.selected);
    }

    private void bindName(f_2 helper, Category item) {
        helper.M(R.id.author_category_name_tv, nameOf(item));
    }

    private String nameOf(Category item) {
        return item != null && !TextUtils.isEmpty(item.category) ? item.category : "";
    }
}
