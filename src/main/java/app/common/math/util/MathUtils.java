package app.common.math.util;

public final class MathUtils {

    private MathUtils() {
    }

    /**
     * (to - from) * fraction + base; with base == from this is the linear interpolation from
     * "from" to "to".
     */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
