/*
 * Video playback data for a news item: a duration, lists of PlayLink entries for playing,
 * downloading and archiving, an origin URL and an expiry. BaseNewsInfo.build fills archiveUrls
 * from the parsed content.
 */
package com.velvirio.kernel.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public class BaseVideoInfo {

    public int duration;
    public List<PlayLink> playUrls;
    public List<PlayLink> downloadUrl;
    public List<PlayLink> archiveUrls;
    public boolean doCache;
    public String originUrl;
    public long expire;

    /**
     * Caching depends only on doCache; originUrl and the link lists play no part.
     */
    public boolean cacheable() {
        return doCache;
    }

    public interface VideoInfoProvider {
        @NonNull
        BaseVideoInfo getVideoInfo();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoQuality {
        int QUALITY_0 = 0;
        int QUALITY_1 = 1;
        int QUALITY_2 = 2;
        int QUALITY_3 = 3;
        int QUALITY_4 = 4;
        int QUALITY_5 = 5;
    }


    @Keep
    public static class PlayLink {
        public int quality;
        public long size;
        public String type;
        public int width;
        public int height;
        public String url;

        /**
         * A link counts as valid only when its url is non-empty; quality, size and dimensions are
         * not checked.
         */
        public boolean valid() {
            return !TextUtils.isEmpty(url);
        }

    }

}
