/*
 * Formats and parses dates. Formatting uses either shared static patterns, a format the caller
 * passes in, or a new SimpleDateFormat built per call with the device locale. Parsing reports
 * failure in two ways: parseDateWithPattern returns null, while parseDateWithFormat and
 * parseDateTime return -1. parseDateTime takes its parser from a per-thread cache, so each thread
 * reuses its own instance.
 */
package app.util;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in an int.
     */
    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;//多少毫秒
    public static final int DEFAULT_TIMEOUT_MILLIS = 10 * 1000;

    private DateUtils() {
    }

    /**
     * Shared by every caller of formatDateTime; formatHourMinute clones its sibling rather than
     * using it directly.
     */
    public static SimpleDateFormat dateTimeFormatCn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

    public static SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    /**
     * Starts empty on each thread; getThreadFormat fills it on first use.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();

    public static String formatHourMinute(Date date) {
        // Uses a copy of hourMinuteFormat so the shared instance is not used across threads.
        return formatDateWithFormat(date, (DateFormat) hourMinuteFormat.clone());
    }

    public static String formatDateWithFormat(Date date, @NonNull DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    public static String formatDateTime(long millis) {
        return dateTimeFormatCn.format(new Date(millis));
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Formats a millisecond timestamp held as text in the device locale; text that is not a
     * number gives "".
     */
    public static String formatDate(String millis, String pattern) {
        try {
            return format(Long.parseLong(millis), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Builds a new format on every call, so any pattern and locale can be used without shared
     * state.
     */
    public static String formatDate(long millis, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date(millis));
    }

    public static String formatTime(String millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * Uses the device's default locale, so month and day names follow the system language.
     */
    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern, Locale.getDefault());
    }

    /**
     * Lazily creates one "yyyy-MM-dd HH:mm:ss" parser per thread and stores it, so later calls on
     * the same thread reuse it.
     */
    private static SimpleDateFormat getThreadFormat() {
        SimpleDateFormat simpleDateFormat = formatCache.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            formatCache.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    /**
     * The parser is built with the default locale. It returns null, not -1, when the text does not
     * match the pattern.
     */
    public static Long parseDateWithPattern(String dateStr, String pattern) {
        Long time = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date date = sdf.parse(dateStr);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 解析yyyy-MM-dd HH:mm:ss 日期转时间戳
     */
    public static long parseDateTime(String dateStr) {
        return parseDateWithFormat(dateStr, getThreadFormat());
    }

    /**
     * 根据format解析日期转时间戳
     */
    public static long parseDateWithFormat(String str, @NonNull DateFormat dateFormat) {
        try {
            return dateFormat.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
