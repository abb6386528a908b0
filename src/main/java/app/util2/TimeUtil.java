/*
 * Reads video metadata out of a JSON content string and converts durations between seconds and
 * colon-separated text. parseContent pulls out the first content item. getDuration,
 * getDurationSeconds and getVideo read their fields from that item. Durations may arrive as text,
 * which is kept as is or parsed with parseDurationSeconds, or as an Integer, which is formatted
 * with formatDuration. The class also tests source strings for substrings and reads the width and
 * height from a video file name.
 */
package app.util2;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class TimeUtil {

    /**
     * Hours appear only when nonzero. For example, 3725 gives 1 h, 2 m and 5 s, which is
     * "01:02:05", while 125 gives "02:05".
     */
    public static String formatDuration(int durationSecond) {
        long hours = durationSecond / 3600,
                minutes = (durationSecond % 3600) / 60,
                seconds = durationSecond % 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(),
                    "%02d:%02d:%02d", hours, minutes, seconds);
        }

        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 将时间字符串转为秒
     *
     * @param strDuration "01:20:20"
     */
    public static int parseDurationSeconds(String strDuration) {
        if(strDuration == null || strDuration.isEmpty()) {
            return 0;
        }

        // Parts are read from the right: the last part is seconds, the one before it minutes, and
        // every earlier part is added as hours. For example, "01:20:20" gives 20 + 20*60 + 1*3600
        // = 4820.
        List<String> items = Arrays.asList(strDuration.split(":"));
        int duration = 0;
        for (int i = 0; i < items.size(); i++) {
            try {
                if (i == 0) { // 秒
                    duration += Integer.parseInt(items.get(items.size() - i - 1));
                } else if (i == 1) { // 分
                    duration += Integer.parseInt(items.get(items.size() - i - 1)) * 60;
                } else { // 小时
                    duration += Integer.parseInt(items.get(items.size() - i - 1)) * 3600;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return duration;
    }

    public static boolean isInstagram(String source) {
        return !TextUtils.isEmpty(source) && source.contains("instagram");
    }

    public static boolean isYoutube(String source) {
        return !TextUtils.isEmpty(source) && source.contains("youtube");
    }

    /**
     * A null or empty source is false for all three checks.
     */
    public static boolean isOtherSource(String source) {
        return !TextUtils.isEmpty(source)
                && !source.contains("youtube")
                && !source.contains("instagram");
    }

    /**
     * If the parsed value is a JSONObject holding "content", the first element of that list is returned.
     * If it is a JSONArray, its first element is returned. Any other parsed value gives null.
     */
    public static JSONObject parseContent(final String strContent) {
        if (strContent == null) return null;

        JSONObject contentItem = null;
        Object content = JSON.parse(strContent);

        // 兼容含有"content"的数据
        if (content instanceof JSONObject) {
            contentItem = (JSONObject) content;
            // An object without the key is returned as it is. A null or empty content list gives
            // null.
            if (contentItem.containsKey("content")) {
                JSONArray items = contentItem.getJSONArray("content");
                if (items == null || items.size() <= 0) return null;

                contentItem = items.getJSONObject(0);
            }
        } else if (content instanceof JSONArray) {
            JSONArray items = (JSONArray) content;
            if (items.size() <= 0) return null;

            contentItem = items.getJSONObject(0);
        }

        return contentItem;
    }

    public static String getDuration(String strContent) {
        JSONObject contentItem = parseContent(strContent);
        if (contentItem != null) {
            Object duration = contentItem.get("duration");
            // Text durations are passed back unchanged. An Integer is formatted, so 90 gives
            // "01:30". Other types, such as Long or Double, give null.
            if (duration instanceof String) {
                return duration.toString();
            } else if (duration instanceof Integer) {
                Integer durationSecond = com.alibaba.fastjson.util.TypeUtils.castToInt(duration);

                return formatDuration(durationSecond != null ? durationSecond : 0);
            }
        }

        return null;
    }

    public static int getDurationSeconds(String strContent) {
        JSONObject contentItem = parseContent(strContent);
        if (contentItem != null) {
            Object duration = contentItem.get("duration");
            if (duration instanceof String) {
                // Text such as "02:05" is parsed to 125. An Integer is returned as it is.
                return parseDurationSeconds(duration.toString());
            } else if (duration instanceof Integer) {
                Integer durationSecond = com.alibaba.fastjson.util.TypeUtils.castToInt(duration);
                return durationSecond != null ? durationSecond : 0;
            }
        }

        return 0;
    }

    public static String getVideo(String strContent) {
        JSONObject contentItem = parseContent(strContent);
        if (contentItem != null) {
            // fastjson's getString gives null when the key is absent.
            return contentItem.getString("video");
        }

        return null;
    }

    /**
     * 解析视频真实宽高
     *
     * @param videoName 视频文件名(格式 abc_1920x1080.mp4)
     * @return [1920, 1080]
     */
    public static String[] parseResolution(String videoName) {
        if (videoName == null || videoName.isEmpty()) return null;

        int index = videoName.lastIndexOf('_'), indexPoint = videoName.lastIndexOf('.');
        // The last underscore must come before the last dot. For example, in "abc_1920x1080.mp4"
        // the underscore is at 3 and the dot at 13, which leaves "1920x1080".
        if (index < 0 || indexPoint < 0 || indexPoint <= index) return null;

        String strResolution = videoName.substring(index + 1, indexPoint);
        // Splitting on 'x' must give exactly two digit strings. They are returned as strings, not
        // numbers.
        String[] resolution = strResolution.split("x");
        if (resolution.length != 2 || !TextUtils.isDigitsOnly(resolution[0])
                || !TextUtils.isDigitsOnly(resolution[1])) {
            return null;
        }

        return resolution;
    }
}
