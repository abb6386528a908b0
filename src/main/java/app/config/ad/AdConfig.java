/*
 * Plain holder for the global ad switch and an integer config interval; neither value is
 * validated, and this class gives confInterval no unit.
 */
package app.config.ad;

public class AdConfig {
    /**
     * 广告开关
     */
    private boolean adSwitch;
    private int confInterval;

    public int getConfInterval() {
        return confInterval;
    }

    public boolean getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(boolean adSwitch) {
        this.adSwitch = adSwitch;
    }

    public void setConfInterval(int confInterval) {
        this.confInterval = confInterval;
    }

    @Override
    public String toString() {
        return "AdConfig{" +
                "adSwitch=" + adSwitch +
                ", confInterval=" + confInterval +
                '}';
    }
}
