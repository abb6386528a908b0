/*
 * Static helpers that read the first and last visible adapter positions of a RecyclerView. Only a
 * LinearLayoutManager or one of its subclasses, such as GridLayoutManager, gives real positions.
 */
package app.tabs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    /**
     * Returns {first, last}. Both are -1 for a null view or a layout manager that isn't linear.
     * LinearLayoutManager itself also reports -1 (NO_POSITION) when no item is shown.
     */
    public static int[] getVisibleRange(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return new int[]{-1, -1};
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            return new int[]{llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition()};
        }
        return new int[]{-1, -1};
    }

    /**
     * A layout manager that isn't linear yields 0 here rather than -1; only a null view gives -1.
     */
    public static int getFirstVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return -1;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            return llm.findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Same fallbacks as getFirstVisiblePosition: -1 for a null view and 0 for a layout manager
     * that isn't linear.
     */
    public static int getLastVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return -1;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            return llm.findLastVisibleItemPosition();
        }
        return 0;
    }

}
