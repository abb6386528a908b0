package app.constants;

/**
 * <pre>
 *     desc  : time constants
 * </pre>
 */
public interface TimeConstants {

    /*
    ms: milliseconds
     */

    interface TimeUnits {
        /**
         * All units are milliseconds, e.g. DAY = 24 × 3,600,000 = 86,400,000.
         */
        long MILLISECOND = 1L;
        long SECOND = 1000L;
        long MINUTE = 60000L;
        long HOUR = 3600000L;
        long DAY = 86400000L;
    }
}
