/*
 * Base for paged video lists driven by a SmartRefreshLayout. Pull-to-refresh and load-more both
 * end up in requestPage, which records the mode in refresh and advances pageIndex. Subclasses
 * override requestPage, call super, and issue the request. They then call one of the finish
 * methods, which stop the header or footer according to the recorded mode. applyData uses the same
 * flag to replace or append adapter data. onViewCreated finds the layout through findRefreshLayout
 * and installs the header, the footer and this fragment as listener.
 */
package app.video.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.ui.ChrysanthemumRefreshFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lazy.SourceFragment;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseVideoListFragment extends SourceFragment implements OnRefreshLoadMoreListener {
    /**
     * True when the latest request was a refresh. The finish methods and applyData read it.
     */
    public boolean refresh = true;
    /**
     * One-based page number. It starts at 0, so a first load-more without a refresh also asks for
     * page 1.
     */
    public int pageIndex;
    public SmartRefreshLayout refreshLayout;

    public abstract SmartRefreshLayout findRefreshLayout();

    public int getPageSize() {
        return 10;
    }

    @CallSuper
    public void requestPage(boolean isRefresh) {
        // For example, a refresh sets page 1, and two load-mores that follow set pages 2 and 3.
        this.refresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
    }

    public void finishLoadingSuccess() {
        if (refreshLayout == null) {
            return;
        }
        if (refresh) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    public void finishLoadingFailure() {
        if (refreshLayout == null) {
            return;
        }
        if (refresh) {
            // The no-more-data variants end either mode and mark the list as exhausted.
            refreshLayout.finishRefreshWithNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void finishLoadingWithError() {
        // Rolls the page back so a retry asks for the same page. For example, page 3 fails,
        // pageIndex drops to 2, and the next load-more requests page 3 again. This runs even
        // without a layout.
        pageIndex--;
        if (refreshLayout == null) {
            return;
        }
        if (refresh) {
            refreshLayout.finishRefresh(false);
            // After a failed refresh load-more is turned off; after a failed load-more it stays
            // on.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.finishLoadMore(false);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void completeLoading() {
        if (refreshLayout == null) {
            return;
        }
        // autoRefresh drives the layout's refresh, whose onRefresh callback calls
        // requestPage(true).
        refreshLayout.autoRefresh();
    }

    public void resetPaging() {
        // Resets paging state without issuing any request.
        refresh = true;
        pageIndex = 1;
    }

    public <T> void applyData(com.chad.library.adapter.base.BaseQuickAdapter adapter, List<T> dataList) {
        int size = dataList == null ? 0 : dataList.size();
        if (refresh) {
            // A refresh replaces the data even with null or an empty list; a load-more ignores
            // empty pages.
            adapter.setNewData(dataList);
        } else {
            if (dataList == null || dataList.size() <= 0) {
                return;
            }
            adapter.addData(dataList);
        }
    }

    public <T> void insertData(com.chad.library.adapter.base.BaseQuickAdapter adapter, List<T> dataList, int position) {
        int size = dataList == null ? 0 : dataList.size();
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        // Inserts at the given position without touching the paging state.
        adapter.addData(position, dataList);
    }

    public RefreshHeader createHeader() {
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeResources(R.color.refresh_progress_color);
        header.setProgressBackgroundColorSchemeResource(android.R.color.white);
        return header;
    }

    public RefreshFooter createFooter() {
        return new ChrysanthemumRefreshFooter(getContext());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestPage(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestPage(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = findRefreshLayout();
        if (refreshLayout == null) {
            return;
        }
        RefreshHeader header = createHeader();
        if (header != null) {
            // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT,
            // passed as the header's width and height.
            refreshLayout.setRefreshHeader(header, -1, -2);
        }
        RefreshFooter footer = createFooter();
        if (footer != null) {
            refreshLayout.setRefreshFooter(footer);
        }
        // This fragment receives both callbacks, which route to requestPage.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }
}
