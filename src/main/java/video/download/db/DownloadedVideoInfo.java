/*
 * Room entity for one row of the video_downloaded table, keyed by videoName, with the video's news
 * id, URLs, size, duration, dimensions and insert time. toPlayerVideoInfo turns a stored row into
 * a PlayerVideoInfo. It keeps the remote playUrl and adds a local path only when a matching file
 * is on disk.
 */
package video.download.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.torsalio.video.entities.PlayerVideoInfo;

import app.util.VideoFileUtils;

import java.io.File;

@Entity(tableName = "video_downloaded")
public class DownloadedVideoInfo {
    /**
     * Primary key, so a second row with the same videoName replaces the first under the DAO's
     * REPLACE insert.
     */
    @PrimaryKey()
    @NonNull
    @ColumnInfo(name = "videoName")
    public String videoName;
    @ColumnInfo(name = "newsId")
    public String newsId;
    @ColumnInfo(name = "videoUrl")
    public String videoUrl;
    @ColumnInfo(name = "duration")
    public int duration;
    @ColumnInfo(name = "size")
    public long size;
    @ColumnInfo(name = "keyFrameUrl")
    public String keyFrameUrl;
    @ColumnInfo(name = "firstFrameUrl")
    public String firstFrameUrl;
    @ColumnInfo(name = "width")
    public int width;
    @ColumnInfo(name = "height")
    public int height;
    /**
     * Sort key for findAll, which lists rows from the largest insertTime down.
     */
    @ColumnInfo(name = "insertTime")
    public long insertTime;

    /**
     * Copies only the play URL, width and height; the news id, duration, size and frame URLs stay
     * behind.
     */
    public PlayerVideoInfo toPlayerVideoInfo() {
        PlayerVideoInfo info = new PlayerVideoInfo();
        info.setPlayUrl(videoUrl);
        File videoFile = VideoFileUtils.getMovieFile(videoName);
        // The local path is set only for an existing regular file; otherwise the player info
        // carries just the remote URL.
        if (videoFile != null && videoFile.isFile() && videoFile.exists()) {
            info.setVideoLocalPath(videoFile.getAbsolutePath());
        }
        info.setWidth(width);
        info.setHeight(height);
        return info;
    }

    @Override
    public String toString() {
        return "DownloadedVideoInfo{" +
                "videoName='" + videoName + '\'' +
                ", newsId='" + newsId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                ", keyFrameUrl='" + keyFrameUrl + '\'' +
                ", firstFrameUrl='" + firstFrameUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", insertTime=" + insertTime +
                '}';
    }
}
