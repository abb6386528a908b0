/*
 * Holds string keys for the splash start and its animation start, plus a duration key.
 */
package app.splash;

public interface SplashConstants {

    interface SplashKeys {

        //开始
        String SPLASH_START = "splash_start";

        //动画开始
        String SPLASH_ANIMATION_START = "splash_animation_start";
    }

    interface DurationKey {
        //时间
        String DURATION = "duration";
    }
}
