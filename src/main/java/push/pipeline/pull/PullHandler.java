/*
 * Handles one parsed message, emitting a Boolean outcome.
 */
package push.pipeline.pull;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import push.notify.model.NotificationModel;

public interface PullHandler<T extends NotificationModel> {

  @NonNull
  Observable<Boolean> handle(@NonNull T message);
}
