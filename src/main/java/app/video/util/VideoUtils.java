/*
 * Helpers for video playback choose a play link, list available qualities and size the player view
 * from screen dimensions, link sizes or url type. Several helpers treat the first link of a list
 * as representative, while selectPlayLink walks the whole list against a height limit. Heights
 * default to a 16:9 box over the screen width when no better data exists, and text and resolution
 * parsing is delegated to TimeUtil.
 */
package app.video.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.velvirio.kernel.model.BaseVideoInfo.PlayLink;

import app.tabs.title.RatioUtil;
import app.util2.DeviceUtil;
import app.util2.TimeUtil;
import app.util2.ValidationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Video的工具类
 */

public class VideoUtils {

    public static final String TAG = "VideoUtils";

    public static final double RATIO_16_9 = 1.7;

    public static final double RATIO_4_5 = 0.8;

    public static final float RATIO_THRESHOLD = 1.77f;

    public static final float SCALE_FACTOR = 1.5f;

    /**
     * With quality 0 a link of quality 0 is taken at once; otherwise the height rules decide.
     */
    public static PlayLink getDefaultPlayLink(List<PlayLink> links, int currentMaxHeight) {
        return selectPlayLink(links, currentMaxHeight, 0);
    }

    @Nullable
    public static PlayLink selectPlayLink(List<PlayLink> links, int currentMaxHeight, int
            specialQuality) {

        if (ValidationUtil.isCollectionEmpty(links)) {
            return null;
        }

        // The first link is the starting pick and is returned as is if no valid link displaces it.
        PlayLink result = links.get(0);

        for (PlayLink temp : links) {

            if (!temp.valid()) {
                continue;
            }

            if (temp.quality == specialQuality) {
                result = temp;
                break;
            }

            //选择最好的质量
            if (result.height <= currentMaxHeight && result.height > temp.height) {
                continue;
            }

            if (result.height > temp.height) {
                result = temp;
                continue;
            }

            if (result.height < temp.height && temp.height <= currentMaxHeight) {
                result = temp;
                continue;
            }

            if (result.height < temp.height && temp.height > currentMaxHeight) {
                continue;
            }

            if (TextUtils.equals(temp.type, "mp4") || TextUtils.equals(temp.type, "m3u8")) {
                result = temp;
            }
        }

        return result;
    }

    /**
     * 计算对应尺寸的高度
     */
    public static int computeScaledHeight(int originHeight, Pair<Integer, Integer> videoSize) {
        if (videoSize != null) {
            int width = videoSize.first;
            int height = videoSize.second;
            if (width != 0 && height != 0) {
                float ratio = width * 1.0f / height;
                // Wide videos (ratio at least 1.77) get origin/1.5, narrower ones origin/ratio;
                // e.g. origin 900 gives 600 for 1920x1080 and 900 for 1080x1080.
                return ratio >= RATIO_THRESHOLD ? (int) (originHeight / SCALE_FACTOR) : (int) (originHeight / ratio);
            }
        }

        // A null size or a zero side falls back to the same divide-by-1.5 rule.
        return (int) (originHeight / SCALE_FACTOR);
    }


