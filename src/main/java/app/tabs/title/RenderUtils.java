package app.tabs.title;

import android.content.Context;

import app.util2.DensityUtils;

/**
 * Helpers for the title renderers, which draw a countdown as number boxes.
 */
public class RenderUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12", 123 gives "123".
     */
    public static String formatNumber(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * The last box holds milliseconds, shown as two digits of hundredths: 456 gives "45" and 42
     * gives "04".
     */
    public static String formatTrailingNumber(int millis) {
        return formatNumber(millis / 10);
    }
}
