/*
 * Sort directions for ads, each bound to a lowercase text name.
 */
package app.ad.type;

public enum  SortOrder {
    DESC("desc"), ASC("asc"), CUSTOM("custom"), DEFAULT("default");

    private String name;

    SortOrder(String name) {
        this.name = name;
    }

    /**
     * Exact, case-sensitive match; "DESC", null or any unknown text gives DEFAULT.
     */
    public static SortOrder fromName(String name) {
        if (DESC.name.equals(name)) {
            return DESC;
        } else if (ASC.name.equals(name)) {
            return ASC;
        } else if (CUSTOM.name.equals(name)) {
            return CUSTOM;
        } else {
            return DEFAULT;
        }
    }
}
