/*
 * Plain mutable holder for paging counters and the loading and hasMore flags.
 */
package app.news.model2;

public class PageState {
    public int page;
    public int total;
    public int pageSize;
    public boolean loading;
    public boolean hasMore;
}
