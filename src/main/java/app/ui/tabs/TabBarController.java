/*
 * Drives a MagicIndicator tab strip that follows a ViewPager. The Builder gathers the views,
 * context, adjust mode and vertical paddings, and build() copies them into a controller and then
 * wires a CommonNavigator. That navigator's adapter reads the controller's item list on every
 * call, so setItems and setCategories only swap the list and ask the navigator to redraw. Each tab
 * shows a colour-changing title, an underline indicator and an optional red-dot badge that a tap
 * clears. The navigator exists only after build(), so the list-changing methods must not run on a
 * controller made with createController alone.
 */
package app.ui.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.torsalio.video.R;
import com.torsalio.video.base.indicator.CustomLinePagerIndicator;

import app.util2.ValidationUtil;
import app.ui.tabs.model.TabItem;
import app.video.category.VideoCategory;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class TabBarController {
    
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private Context context;
    /**
     * This is the same list object the builder created. It starts empty because the builder offers
     * no setter for it, and it is filled only by replaceItems or setCategories.
     */
    private List<TabItem> items;
    private CommonNavigator navigator;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int topPadding;
    private int bottomPadding;

    public static class Builder {
        private MagicIndicator indicator;
        private ViewPager viewPager;
        private List<TabItem> items = new ArrayList<>();
        private Context context;
        private boolean adjustMode;
        private int topPadding;
        private int bottomPadding;

        public Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setIndicator(MagicIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder setViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder setTopPadding(int topPadding) {
            this.topPadding = topPadding;
            return this;
        }

        public Builder setBottomPadding(int bottomPadding) {
            this.bottomPadding = bottomPadding;
            return this;
        }

        public Builder setAdjustMode(boolean adjustMode) {
            this.adjustMode = adjustMode;
            return this;
        }

        /**
         * Returns an unbound controller whose navigator stays null until setup runs; only build()
         * yields one ready for setItems or setCategories.
         */
        public TabBarController createController() {
            return new TabBarController(this);
        }

        public TabBarController build() {
            TabBarController controller = createController();
            setup(controller);
            return controller;
        }
    }

    public TabBarController(Builder builder) {
        this.init(builder);
    }

    private void init(Builder builder) {
        this.indicator = builder.indicator;
        this.viewPager = builder.viewPager;
        this.items = builder.items;
        this.context = builder.context;
        this.adjustMode = builder.adjustMode;
        this.topPadding = builder.topPadding;
        this.bottomPadding = builder.bottomPadding;
    }

    private static void setup(TabBarController controller) {
        controller.bindIndicator();
    }

    /**
     * Order matters here. The navigator must exist before its mode, padding and adapter are set,
     * and it must hold the adapter before the indicator takes it. ViewPagerHelper.bind then
     * forwards the pager's scroll and selection events to the indicator.
     */
    private void bindIndicator() {
        hook();
        createNavigator();
        createAdapter();
        this.navigator.setAdjustMode(this.adjustMode);
        // Only top and bottom padding come from the builder; left and right keep the navigator's
        // current values.
        this.navigator.setPadding(this.navigator.getPaddingLeft(), this.topPadding,
                this.navigator.getPaddingRight(), this.bottomPadding);
        this.navigator.setAdapter(this.adapter);
        this.indicator.setNavigator(this.navigator);
        ViewPagerHelper.bind(this.indicator, this.viewPager);
    }

    private void createNavigator() {
        this.navigator = new CommonNavigator(this.context);
    }

    private void createAdapter() {
        this.adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read live from items, so after the list changes only notifyDataSetChanged is
                // needed to redraw.
                return TabBarController.this.items.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePagerIndicator indicator = new CustomLinePagerIndicator(context);
                indicator.setMode(1);
                // The line height of 2dp and the offsets of 8dp and 4dp are converted to pixels
                // for the device's density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setXOffset(UIUtil.dip2px(context, 8.0));
                indicator.setYOffset(UIUtil.dip2px(context, 4.0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                // A position outside the list gives null, which the lines below treat as an
                // untitled tab with no badge.
                final TabItem item = TabBarController.this.getItem(position);
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                final ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.tab_normal_color));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_selected_color));
                titleView.setAllCaps(true);
                titleView.setText(item == null || TextUtils.isEmpty(item.title) ? "" : item.title);
                // Uses the controller's context, not the context passed to this method, to apply
                // the text style.
                titleView.setTextAppearance(TabBarController.this.context, R.style.FontStyle_Black);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TabBarController.this.viewPager.setCurrentItem(position);
                        // Removing the badge view hides the dot after the first tap. item.hasBadge
                        // stays unchanged, so if it was true, a later redraw of the titles shows
                        // the dot again.
                        badgeView.setBadgeView(null);
                    }
                });
                if (item != null && item.hasBadge) {
                    // Inflated without a parent; the badge title view holds it and places it by
                    // the two rules below, relative to the right and top edges of the title
                    // content.
                    ImageView redDotView = (ImageView) LayoutInflater.from(context).inflate(R.layout.red_dot_layout, null);
                    badgeView.setBadgeView(redDotView);
                    badgeView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 3.0)));
                    badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 2.0)));
                }
                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }
        };
    }

    private void hook() {
    }

    private boolean isValidIndex(int position) {
        // Valid positions run from 0 to size minus 1; with 3 items, both 3 and -1 fail.
        return this.items != null && position >= 0 && position < this.items.size();
    }

    private TabItem getItem(int position) {
        if (isValidIndex(position)) {
            return this.items.get(position);
        }
        return null;
    }

    private void replaceItems(List<VideoCategory> tabItems) {
        // Clears first so old tabs never remain. A null or empty list leaves no tabs, and each new
        // TabItem takes only the category name, with hasBadge left false.
        this.items.clear();
        if (ValidationUtil.isCollectionNotEmpty(tabItems)) {
            for (VideoCategory tabItem : tabItems) {
                TabItem item = new TabItem();
                item.title = tabItem.categoryName;
                this.items.add(item);
            }
        }
    }

    public void setCategories(List<String> categories) {
        // Example: ["favorites_category", "other"] yields the favorites title and then the follow
        // title, because unknown keys fall to the default branch.
        this.items.clear();
        if (ValidationUtil.isCollectionNotEmpty(categories)) {
            for (String category : categories) {
                TabItem item = new TabItem();
                item.title = getCategoryTitle(category);
                this.items.add(item);
            }
        }
        this.navigator.notifyDataSetChanged();
    }

    private String getCategoryTitle(String category) {
        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(category)) {
            return "";
        }
        switch (category) {
            case "follow_category":
                return this.context.getString(R.string.account_personal_center_follow);
            case "favorites_category":
                return this.context.getString(R.string.account_personal_center_favorites);
            case "comment_category":
                return this.context.getString(R.string.comments);
            default:
                return this.context.getString(R.string.account_personal_center_follow);
        }
    }

    public void setItems(List<VideoCategory> tabItems) {
        replaceItems(tabItems);
        // Redraws only the tab titles from the new list; the pager's own pages are not touched
        // here.
        this.navigator.notifyDataSetChanged();
    }
}
