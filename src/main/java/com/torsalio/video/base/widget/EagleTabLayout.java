/*
 * Horizontal strip of text tabs bound to a ViewPager. setViewPager requires an adapter, registers
 * the inner page listener and builds one inflated tab per page from the adapter's titles. As the
 * pager scrolls, the listener records the current page and offset, keeps that tab in view and
 * invalidates. draw then places an underline interpolated between the current and next tab titles.
 * Selection changes recolour the old and new titles, and a fixed gradient is painted over the
 * right edge of the visible area. setViewPager must be called before selectTab, populateTabs or
 * any tab click, since each of them uses viewPager.
 */
package com.torsalio.video.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.torsalio.video.R;
import com.torsalio.video.base.view.EagleViewPager;

import app.core.context.AppHolder;
import app.util2.DeviceUtil;

public class EagleTabLayout extends HorizontalScrollView {

    private LayoutInflater inflater;
    private LinearLayout tabContainer;
    private LinearLayout.LayoutParams tabLayoutParams;

    private Drawable underlineDrawable;
    private Drawable gradientDrawable;
    private Rect tabRect;
    private Rect underlineRect;

    private int tabCount;
    private EagleViewPager viewPager;
    private final PageChangeListener pageChangeListener = new PageChangeListener();
    private OnTabClickListener onTabClickListener;

    /**
     * Page the pager reports as scrolled from, which is the tab the underline starts at; updated
     * by onPageScrolled and selectTab.
     */
    private int selectedPosition = 0;
    /**
     * Fraction of the way from selectedPosition toward the next tab; drives the underline
     * interpolation.
     */
    private float positionOffset = 0f;
    /**
     * Tab whose title is coloured as selected; it changes only in onPageSelected, so mid-swipe it
     * can differ from selectedPosition.
     */
    private int selectedTab = 0;
    /**
     * Given in dp here and converted to pixels in the constructor; it is the margin kept between a
     * tab and the visible edge when auto-scrolling.
     */
    private int tabPadding = 10;
    /**
     * Last scroll X this view requested itself, not the live scroll position; a new scroll is
     * issued only when the computed target differs from it.
     */
    private int scrollTarget = 0;

    public EagleTabLayout(Context context) {
        this(context, null);
    }

