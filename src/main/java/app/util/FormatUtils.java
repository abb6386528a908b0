/*
 * Turns raw numbers into short display strings, such as play times in seconds and counts. English
 * locale formatting keeps digits ASCII on any device.
 */
package app.util;

import java.util.Locale;

public class FormatUtils {
    private FormatUtils() {
    }


    /**
     * 3725 seconds gives "01:02:05"; 125 gives "02:05"; hours appear only when there is at least
     * one.
     */
    public static String formatDuration(int duration) {
        final long hours = duration / 3600;
        final long minutes = (duration % 3600) / 60;
        final long seconds = duration % 60;

        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Counts of 0 or less give "0". From 1000 up, the value is truncated to whole thousands (1500
     * gives "1k"), and from 100000 on it is capped at "100k".
     */
    public static String formatCount(int count) {
        if (count <= 0) {
            return String.format(Locale.ENGLISH, "%d", 0);
        } else if (count > 0 && count <= 999) {
            return String.format(Locale.ENGLISH, "%d", count);
        } else if (count < 100000) {
            return String.format(Locale.ENGLISH, "%dk", count / 1000);
        } else {
            return String.format(Locale.ENGLISH, "%dk", 100);
        }
    }
}
