/*
 * Stand-in: the served SmartRefreshLayout AARs (io.github.scwang90 refresh-layout 2.0.5) are built against
 * the old support library, not AndroidX. This support-library name maps onto its AndroidX class.
 */
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public interface OnOffsetChangedListener extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }
}
