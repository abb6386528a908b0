/*
 * Plain holder of last position, duration and update time, all starting at zero.
 */
package app.video.record;

/**
 * 播放进度
 * */
public class PlayProgress {

    public long lastPosition = 0;

    public long lastDuration = 0;

    public long lastUpdateTime = 0;
}
