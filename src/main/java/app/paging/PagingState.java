/*
 * Holds the state of paged loading: current page, status, page size, last error and the latest
 * page's items. Subclasses supply the start and next page numbers; startLoading moves into a
 * loading status, and hasMore and isAtStart are derived from these fields.
 */
package app.paging;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public abstract class PagingState<T, P> implements PagingSource<P> {
    public static final int DEFAULT_PAGE_SIZE = 10; // 默认分页

    public @PagingStatus  // 分页状态
    int status;
    public P currentPage;

    public int pageSize;
    public String errorMessage; // 错误信息
    public List<T> items;// 加载的项目列表

    public PagingState() {
        this.currentPage = getStartPage();
        this.pageSize = DEFAULT_PAGE_SIZE;
    }

    public P getCurrentPage() {
        return currentPage;
    }

    public void reset() {
        status = PagingStatus.IDLE;
        errorMessage = null;
        items = null;
        currentPage = getStartPage();
    }

    public void startLoading() {
        // A second call while loading changes nothing, so repeated triggers can't skip a page.
        if (isLoading()) return;

        if (isFailed()) {
            //重试时，推进到下一页
            this.currentPage = getNextPage();
        }
        if (isAtStart()) {
            status = PagingStatus.LOADING_FIRST;
        } else {
            status = PagingStatus.LOADING_MORE;
        }
        // Clearing items means hasMore reports false until the new page's items are set.
        items = null;
    }

    public boolean hasMore() {
        if (status == PagingStatus.NO_MORE) {
            return !isAtStart();
        }

        // E.g. with pageSize 10, 10 items gives true and 9 gives false; null items give false.
        return items != null && items.size() >= pageSize;// 如果当前页加载成功且包含足够数量项（至少达到请求的PageSize），则可能存在更多
    }

    public boolean isAtStart() {// 是否处于首页
        // Objects.equals compares boxed page values by value and tolerates null pages.
        return Objects.equals(currentPage, getStartPage());
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoading() {
        return status == PagingStatus.LOADING_FIRST || status == PagingStatus.LOADING_MORE;
    }

    public boolean isFailed() {
        return status == PagingStatus.FAILED;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PagingStatus {
        int IDLE = 0;  // 空闲：未开始加载，初始状态
        int LOADING_FIRST = 1;
        int LOADING_MORE = 2;
        int FAILED = 3;
        int NO_MORE = 4;
    }
}
