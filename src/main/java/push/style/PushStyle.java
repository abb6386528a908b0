/*
 * Maps a style code to a PushNotifier. The single SMALL_IMAGE style has code 0 and holds one
 * SmImgNotifier, created with the enum constant and shared by every lookup.
 */
package push.style;

import app.push.notify.PushNotifier;
import app.push.notify.SmImgNotifier;

public enum PushStyle {
    SMALL_IMAGE(0, new SmImgNotifier());

    private int code;
    private PushNotifier handler;

    PushStyle(int code, PushNotifier handler) {
        this.code = code;
        this.handler = handler;
    }

    /**
     * Scans values() in order; an unknown code such as 1 returns null.
     */
    public static PushStyle fromCode(int code) {
        PushStyle styles[] = PushStyle.values();
        PushStyle style;
        for (int i = 0; i < styles.length; i++) {
            style = styles[i];
            if (style.code == code) {
                return style;
            }
        }
        return null;
    }

    public <T extends ActionBuilder> PushNotifier<T> getHandler() {
        return (PushNotifier<T>) handler;
    }

    public int getCode() {
        return code;
    }
}
