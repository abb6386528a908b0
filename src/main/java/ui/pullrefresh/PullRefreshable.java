/*
 * Callback contract a pull-to-refresh view implements so the recycler proxy can attach its
 * listener, toggle pulling and end the refresh or footer states.
 */
package ui.pullrefresh;

import com.torsalio.video.base.widget.pullrefreshlayout.PullRefreshLayout;

public interface PullRefreshable {
    void setOnPullRefreshListener(PullRefreshLayout.OnPullRefreshListener refreshListener);
    void setEnablePull(boolean enabled);
    void hideFooter();
    void endRefreshing();
    @Deprecated boolean isRefreshing();
}
