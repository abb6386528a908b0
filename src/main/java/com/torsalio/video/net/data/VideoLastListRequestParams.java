/*
 * Adds a cursor to the paging holder for the follow and liked-video lists. AppApiHelper sends
 * lastNewsId as a long only when it is non-empty and parses as a number. It always sends
 * lastTimestamp, which is 0 when never set.
 */
package com.torsalio.video.net.data;

public class VideoLastListRequestParams extends ListRequestParams {

    private String lastNewsId;
    private long lastTimestamp;

    /**
     * 是否获取最新的数据
     */
    private boolean isToGetLatestData;

    public String getLastNewsId() {
        return lastNewsId;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public boolean isToGetLatestData() {
        return isToGetLatestData;
    }

    public void setLastNewsId(String lastNewsId) {
        this.lastNewsId = lastNewsId;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setToGetLatestData(boolean toGetLatestData) {
        isToGetLatestData = toGetLatestData;
    }


}
