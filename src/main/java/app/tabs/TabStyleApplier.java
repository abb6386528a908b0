/*
 * Styles a material TabLayout through custom tab views. Its built-in indicator is hidden, and each
 * tab's own text view and indicator view are recolored and shown or hidden as tabs change
 * selection. Builder holds the TabLayout and the two text colors, and build() creates the applier,
 * which registers its selection listener at once. refreshTabs installs custom_tab_layout into each
 * tab; until it has run, the listener ignores tabs. A color of 0 counts as unset and leaves the
 * text color unchanged.
 */
package app.tabs;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;

public class TabStyleApplier {

    private Builder builder;

    /**
     * Setup runs inside the constructor, so a built applier is already listening. A null TabLayout
     * skips setup entirely.
     */
    private TabStyleApplier(Builder builder) {
        this.builder = builder;
        setupTabLayout();
    }

    private void setupTabLayout() {
        if (Builder.getTabLayout(builder) == null) {
            return;
        }

        TabLayout tabLayout = Builder.getTabLayout(builder);

        // A height of 0 hides TabLayout's own indicator; selection is shown by view_indicator
        // inside each custom view instead.
        tabLayout.setSelectedTabIndicatorHeight(0);
        attachTabListener(tabLayout);
    }

    private void attachTabListener(TabLayout tabLayout) {
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view, which is the case before refreshTabs runs, are left
                // untouched.
                if (tab.getCustomView() == null) return;
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);

                // 0 means no selected color was set, so the text keeps its current color.
                if (Builder.getSelectedTextColor(builder) != 0) {
                    textView.setTextColor(Builder.getSelectedTextColor(builder));
                }

                tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);

                if (Builder.getUnselectedTextColor(builder) != 0) {
                    textView.setTextColor(Builder.getUnselectedTextColor(builder));
                }

                tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.INVISIBLE);
            }
        };

        tabLayout.addOnTabSelectedListener(listener);
    }


    /**
     * The work is queued with post, so it runs later on the UI thread rather than inside this
     * call. Each tab gets a fresh custom view carrying its original text. The tab at
     * currentTabPosition is drawn as selected and the others as unselected. Any exception is
     * caught and dropped, which can leave the tabs only partly styled.
     */
    public void refreshTabs(int currentTabPosition) {
        Builder.getTabLayout(builder).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (builder == null || Builder.getTabLayout(builder) == null) return;

                    TabLayout tabLayout = Builder.getTabLayout(builder);
                    // The first child of the TabLayout is used as the strip that holds one view
                    // per tab. The loop counts its children and stops at the first missing Tab.
                    LinearLayout group = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < group.getChildCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (tab == null) {
                            break;
                        }

                        // The text is read before setCustomView replaces the tab's view, then
                        // copied into tv_tab.
                        CharSequence tabText = tab.getText();
                        tab.setCustomView(R.layout.custom_tab_layout);

                        // This return leaves the whole runnable, so any tabs after this one are
                        // not restyled.
                        if (tab.getCustomView() == null) return;
                        View customTab = tab.getCustomView();

                        TextView tv = customTab.findViewById(R.id.tv_tab);
                        tv.setText(tabText);

                        View v = customTab.findViewById(R.id.view_indicator);

                        if (i == currentTabPosition) {
                            int color = Builder.getSelectedTextColor(builder);
                            // The selected tab falls back to black when no selected color is set.
                            // The unselected branch instead keeps the text's current color.
                            tv.setTextColor(color == 0 ? Color.BLACK : color);
                            v.setVisibility(View.VISIBLE);
                        } else {
                            if (Builder.getUnselectedTextColor(builder) != 0) {
                                tv.setTextColor(Builder.getUnselectedTextColor(builder));
                            }
                            v.setVisibility(View.INVISIBLE);
                        }
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Collects the TabLayout and the text colors, which default to 0 (unset). Its static accessors
     * let the outer class read the private values through a Builder argument.
     */
    public static class Builder {
        private TabLayout tabLayout;

        private int selectedTextColor, unselectedTextColor;

        public Builder(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        public static TabLayout getTabLayout(Builder builder) {
            return builder.getTabLayout();
        }

        private TabLayout getTabLayout() {
            return tabLayout;
        }

        public static int getSelectedTextColor(Builder builder) {
            return builder.getSelectedTextColor();
        }

        private int getSelectedTextColor() {
            return selectedTextColor;
        }

        public static int getUnselectedTextColor(Builder builder) {
            return builder.getUnselectedTextColor();
        }

        private int getUnselectedTextColor() {
            return unselectedTextColor;
        }

        public Builder setUnselectedTextColor(int color) {
            this.unselectedTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            this.selectedTextColor = color;
            return this;
        }

        public TabStyleApplier build() {
            return new TabStyleApplier(this);
        }
    }

    /**
     * Gives back the Builder an applier was built from, so callers can read its TabLayout or
     * colors.
     */
    public static Builder getBuilder(TabStyleApplier tabStyleApplier) {
        return tabStyleApplier.builder;
    }
}
