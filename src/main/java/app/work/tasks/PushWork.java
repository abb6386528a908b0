/*
 * Work that pulls push messages through PullPushManager.pullPushMessages(false). It has priority
 * 6, is not serial, and is the base of PushBreakingWork.
 */
package app.work.tasks;

import androidx.annotation.NonNull;

import app.push.notice.PullPushManager;
import app.work.base.AbsWork;

import io.reactivex.Observable;

public class PushWork extends AbsWork {

  @Override
  public Observable<Boolean> createTask() {
    return PullPushManager.pullPushMessages(false);
  }

  @Override @NonNull
  public String getName() {
    return "PushWork";
  }

  @Override
  public boolean isSerial() {
    return false;
  }

  @Override
  public int priority() {
    return 6;
  }
}
