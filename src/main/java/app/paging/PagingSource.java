package app.paging;

/**
 * P is the page key type, Integer in IntPagingState.
 */
public interface PagingSource<P> {
    P getStartPage();// 获取起始页码

    /**
     * In PagingState this is called only by startLoading, after a failed load.
     */
    P getNextPage();// 获取下一页码（在加载失败时重试使用）

    int getPageSize();// 获取每页大小
}
