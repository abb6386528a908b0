/*
 * Replaces, once attached to a window, the inner content handle of a SmartRefreshLayout with a
 * ContentWrapper built around the same content view. It then gives the wrapper the layout's
 * current scroll boundary decider, its load-more-when-not-full flag, and the kernel with any fixed
 * header and footer views.
 */
package com.torsalio.video.base.widget.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.dialog2.refresh.ContentWrapper;
import com.scwang.smart.refresh.layout.api.RefreshContent;

public class SmartRefreshContent extends SmartRefreshLayout {
    public SmartRefreshContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RefreshContent content = this.mRefreshContent;
        if (content != null) {
            // Swap the default content for the wrapper once and set it up again
            if (!(content instanceof ContentWrapper)) {
                this.mRefreshContent = new ContentWrapper(this.mRefreshContent.getView());
                // An id of zero or less means there is no fixed view, so null is passed to
                // setUpComponent() in its place.
                int headerId = mFixedHeaderViewId;
                View headerView = headerId > 0 ? findViewById(headerId) : null;
                int footerId = mFixedFooterViewId;
                View footerView = footerId > 0 ? findViewById(footerId) : null;
                this.mRefreshContent.setScrollBoundaryDecider(mScrollBoundaryDecider);
                this.mRefreshContent.setEnableLoadMoreWhenContentNotFull(mEnableLoadMoreWhenContentNotFull);
                this.mRefreshContent.setUpComponent(mKernel, headerView, footerView);
            }
        }
    }
}
