/*
 * Ad sources, each bound to the text name that getName returns.
 */
package app.ad.type;

public enum  AdSource {
    ADMOB("AdMob"), ADSELF("SelfAd"), DEFAULT("default");

    private String name;

    AdSource(String name) {
        this.name = name;
    }

    /**
     * Exact, case-sensitive match; null or anything else maps to DEFAULT.
     */
    public static AdSource fromName(String sourceName) {
        if (ADMOB.name.equals(sourceName)) {
            return ADMOB;
        } else if (ADSELF.name.equals(sourceName)) {
            return ADSELF;
        } else {
            return DEFAULT;
        }
    }

    public String getName() {
        return name;
    }
}
