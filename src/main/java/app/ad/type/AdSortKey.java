/*
 * Sort keys for ads, each bound to a text name with exact case.
 */
package app.ad.type;

public enum  AdSortKey {
    ECPM("Ecpm"), EXPIRE_TIME("ExpireTime"), AD_CHANNEL("Channel"), DEFAULT("default");

    private String name;

    AdSortKey(String name) {
        this.name = name;
    }

    /**
     * Case-sensitive lookup; null, "default" or any unknown text gives DEFAULT.
     */
    public static AdSortKey fromName(String name) {
        if (ECPM.name.equals(name)) {
            return ECPM;
        } else if (EXPIRE_TIME.name.equals(name)) {
            return EXPIRE_TIME;
        } else if (AD_CHANNEL.name.equals(name)) {
            return AD_CHANNEL;
        }

        return DEFAULT;
    }
}