    public EagleTabLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public EagleTabLayout(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        inflater = LayoutInflater.from(context);
        tabRect = new Rect();
        underlineRect = new Rect();
        // Fill viewport stretches the tab container to at least the view's width when there are
        // few tabs, and willNotDraw false makes sure the overridden draw runs for the underline
        // and gradient.
        setFillViewport(true);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabContainer);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) tabPadding, getResources().getDisplayMetrics());
        // -2 is WRAP_CONTENT, so each tab is as wide as its content and as tall as the strip;
        // every tab shares this one params object.
        tabLayoutParams = new LinearLayout.LayoutParams(-2, ViewGroup.LayoutParams.MATCH_PARENT);
        underlineDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_category_underline);
        gradientDrawable = ContextCompat.getDrawable(getContext(), R.drawable.add_channel_gradient_bg);
    }

    private void addTab(final int i, String title) {
        // Inflated against this view for its layout params but not attached; it is inserted into
        // the container at index i below.
        View tab = inflater.inflate(R.layout.category_tab, this, false);
        TextView tabTitle = (TextView) tab.findViewById(R.id.category_text);
        tabTitle.setText(title);
        tabTitle.setGravity(Gravity.CENTER);
        tabTitle.setSingleLine();
        tabTitle.setFocusable(true);
        // The colour follows selectedTab at build time, so a rebuild through populateTabs keeps
        // the highlighted tab.
        if (selectedTab == i) tabTitle.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.colorGreen1));
        else tabTitle.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.category_tab_text));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears the click before the pager moves, and the pager still moves
                // when no listener is set.
                if (onTabClickListener != null)
                    onTabClickListener.onTabClick(i);
                viewPager.setCurrentItem(i);
            }
        });
        tabContainer.addView(tab, i, tabLayoutParams);
    }

    public void selectTab(int position) {
        // Smooth scroll to the page; selectedPosition is set at once, and the onPageScrolled
        // callbacks during the animation overwrite it.
        viewPager.setCurrentItem(position, true);
        this.selectedPosition = position;
    }

    public void populateTabs() {
        tabContainer.removeAllViews();
        // Uses the adapter that was present when setViewPager ran; every page title must be
        // non-null, because toString is called on it.
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            addTab(i, viewPager.getAdapter().getPageTitle(i).toString());
        }
    }

    public void setOnTabClickListener(OnTabClickListener tabClick) {
        // A null argument leaves the current listener in place, so a listener cannot be cleared
        // through this method.
        if (tabClick != null)
            this.onTabClickListener = tabClick;
    }

    public void setViewPager(EagleViewPager viewPager) {
        // The pager is stored before the adapter check, so it stays referenced even when the
        // exception is thrown.
        this.viewPager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        populateTabs();
    }

    // Bounds of the current tab title, interpolated towards the next tab while paging.
    private void calculateTabRect(Rect rect) {
        // Left and right are in container coordinates: the tab's left plus the title's left inside
        // the tab; the view's left padding is added at the end.
        ViewGroup currentTab = (ViewGroup) tabContainer.getChildAt(selectedPosition);
        TextView currentTitle = (TextView) currentTab.findViewById(R.id.category_text);
        float left = currentTab.getLeft() + currentTitle.getLeft();
        float right = left + currentTitle.getWidth();
        if (positionOffset > 0f && selectedPosition < tabCount - 1) {
            ViewGroup nextTab = (ViewGroup) tabContainer.getChildAt(selectedPosition + 1);
            TextView nextTitle = (TextView) nextTab.findViewById(R.id.category_text);
            float nextLeft = nextTab.getLeft() + nextTitle.getLeft();
            float nextRight = nextLeft + nextTitle.getWidth();
            // Linear blend: for example, offset 0.25 with the current title at 100..180 and the
            // next at 200..300 gives left 0.25*200+0.75*100=125 and right 0.25*300+0.75*180=210.
            left = (positionOffset * nextLeft) + ((1.0f - positionOffset) * left);
            right = (positionOffset * nextRight) + ((1.0f - positionOffset) * right);
        }
        // Top is the title's top within the tab and bottom is the tab's bottom, both shifted by
        // the view's top padding.
        rect.set((int) left + getPaddingLeft(), currentTab.getTop() + getPaddingTop() + currentTitle.getTop(), ((int) right) + getPaddingLeft(), currentTab.getTop() + getPaddingTop() + currentTab.getHeight());
    }

    // Same horizontal bounds as the tab rect, placed at the bottom of the tab with the underline height.
    private void calculateUnderlineRect(Rect rect) {
        ViewGroup currentTab = (ViewGroup) tabContainer.getChildAt(selectedPosition);
        TextView currentTitle = (TextView) currentTab.findViewById(R.id.category_text);
        float left = currentTab.getLeft() + currentTitle.getLeft();
        float right = left + currentTitle.getWidth();
        // Same blend as calculateTabRect, so the underline slides with the finger between two
        // titles.
        if (positionOffset > 0f && selectedPosition < tabCount - 1) {
            ViewGroup nextTab = (ViewGroup) tabContainer.getChildAt(selectedPosition + 1);
            TextView nextTitle = (TextView) nextTab.findViewById(R.id.category_text);
            float nextLeft = nextTab.getLeft() + nextTitle.getLeft();
            float nextRight = nextLeft + nextTitle.getWidth();
            left = (positionOffset * nextLeft) + ((1.0f - positionOffset) * left);
            right = (positionOffset * nextRight) + ((1.0f - positionOffset) * right);
        }
        int height = AppHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.eagle_tab_layout_y);
        // Unlike the tab rect, the vertical bounds add no top padding; the underline ends at the
        // tab's bottom edge and its thickness comes from a dimension resource.
        rect.set(((int) left) + getPaddingLeft(), currentTab.getBottom() - height, ((int) right) + getPaddingLeft(), currentTab.getBottom());
    }

    private void scrollToSelectedTab() {
        // Without tabs, calculateTabRect would have no child to read.
        if (tabCount == 0)
            return;
        calculateTabRect(tabRect);
        int targetScrollX = scrollTarget;
        // Keeps the tab at least tabPadding inside the viewport: with width 400, scroll 0, padding
        // 30 and tab right 420, the target is 420-400+30=50. A tab already inside leaves the last
        // target unchanged.
        if (tabRect.left < getScrollX() + tabPadding) {
            targetScrollX = tabRect.left - tabPadding;
        } else if (tabRect.right > getScrollX() + getWidth() - tabPadding) {
            targetScrollX = tabRect.right - getWidth() + tabPadding;
        }

        // Compared with the last requested target rather than getScrollX, so asking for the same
        // target again issues no scroll.
        if (targetScrollX != scrollTarget) {
            scrollTarget = targetScrollX;
            scrollTo(scrollTarget, 0);
        }

    }

    /**
     * Largest scroll X is the child width minus the inner width, never below 0; for example, a 900
     * px container in a 400 px view without padding gives 500.
     */
    private int getScrollRange() {
        if (getChildCount() > 0) {
            int childWidth = getChildAt(0).getWidth();
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            return Math.max(0, childWidth - availableWidth);
        }
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the underline and the gradient paint over the tab views.
        super.draw(canvas);
        // With no tabs there is nothing to measure; only the gradient below is drawn.
        boolean hasTabs = tabContainer.getChildCount() > 0;
        if (hasTabs) {
            calculateTabRect(tabRect);
            calculateUnderlineRect(underlineRect);
        }
        if (hasTabs && null != underlineDrawable) {
            underlineDrawable.setBounds(underlineRect);
            underlineDrawable.draw(canvas);
        }
        for (int i = 0; i < tabContainer.getChildCount(); ++i) {
            if (i >= selectedPosition - 1 && i <= selectedPosition + 1) {
                ViewGroup containerTab = (ViewGroup) tabContainer.getChildAt(i);
                TextView tabTitle = (TextView) containerTab.findViewById(R.id.category_text);
                if (tabTitle != null) {
                    int save = canvas.save();
                    calculateTabRect(tabRect);
                    canvas.clipRect(tabRect);
                    canvas.restoreToCount(save);
                }
            }
        }
        // Gradient overlay pinned to the right edge of the visible area.
        int save = canvas.save();
        int scrollX = getScrollX();
        int height = getHeight();
        int width = getWidth();
        // The canvas is in content coordinates, so shifting it by scrollX keeps the gradient, at
        // its intrinsic width and full height, on the visible right edge at any scroll.
        canvas.translate(scrollX, 0);
        gradientDrawable.setBounds(width - gradientDrawable.getIntrinsicWidth(), 0, width, height);
        gradientDrawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    public static interface OnTabClickListener {
        void onTabClick(int tabIndex);
    }

    public static interface TabListener {
        public void onTabSelected();
        public void onTabUnselected();
        public void onTabReselected();
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        private PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Snapping to the ends happens once the pager settles, not during the drag.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // First and last pages scroll to the ends, mirrored for right-to-left layouts.
                if (viewPager.getCurrentItem() == 0) {
                    if (DeviceUtil.isRightToLeft(getContext()))
                        scrollTo(getScrollRange(), 0);
                    else
                        scrollTo(0, 0);
                } else if (viewPager.getCurrentItem() == tabCount - 1) {
                    if (DeviceUtil.isRightToLeft(getContext()))
                        scrollTo(0, 0);
                    else
                        scrollTo(getScrollRange(), 0);
                } else {
                    // Middle pages only need to be brought inside the padded viewport.
                    scrollToSelectedTab();
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page left of the swipe, and positionOffset is how far it has moved
            // toward the next one; the invalidate below redraws the underline there.
            selectedPosition = position;
            EagleTabLayout.this.positionOffset = positionOffset;
            scrollToSelectedTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Both selectedTab and position must name existing tabs; the old title goes back to
            // the normal colour before the new one is highlighted.
            ViewGroup tab = (ViewGroup) tabContainer.getChildAt(selectedTab);
            TextView tabTitle = (TextView) tab.findViewById(R.id.category_text);
            tabTitle.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.category_tab_text));
            selectedTab = position;
            tab = (ViewGroup) tabContainer.getChildAt(selectedTab);
            tabTitle = (TextView) tab.findViewById(R.id.category_text);
            tabTitle.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.colorGreen1));
        }
    }
}
