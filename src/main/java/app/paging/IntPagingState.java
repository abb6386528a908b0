/*
 * Specializes PagingState to integer pages; its setters return this so a state can be built in one
 * chained call, as the two factory methods do.
 */
package app.paging;

import java.util.List;

public class IntPagingState<T> extends PagingState<T, Integer> {
    public static final int DEFAULT_START_PAGE = 1;
    private final int startPage;

    public IntPagingState(int startPage) {
        super();
        this.startPage = startPage;
        // The superclass constructor calls getStartPage before startPage is assigned and so reads
        // 0; assigning here makes the first page the requested one.
        this.currentPage = startPage;
    }

    public IntPagingState<T> setStatus(@PagingStatus int status) {
        this.status = status;
        return this;
    }

    public static <T> IntPagingState<T> createWithStatus(@PagingStatus int status) {
        return new IntPagingState<T>(DEFAULT_START_PAGE)
                .setStatus(status);
    }

    public static <T> IntPagingState<T> createAt(int page, @PagingStatus int status) {
        return new IntPagingState<T>(page)
                .setStatus(status);
    }

    public IntPagingState<T> setCurrentPage(final int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public IntPagingState<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    @Override
    public Integer getStartPage() {
        return startPage;
    }

    @Override
    public Integer getNextPage() {
        // Next page is currentPage plus one, e.g. 3 gives 4; startLoading uses it to step past a
        // failed page.
        return currentPage + 1;
    }

    public IntPagingState<T> setErrorMessage(final String msg) {
        this.errorMessage = msg;
        return this;
    }

    public IntPagingState<T> setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
