/*
 * Exposes PullRefreshLayout through the PullRefreshable interface by passing each interface call
 * to the matching layout method, adding no state or behaviour of its own.
 */
package com.torsalio.video.base.view.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;

import com.torsalio.video.base.widget.pullrefreshlayout.PullRefreshLayout;

import ui.pullrefresh.PullRefreshable;

/**
 * 下拉刷新
 */

public class PullRefreshView extends PullRefreshLayout implements PullRefreshable {

    public PullRefreshView(Context context) {
        super(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    @Override
    public void endRefreshing() {
        super.endRefreshing();
    }

    @Override
    public void hideFooter() {
        // The names differ between the two types: hideFooter maps to hideFooterView, setEnablePull
        // to setRefreshEnable and setOnPullRefreshListener to setOnRefreshListener.
        super.hideFooterView();
    }

    @Override
    public void setEnablePull(boolean isCan) {
        super.setRefreshEnable(isCan);
    }

    @Override
    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }
}
