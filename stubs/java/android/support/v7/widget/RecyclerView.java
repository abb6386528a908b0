/*
 * Stand-in: the served SmartRefreshLayout AARs (io.github.scwang90 refresh-layout 2.0.5) are built against
 * the old support library, not AndroidX. This support-library name maps onto its AndroidX class.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
