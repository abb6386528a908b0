/*
 * Maps a video block parsed by fastjson, keyed by the snake_case JSONField names, into the
 * player's BaseVideoInfo. getVideoInfo copies the scalar fields, then runs each entry of the play,
 * archive and download stream lists through buildPlayLink. buildPlayLink turns each stream into a
 * play link that carries a numeric quality rank.
 */
package app.model.news;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvirio.kernel.model.BaseVideoInfo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo implements BaseVideoInfo.VideoInfoProvider{
    @JSONField(name = "duration")
    public int duration;
    @JSONField(name = "origin_url")
    public String originUrl;
    @JSONField(name = "expire")
    public long expire;
    @JSONField(name = "do_cache")
    public boolean doCache;
    @JSONField(name = "play_urls")
    public List<VideoStream> playUrls;
    @JSONField(name = "archive_urls")
    public List<VideoStream> archiveUrls;
    @JSONField(name = "screenshot")
    public List<String> screenshots;
    @JSONField(name = "download")
    public List<VideoStream> download;

    /**
     * Returns null for a null stream so the caller can skip it; otherwise it copies the URL, type,
     * size and dimensions, then ranks the quality label.
     */
    private BaseVideoInfo.PlayLink buildPlayLink(VideoStream stream) {
        if(stream == null) {
            return null;
        }
        BaseVideoInfo.PlayLink playLink = new BaseVideoInfo.PlayLink();
        playLink.url = stream.url;
        playLink.type = stream.type;
        playLink.width = stream.width;
        playLink.height = stream.height;
        playLink.size = stream.size;

        // Labels map as low 1, medium 2, high 3 and original 4. Any other label falls to 5,
        // including null or a different case such as "High", because TextUtils.equals compares
        // exactly.
        if(TextUtils.equals("low", stream.quality)) {
            playLink.quality = 1;
        } else if(TextUtils.equals("medium", stream.quality)) {
            playLink.quality = 2;
        } else if(TextUtils.equals("high", stream.quality)) {
            playLink.quality = 3;
        } else if(TextUtils.equals("original", stream.quality)) {
            playLink.quality = 4;
        } else {
            playLink.quality = 5;
        }
        return playLink;
    }

    @Override
    public @NonNull BaseVideoInfo getVideoInfo() {
        BaseVideoInfo baseVideoInfo = new BaseVideoInfo();
        baseVideoInfo.originUrl = originUrl;
        baseVideoInfo.duration = duration;
        baseVideoInfo.expire = expire;
        baseVideoInfo.doCache = doCache;
        // The three lists are always created, so the result never holds a null list even when the
        // payload omitted them. Null stream entries are dropped, and the rest keep their payload
        // order.
        baseVideoInfo.playUrls = new ArrayList<>();
        baseVideoInfo.archiveUrls = new ArrayList<>();
        baseVideoInfo.downloadUrl = new ArrayList<>();
        if(playUrls != null) {
            for(VideoStream stream: playUrls) {
                BaseVideoInfo.PlayLink playLink = buildPlayLink(stream);
                if(playLink != null) {
                    baseVideoInfo.playUrls.add(playLink);
                }
            }
        }

        if(archiveUrls != null) {
            for(VideoStream stream: archiveUrls) {
                BaseVideoInfo.PlayLink playLink = buildPlayLink(stream);
                if(playLink != null) {
                    baseVideoInfo.archiveUrls.add(playLink);
                }
            }
        }

        if(download != null) {
            for(VideoStream stream: download) {
                BaseVideoInfo.PlayLink playLink = buildPlayLink(stream);
                if(playLink != null) {
                    baseVideoInfo.downloadUrl.add(playLink);
                }
            }
        }
        return baseVideoInfo;
    }

}
