/*
 * Stand-in: the served SmartRefreshLayout AARs (io.github.scwang90 refresh-layout 2.0.5) are built against
 * the old support library, not AndroidX. This support-library name maps onto its AndroidX class.
 */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
