/*
 * Derives the splash area height as a fixed proportion of the screen width, the proportion chosen
 * by width band and, for the widest band, also by screen height.
 */
package app.splash;

import app.util2.DeviceUtil;

public class SplashLayout {
    public static int calculateSplashHeight() {
        int screenHeight = DeviceUtil.getScreenHeight();

        int screenWidth = DeviceUtil.getScreenWidth();

        float proportion;

        //Narrow screen
        if (screenWidth < 720) {
            proportion = 0.24583334f;
        }
        //Normal screen
        else if (screenWidth < 1080) {
            proportion = 480f / 1600;
        }
        else if (screenHeight < 2040) {
            proportion = 1716f / 6480;
        }
        //Full screen
        else {
            proportion = 2496f / 6480;
        }

        // E.g. width 1080 and height 2400 give 2496/6480 × 1080 = 416, while width 800 gives 0.3 ×
        // 800 = 240.
        return (int) (proportion * screenWidth);
    }
}
