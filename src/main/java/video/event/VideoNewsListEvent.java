/*
 * Mutable holder for a count and a list of VideoNewsEntity. Both are set independently, so count
 * is not derived from the list.
 */
package video.event;

import com.torsalio.video.entities.video.VideoNewsEntity;

import java.util.List;

public class VideoNewsListEvent {

    private int count;
    private List<VideoNewsEntity> videoNews;

    public int getCount() {
        return count;
    }

    public List<VideoNewsEntity> getVideoNews() {
        return videoNews;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVideoNews(List<VideoNewsEntity> videoNews) {
        this.videoNews = videoNews;
    }
}
