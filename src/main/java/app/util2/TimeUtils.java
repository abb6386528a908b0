/*
 * Small time helpers: a monotonic nanosecond clock, a duration in milliseconds measured against
 * that clock, and a same-calendar-day test for two epoch-millisecond instants in the device's
 * default time zone.
 */
package app.util2;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    /**
     * 获取当前时间 (JVM运行时间，不是系统时间) 单位：ns
     */
    public static long currentNanoTime() {
        return System.nanoTime();
    }


    /**
     * 是否同一天
     */
    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        //使用默认时区计算日期
        TimeZone TZ = TimeZone.getDefault();
        Calendar calendar1 = Calendar.getInstance(TZ);
        calendar1.setTime(new Date(timeMillis1));
        Calendar calendar2 = Calendar.getInstance(TZ);
        calendar2.setTime(new Date(timeMillis2));
        // Both year and day of year must match; e.g. 1 January of two different years both have
        // day 1 but differ in year.
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
    }


    /**
     * 获取当前时间距离nanoStartTime的间距
     * @param nanoStartTime nanoStartTime
     * @return 时间间隔
     */
    public static long elapsedMillis(long nanoStartTime) {
        // nanoStartTime must come from System.nanoTime or currentNanoTime in the same process; the
        // conversion truncates, so 1,999,999 ns gives 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoStartTime);
    }

}
