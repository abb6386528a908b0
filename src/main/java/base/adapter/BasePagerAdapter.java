/*
 * ViewPager adapter base holding the page list. setItems and getCount work as in BaseListAdapter:
 * a rejected list leaves the old pages, and a null list counts as zero pages.
 */
package base.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import app.util2.ValidationUtil;

import java.util.List;

public class BasePagerAdapter<T> extends PagerAdapter {
    public static final String TAG = "BasePagerAdapter";

    private List<T> items;
    public Context context;


    public BasePagerAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        if (ValidationUtil.isCollectionNotEmpty(items)) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison: a subclass's instantiateItem must return the page View itself as
        // its key object, or ViewPager cannot match pages to views.
        return view == object;
    }


}
