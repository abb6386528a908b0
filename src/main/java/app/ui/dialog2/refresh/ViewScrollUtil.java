package app.ui.dialog2.refresh;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scroll boundaries for content turned sideways in a horizontal refresh layout: the layout's
 * "up" is the content's start (left) and its "down" the content's end (right).
 */
public class ViewScrollUtil {

    /**
     * True when the content is at its left edge, so a pull there may refresh. With a touch point
     * (in the view's coordinates), a child under it that can still scroll left also counts as not
     * at the edge.
     */
    public static boolean canScrollUp(View view, PointF touch) {
        if (view.getVisibility() == View.VISIBLE && view.canScrollHorizontally(-1)) {
            return false;
        }
        View child = childUnder(view, touch);
        return child == null || canScrollUp(child, new PointF(touch.x - child.getLeft(), touch.y - child.getTop()));
    }

    /**
     * True when the content is at its right edge, so a pull there may load more. Content that
     * cannot scroll at all counts only when contentFull is true, as then there is nothing to fill.
     */
    public static boolean canScrollDown(View view, PointF touch, boolean contentFull) {
        if (view.getVisibility() == View.VISIBLE && view.canScrollHorizontally(1)) {
            return false;
        }
        View child = childUnder(view, touch);
        if (child != null) {
            return canScrollDown(child, new PointF(touch.x - child.getLeft(), touch.y - child.getTop()), contentFull);
        }
        return contentFull || view.canScrollHorizontally(-1);
    }

    /**
     * The topmost visible child of a ViewGroup whose bounds hold the touch point, or null.
     */
    private static View childUnder(View view, PointF touch) {
        if (touch == null || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && touch.x >= child.getLeft() && touch.x < child.getRight()
                    && touch.y >= child.getTop() && touch.y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
