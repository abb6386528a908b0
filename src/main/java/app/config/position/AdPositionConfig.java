/*
 * Where ads go in a list: the first position and the gap between ads.
 */
package app.config.position;

public class AdPositionConfig {
    /**
     * 广告起始位置
     */
    public int firstShowPosition ;

    /**
     * 广告展示间隔
     */
    public int showGap ;

    public AdPositionConfig(int firstShowPosition, int showGap) {
        this.firstShowPosition = firstShowPosition;
        this.showGap = showGap;
    }

    public int getFirstShowPosition() {
        return firstShowPosition;
    }

    /**
     * Returns the stored gap plus one; for example, a showGap of 3 reads back as 4. The setter and
     * toString use the raw value, so copying a gap through the getter into the setter raises it by
     * one.
     */
    public int getShowGap() {
        return showGap + 1;
    }

    public void setFirstShowPosition(int firstShowPosition) {
        this.firstShowPosition = firstShowPosition;
    }

    public void setShowGap(int showGap) {
        this.showGap = showGap;
    }

    @Override
    public String toString() {
        return "AdPositionConfig{" +
                "firstShowPosition=" + firstShowPosition +
                ", showGap=" + showGap +
                '}';
    }
}
