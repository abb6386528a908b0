/*
 * Room DAO contract for the video_downloaded table: insert-or-replace by videoName, lookup by
 * name, a full list newest first, and delete by entity.
 */
package video.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class VideoDownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DownloadedVideoInfo video);

    @Query("SELECT * from video_downloaded where videoName = :videoName")
    public abstract DownloadedVideoInfo findByVideoName(String videoName);

    @Query("SELECT * from video_downloaded order by insertTime desc")
    public abstract List<DownloadedVideoInfo> findAll();

    /**
     * Returns the number of rows removed, matched on the primary key.
     */
    @Delete
    public abstract int delete(DownloadedVideoInfo video);
}
