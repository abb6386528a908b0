package app.util2;

/**
 * Whether web pages may load their images. The app has no text-only (no-image) setting, so images
 * always load.
 */
public class ImageModeUtil {

    private ImageModeUtil() {
    }

    public static boolean isImageLoadEnabled() {
        return true;
    }
}
