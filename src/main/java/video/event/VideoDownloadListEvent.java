/*
 * Mutable holder for a count and a list of DownloadedVideoInfo rows. The count is set separately
 * from the list, and nothing here keeps it equal to the list size.
 */
package video.event;

import video.download.db.DownloadedVideoInfo;

import java.util.List;

public class VideoDownloadListEvent {

    private int count;
    private List<DownloadedVideoInfo> videoDownloads;

    public int getCount() {
        return count;
    }

    public List<DownloadedVideoInfo> getVideoDownloads() {
        return videoDownloads;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVideoDownloads(List<DownloadedVideoInfo> videoDownloads) {
        this.videoDownloads = videoDownloads;
    }
}
