package push.pipeline.pull;

import c.b.j0;

import g.b.b0;

import push.notify.model.NotificationModel;

/**
 * Handles one parsed pull message; the Boolean result is false when nothing was shown.
 */
public interface PullHandler<T extends NotificationModel> {

  @j0
  b0<Boolean> handle(@j0 T message);
}
