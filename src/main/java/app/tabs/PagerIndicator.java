package app.tabs;

import androidx.viewpager.widget.ViewPager;

/**
 * Contract for a tab indicator driven by a ViewPager.
 */
public interface PagerIndicator extends ViewPager.i_2 {
    void refresh();

    void setViewPager(ViewPager viewPager, int initialIndex);

    void setCurrentItem(int currentItem);

    void setOnPageChangeListener(ViewPager.i_2 listener);

    void setViewPager(ViewPager viewPager);
}
