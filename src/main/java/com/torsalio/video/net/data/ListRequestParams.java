/*
 * Mutable holder for paging input. AppApiHelper copies page, pageSize and direct into request maps
 * under the same keys, and commonParams under "common". Unset ints are sent as 0 and an unset
 * commonParams as null.
 */
package com.torsalio.video.net.data;

public class ListRequestParams {

    private int page;

    private int pageSize;

    private int direct;

    private CommonParams commonParams;

    public CommonParams getCommonParams() {
        return commonParams;
    }

    public int getDirect() {
        return direct;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCommonParams(CommonParams commonParams) {
        this.commonParams = commonParams;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
