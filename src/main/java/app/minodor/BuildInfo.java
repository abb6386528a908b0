/*
 * Compile-time build constants: debug flag, application id, build type, flavor names, version code
 * and names, flavor id and distribution channel.
 */
package app.minodor;

public final class BuildInfo {
  /**
   * Static final primitives and strings are inlined into callers at compile time, so changing a
   * value needs those callers recompiled.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torsalio.video";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_PRO_GOOGLEPLAY = "proGoogleplay";
  public static final String FLAVOR_PRO = "pro";
  public static final String FLAVOR_GOOGLEPLAY = "googleplay";
  public static final int VERSION_CODE = 1007108;
  public static final String VERSION_NAME_GP = "V1.7.108.GP";
  public static final int FLAVOR_ID = 0;
  public static final String CHANNEL = "google_play";
  public static final String VERSION_NAME = "V1.7.108";
}
