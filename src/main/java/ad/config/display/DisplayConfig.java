package ad.config.display;

import app.ad.type.PageType;

import android.text.TextUtils;

import androidx.annotation.Keep;

import c.b.k0;

import f.b.a.a_2;
import f.b.a.k.b_2;

/**
 * Display settings for one ad position. Only the config that matches adPosition is filled, and the
 * other stays null.
 */
public class DisplayConfig {
    public TopBannerDisplayConfig topBannerConfig;
    public VideoInsertDisplayConfig videoInsertConfig;

    public PageType adPosition;
    public String configJson;

    public DisplayConfig(String configJson, PageType adPosition) {
        this.configJson = configJson;
        this.adPosition = adPosition;

        parseConfig();
    }

    /**
     * A null position or empty JSON leaves both configs null. Positions other than the two cases
     * parse nothing.
     */
    private void parseConfig() {
        if (adPosition == null || TextUtils.isEmpty(configJson)) {
            return;
        }

        switch (adPosition) {
            default:
                break;
            case VIDEO_PASTER_BANNER:
                topBannerConfig = a_2.A(configJson, TopBannerDisplayConfig.class);
                break;
            case VIDEO_PASTER_FULL:
                videoInsertConfig = a_2.A(configJson,VideoInsertDisplayConfig.class);
                break;

        }
    }

    /**
     * Returns null unless adPosition is VIDEO_PASTER_BANNER and parsing yielded a value.
     */
    @k0
    public TopBannerDisplayConfig getTopBannerConfig() {
        return topBannerConfig;
    }

    @Keep
    public static class TopBannerDisplayConfig {

        @b_2(name = "continue_display_time")
        public int continueTime;
        @b_2(name = "wait_display_time")
        public int waitTime;

        public int getContinueTime() {
            return continueTime;
        }

        public int getWaitTime() {
            return waitTime;
        }
    }

    /**
     * Returns null unless adPosition is VIDEO_PASTER_FULL and parsing yielded a value.
     */
    @k0
    public VideoInsertDisplayConfig getVideoInsertConfig() {
        return videoInsertConfig;
    }

    /**
     * 视频插屏广告
     */
    @Keep
    public static class VideoInsertDisplayConfig {

        @b_2(name = "skip_time")
        public int skipTime;

        public int getSkipTime() {
            return skipTime;
        }
    }


}
