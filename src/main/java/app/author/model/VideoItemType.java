/*
 * Wraps one int type code, meant to be one of TYPE_NORMAL, TYPE_LOADING or TYPE_EMPTY; the
 * constructor does not check it.
 */
package app.author.model;

public class VideoItemType {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_EMPTY = 2;

    private int type;

    public VideoItemType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
