/*
 * Build constants: application id, release build type, debugging disabled.
 */
package app.config3;

/**
 * Build constants.
 */
public final class AppConfig {
  public static final String APPLICATION_ID = "com.example.kernel";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
