/*
 * Maps each known target app to a display name and an Android package name, with OTHER having both
 * empty. ShareDialogBase reads the TWITTER and MESSENGER packages to decide whether those rows are
 * shown.
 */
package app.share.model;

public enum ShareTarget {
    WHATSAPP("WhatsApp", "com.whatsapp"),
    FACEBOOK("Facebook", "com.facebook.katana"),
    MESSENGER("Messenger", "com.facebook.orca"),
    MESSENGER_LITE("Messenger Lite", "com.facebook.mlite"),
    TWITTER("Twitter", "com.twitter.android"),

    GOOGLE_MAP("Google Maps", "com.google.android.apps.maps"),
    TALA("Tala", "com.inventureaccess.safarirahisi"),
    OPERA_NEWS("Opera News", "com.opera.app.news"),
    GOOGLE_GO("Google Go", "com.google.android.apps.searchlite"),

    OTHER("", "");

    private String packageName;
    private String displayName;
    /**
     * Arguments come display name first and package second, the reverse of the field declaration
     * order.
     */
    ShareTarget(String name, String pkg) {
        this.packageName = pkg;
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPackageName() {
        return packageName;
    }
}
