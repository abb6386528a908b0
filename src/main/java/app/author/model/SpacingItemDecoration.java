/*
 * Item offsets for a StaggeredGridLayoutManager list. Every item gets right and bottom spacing,
 * left spacing is added only in span 0, and only adapter positions 0 and 1 get topSpacing.
 */
package app.author.model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

/**
 * Item 之间的间距，最左和最上要有
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;  // item之间的距离
    private int topSpacing; // 头上的间距

    /**
     * With this constructor topSpacing stays 0, so the first row gets no top offset.
     */
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingItemDecoration(int spacing, int topSpacing) {
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a StaggeredGridLayoutManager; other layout managers' params would
        // throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // 列数
        int column = lp.getSpanIndex();
        int position = lp.getViewAdapterPosition();
        // 顶部
        if (position == 0 || position == 1) {
            // 第一行
            outRect.top = topSpacing;
        }
        // In a two-span grid, span 0 gets left and right spacing and span 1 only right, so each
        // outer edge and the gap between columns get spacing once.
        outRect.bottom = spacing;
        outRect.right = spacing;
        if (column == 0) {
            outRect.left = spacing;
        }
    }
}
