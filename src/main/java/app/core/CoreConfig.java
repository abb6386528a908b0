/*
 * Compile-time constants: package name, release build type, debug disabled.
 */
package app.core;

public final class CoreConfig {
  public static final boolean debugEnabled = false;
  public static final String packageName = "com.velvirio.core";
  public static final String buildType = "release";
}
