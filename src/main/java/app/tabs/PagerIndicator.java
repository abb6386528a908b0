/*
 * Contract for an indicator bound to a ViewPager that receives its page-change events, can be
 * refreshed and accepts another page-change listener.
 */
package app.tabs;

import androidx.viewpager.widget.ViewPager;

public interface PagerIndicator extends ViewPager.OnPageChangeListener {
    void refresh();

    void setViewPager(ViewPager viewPager, int initialIndex);

    void setCurrentItem(int currentItem);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setViewPager(ViewPager viewPager);
}
