/*
 * Compile-time constants: package name, release build type, debug disabled.
 */
package app.config2;

public final class ModuleConfig {
  public static final boolean debugEnabled = false;
  public static final String packageName = "com.velvirio.ads";
  public static final String buildType = "release";
}
