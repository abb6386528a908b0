/*
 * Wraps one page type's raw JSON display settings and parses them once, in the constructor, into a
 * typed nested config. The page type picks the target: VIDEO_PASTER_BANNER fills the top-banner
 * config and VIDEO_PASTER_FULL fills the video-insert config. Any other type leaves both nullable
 * getters returning null, as does a null type or empty JSON.
 */
package ad.config.display;

import app.ad.type.PageType;

import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class DisplayConfig {
    public TopBannerDisplayConfig topBannerConfig;
    public VideoInsertDisplayConfig videoInsertConfig;

    public PageType adPosition;
    public String configJson;

    public DisplayConfig(String configJson, PageType adPosition) {
        this.configJson = configJson;
        this.adPosition = adPosition;

        // Parsing runs after both fields are assigned because parseConfig reads them both.
        parseConfig();
    }

    private void parseConfig() {
        // With a null type or empty JSON, parsing is skipped and both typed configs stay null.
        if (adPosition == null || TextUtils.isEmpty(configJson)) {
            return;
        }

        switch (adPosition) {
            // The default branch comes first but only catches unlisted page types, which parse
            // nothing.
            default:
                break;
            case VIDEO_PASTER_BANNER:
                topBannerConfig = JSON.parseObject(configJson, TopBannerDisplayConfig.class);
                break;
            case VIDEO_PASTER_FULL:
                videoInsertConfig = JSON.parseObject(configJson,VideoInsertDisplayConfig.class);
                break;

        }
    }

    @Nullable
    public TopBannerDisplayConfig getTopBannerConfig() {
        return topBannerConfig;
    }

    @Keep
    public static class TopBannerDisplayConfig {

        /**
         * fastjson maps these snake_case keys onto the fields, and a missing key leaves the value
         * at 0.
         */
        @JSONField(name = "continue_display_time")
        public int continueTime;
        @JSONField(name = "wait_display_time")
        public int waitTime;

        public int getContinueTime() {
            return continueTime;
        }

        public int getWaitTime() {
            return waitTime;
        }
    }

    @Nullable
    public VideoInsertDisplayConfig getVideoInsertConfig() {
        return videoInsertConfig;
    }

    /**
     * 视频插屏广告
     */
    @Keep
    public static class VideoInsertDisplayConfig {

        /**
         * A missing "skip_time" key leaves skipTime at 0.
         */
        @JSONField(name = "skip_time")
        public int skipTime;

        public int getSkipTime() {
            return skipTime;
        }
    }


}
