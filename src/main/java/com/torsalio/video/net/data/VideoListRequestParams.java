package com.torsalio.video.net.data;

/**
 * The For You feed request. AppApiHelper.requestVideoNews sends newsId only when it is non-empty.
 */
public class VideoListRequestParams extends ListRequestParams {

    private String newsId;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
