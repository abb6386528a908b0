/*
 * A static final true constant, so any test of it is resolved at compile time.
 */
package app.ad.type;

public class DebugFlags {
    public static final boolean ENABLED = true;
}
