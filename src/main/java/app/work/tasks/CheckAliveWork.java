/*
 * Work that starts pulling push messages through PullPushManager.startPullPushMessage. At priority
 * 1 it sorts after the other three works, and it is not serial.
 */
package app.work.tasks;

import androidx.annotation.NonNull;

import app.push.notice.PullPushManager;
import app.work.base.AbsWork;

import io.reactivex.Observable;

public class CheckAliveWork extends AbsWork {

  @Override
  public Observable<Boolean> createTask() {
    return PullPushManager.startPullPushMessage();
  }

  @NonNull @Override
  public String getName() {
    return "CheckAliveWork";
  }

  @Override
  public boolean isSerial() {
    return false;
  }

  @Override
  public int priority() {
    return 1;
  }
}
