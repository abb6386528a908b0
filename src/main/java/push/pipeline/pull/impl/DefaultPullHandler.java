/*
 * Passes a pulled message to the notification handler registered for its style, showing it only
 * when that handler accepts and allows it.
 */
package push.pipeline.pull.impl;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import push.notify.handler.NotificationFactory;
import push.notify.handler.NotificationHandler;
import push.notify.model.NotificationMessage;
import push.pipeline.pull.PullHandler;

public class DefaultPullHandler implements PullHandler<NotificationMessage> {

  @NonNull
  @Override
  public Observable<Boolean> handle(@NonNull NotificationMessage message) {
    NotificationHandler<NotificationMessage> handler =
        NotificationFactory.getFactory(message.getStyle());
    if (handler != null) {
      // && short-circuits, so isAllowed runs only after accepts passes; refusal falls to false.
      if (handler.accepts(message) && handler.isAllowed(message)) {
        return handler.show(message);
      }
    }
    return Observable.just(false);
  }
}
