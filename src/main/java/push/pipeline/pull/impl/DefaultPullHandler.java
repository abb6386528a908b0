package push.pipeline.pull.impl;

import c.b.j0;

import g.b.b0;

import push.notify.handler.NotificationFactory;
import push.notify.handler.NotificationHandler;
import push.notify.model.NotificationMessage;
import push.pipeline.pull.PullHandler;

/**
 * Routes a message by its style to the matching notification handler.
 */
public class DefaultPullHandler implements PullHandler<NotificationMessage> {

  @j0
  @Override
  public b0<Boolean> handle(@j0 NotificationMessage message) {
    NotificationHandler<NotificationMessage> handler =
        NotificationFactory.getFactory(message.getStyle());
    // A missing handler, a message that is not accepted, or one that is not allowed all give
    // false. accepts runs before isAllowed.
    if (handler != null) {
      if (handler.accepts(message) && handler.isAllowed(message)) {
        return handler.show(message);
      }
    }
    return b0.just(false);
  }
}
