/*
 * Variant of PushWork that calls pullPushMessages with true. At priority 7 it sorts first, and it
 * inherits isSerial false.
 */
package app.work.tasks;

import androidx.annotation.NonNull;

import app.push.notice.PullPushManager;

import io.reactivex.Observable;

public class PushBreakingWork extends PushWork {

  @Override
  public Observable<Boolean> createTask() {
    return PullPushManager.pullPushMessages(true);
  }

  @Override @NonNull
  public String getName() {
    return "PushBreakingWork";
  }

  @Override
  public int priority() {
    return 7;
  }
}
