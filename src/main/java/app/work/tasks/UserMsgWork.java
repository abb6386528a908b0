/*
 * Work that asks the push repository to check and pull user notices. At priority 4 it sorts after
 * the push works and before CheckAliveWork, and it is not serial.
 */
package app.work.tasks;

import androidx.annotation.NonNull;

import app.push.notice.PushRepositoryProvider;
import app.work.base.AbsWork;

import io.reactivex.Observable;

public class UserMsgWork extends AbsWork {

  @Override
  public Observable<Boolean> createTask() {
    return PushRepositoryProvider.getPushRepository().checkAndPullUserNotice();
  }

  @NonNull @Override
  public String getName() {
    return "UserMsgWork";
  }

  @Override
  public boolean isSerial() {
    return false;
  }

  @Override
  public int priority() {
    return 4;
  }
}
