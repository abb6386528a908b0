/*
 * Builds the video data source through RequestManager and hands it to VideoRepository; since the
 * repository is a singleton, only the data source from the first call is kept.
 */
package app.video;

import com.torsalio.video.modules.video.data.source.VideoRemoteDataSource;
import com.torsalio.video.net.RequestManager;

import app.video.repository.VideoRepository;

/**
 * Video工厂类
 */

public class VideoApi {

    public static VideoRemoteDataSource createVideoDataSource() {
        return RequestManager.getInstance().createApi(VideoRemoteDataSource.class);
    }

    public static VideoRepository createVideoRepository() {
        return VideoRepository.getInstance(createVideoDataSource());
    }
}
