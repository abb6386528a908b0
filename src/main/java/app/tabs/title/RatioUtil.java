package app.tabs.title;

public class RatioUtil {

    /**
     * Width over height cut down (not rounded) to one decimal, so callers can compare it with
     * constants such as 1.7 (16:9, 1920x1080 gives 1.7) or 0.8 (4:5). A height of 0 or less
     * gives 0.
     */
    public static double computeRatio(int width, int height) {
        if (height <= 0) {
            return 0;
        }
        return Math.floor(width * 10d / height) / 10d;
    }
}
