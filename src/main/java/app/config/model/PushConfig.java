/*
 * Holds timing and offline-display settings from the "push" remote key. The three durations
 * default to 45 and the offline show size defaults to 1 when the JSON omits them.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PushConfig {

    /**
     * 默认间隔时间
     */
    public static final long DEFAULT_DURATION = 45L;
    /**
     * 默认离线间隔时间
     */
    public static final long DEFAULT_OFFLINE_DURATION = 45L;
    /**
     * 默认通知间隔时间
     */
    public static final long DEFAULT_NOTICE_DURATION = 45L;
    /**
     * 默认离线展示数量
     */
    public static final long DEFAULT_OFFLINE_SHOW_SIZE = 1L;

    @JSONField(name = "duration")
    public long duration = DEFAULT_DURATION;

    /**
     * The JSON keys mix styles: offline_duration and offline_show_size use underscores while
     * noticeDuration does not, so the remote JSON must match each spelling exactly.
     */
    @JSONField(name = "offline_duration")
    public long offlineDuration = DEFAULT_OFFLINE_DURATION;

    @JSONField(name = "noticeDuration")
    public long noticeDuration = DEFAULT_NOTICE_DURATION;

    @JSONField(name = "offline_show_size")
    public long offlineShowSize = DEFAULT_OFFLINE_SHOW_SIZE;

    @JSONField(name = "offline_video")
    public OfflineVideoConfig offlineVideo;

    /**
     * Parsed from the "offline_video" object; offlineVideo stays null when that key is missing.
     */
    public static class OfflineVideoConfig {
        @JSONField(name = "status")
        public boolean enabled;
    }

}
