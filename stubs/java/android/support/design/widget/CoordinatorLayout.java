/*
 * Stand-in: the served SmartRefreshLayout AARs (io.github.scwang90 refresh-layout 2.0.5) are built against
 * the old support library, not AndroidX. This support-library name maps onto its AndroidX class.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
