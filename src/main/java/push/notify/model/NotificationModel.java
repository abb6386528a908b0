/*
 * Read-only view of a push message used by handlers and pipelines.
 */
package push.notify.model;

public interface NotificationModel {

  String getJob();

  boolean isShowForeground();

  String getTrack();

  int getModuleType();

  int getStyle();

  String getData();

  boolean isSilent();
}
