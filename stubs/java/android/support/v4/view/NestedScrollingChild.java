/*
 * Stand-in: the served SmartRefreshLayout AARs (io.github.scwang90 refresh-layout 2.0.5) are built against
 * the old support library, not AndroidX. This support-library name maps onto its AndroidX class.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
