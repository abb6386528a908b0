/*
 * Static constants for the app: three custom parameter ids, the app display name and the key name
 * for the channel.
 */
package app.config;

public class AppConfig {

  /**
   * 自定义参数1
   */
  public static String CUSTOM_ID_1 = "a_custom_921683697764301605";
  /**
   * 自定义参数2
   */
  public static String CUSTOM_ID_2 = "a_custom_921683753032799007";
  /**
   * 自定义参数3
   */
  public static String CUSTOM_ID_3 = "a_custom_921683818342147782";
  /**
   * app_name
   */
  public static String APP_NAME = "Velvirio News";

  /**
   * channel_key
   */
  public static String CHANNEL_KEY = "channel";
}