    public static List<Integer> getQualityList(List<PlayLink> videoPlayLinks, List<PlayLink> audioPlayLinks) {
        List<Integer> resultList = new ArrayList<>();

        if (ValidationUtil.isCollectionNotEmpty(videoPlayLinks)) {
            for (PlayLink temp : videoPlayLinks) {
                if (!temp.valid()) {
                    continue;
                }

                // Quality 5 is left out of the list for both video and audio links.
                if (temp.quality == 5) {
                    continue;
                }

                if (!resultList.contains(temp.quality)) {
                    resultList.add(temp.quality);
                }
            }
        }

        if (ValidationUtil.isCollectionNotEmpty(audioPlayLinks)) {
            for (PlayLink temp : audioPlayLinks) {
                if (!temp.valid()) {
                    continue;
                }

                if (temp.quality == 5) {
                    continue;
                }

                if (!resultList.contains(temp.quality)) {
                    resultList.add(temp.quality);
                }
            }
        }

        // 0 is appended only when some quality was found, so empty input gives an empty list.
        if (resultList.size() > 0) {
            resultList.add(0);
        }

        // rhs - lhs sorts in descending order, e.g. video 3, 1 and audio 2 give 3, 2, 1, 0.
        Collections.sort(resultList, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return rhs - lhs;
            }
        });

        return resultList;
    }

    public static PlayLink getFirstPlayLink(List<PlayLink> playLinks) {
        if (ValidationUtil.isCollectionNotEmpty(playLinks)) {
            return playLinks.get(0);
        }

        return null;
    }

    public static Pair<Integer, Integer> getPlayerSize(List<PlayLink> playLinks) {
        PlayLink playLink = getFirstPlayLink(playLinks);

        int width = DeviceUtil.getScreenWidth();
        if (playLink != null) {
            return fitSize(playLink.width, playLink.height);
        }

        // Without links the height is 9/16 of the screen width, e.g. 1080 gives 607.
        int height = (int) (width / 16d * 9);

        return new Pair<>(width, height);
    }

    public static Pair<Integer, Integer> fitSize(float videoWidth, float videoHeight) {
        if (videoWidth == 0 || videoHeight == 0) {
            // Either side zero yields the fixed pair -1, -2 instead of a computed size.
            return new Pair<>(-1, -2);
        }

        int maxWidth = DeviceUtil.getScreenWidth();
        int maxHeight = DeviceUtil.getScreenHeight();

        int targetWidth = maxWidth;
        int targetHeight = (int) (targetWidth * videoHeight * 1f / videoWidth);
        // Only portrait videos are capped by screen height: on a 1080x2000 screen, 720x1600 first
        // gives height 2400, then becomes 900x2000. Landscape sizes are never capped.
        if (videoWidth < videoHeight && targetHeight > maxHeight) {
            targetHeight = maxHeight;
            targetWidth = (int) (videoWidth * targetHeight * 1f / videoHeight);
        }

        return new Pair<>(targetWidth, targetHeight);
    }


    public static int getRatioHeight(String url) {
        int screenWidth = DeviceUtil.getScreenWidth();
        double height;
        // YouTube urls get a 16:9 box, Instagram urls a square of screen width, and all others
        // 16:9 again.
        if (TimeUtil.isYoutube(url)) {
            height = screenWidth;
            return (int) (height / 16d * 9);
        } else if (TimeUtil.isInstagram(url)) {
            return screenWidth;
        } else {
            height = screenWidth;
            height = (int) (height / 16d * 9);
            return (int) height;
        }

    }


    public static int getHeightWithMargin(String url, int margin) {
        int screenWidth = DeviceUtil.getScreenWidth() - margin;
        double height;
        if (TimeUtil.isYoutube(url)) {
            height = screenWidth;
            return (int) (height / 16d * 9);
        } else if (TimeUtil.isInstagram(url)) {
            return screenWidth;
        } else {
            // The parsed size is read as width at index 0 and height at index 1; a non-numeric
            // part makes Float.valueOf throw NumberFormatException.
            String[] result = splitSize(url);
            if (result != null) {
                float ratioWidth = screenWidth / Float.valueOf(result[0]);
                int videoHeight = (int) (Float.valueOf(result[1]) * ratioWidth);
                // E.g. screen 1080 and margin 40 leave 1040; a 640x480 size scales to 780, while a
                // result taller than the full screen width is cut to 1040.
                if (videoHeight > DeviceUtil.getScreenWidth()) {
                    return screenWidth;
                }
                return videoHeight;
            }
            height = screenWidth;
            return (int) (height / 16d * 9);
        }
    }

    /**
     * 默认计算16:9比率的高度信息
     */
    public static int getRatioHeightForLink(List<PlayLink> playLinks) {
        //计算屏幕尺寸
        int maxWidth = DeviceUtil.getScreenWidth();

        int maxHeight;
        PlayLink playLink = getFirstPlayLink(playLinks);
        if (playLink != null) {
            double ratio = RatioUtil.computeRatio(playLink.width, playLink.height);
            // The ratio is compared for exact equality with 1.7 and 0.8; at width 1080 these give
            // 607 and 1350, and any other ratio gives 1080.
            if (RATIO_16_9 == ratio) {
                maxHeight = (int) (maxWidth / 16d * 9);
            } else if (RATIO_4_5 == ratio) {
                maxHeight = (int) (maxWidth / 8d * 10);
            } else {
                maxHeight = maxWidth;
            }
        } else {
            maxHeight = (int) (maxWidth / 16d * 9);
        }

        return maxHeight;
    }

    public static String getPlayUrl(String origin, List<PlayLink> playLinks) {
        String playUrl = origin;
        PlayLink playLink = getFirstPlayLink(playLinks);
        // Only the first link is checked; if it is missing or invalid the original url is
        // returned.
        if (playLink != null && playLink.valid()) {
            playUrl = playLink.url;
        }

        return playUrl;
    }

    public static String normalizeText(String text) {
        return TimeUtil.getDuration(text);
    }

    public static String trimText(String text) {
        return TimeUtil.getVideo(text);
    }

    public static String[] splitSize(String videoSize) {
        return TimeUtil.parseResolution(videoSize);
    }
}
