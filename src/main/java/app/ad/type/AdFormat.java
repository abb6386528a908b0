/*
 * The four ad display formats, with no names or codes attached.
 */
package app.ad.type;

public enum AdFormat {
    NATIVE, SPLASH, BANNER, INSERT
}
