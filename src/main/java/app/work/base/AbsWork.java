/*
 * Base for background works. execute wraps createTask so that running is true from subscription
 * until the stream ends, fails or is disposed. Sorting orders works by descending priority, and
 * equality goes by class and name.
 */
package app.work.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class AbsWork implements Work, Comparable<AbsWork> {

  public static final String TAG="PU@AbsWork";
  public boolean running;

  public abstract Observable<Boolean> createTask();

  @NonNull @Override
  public Observable<Boolean> execute() {
    return createTask().doOnSubscribe(new Consumer<Disposable>() {
      @Override public void accept(Disposable disposable) throws Exception {
        running = true;
      }
    }).doFinally(new Action() {
      @Override public void run() throws Exception {
        running = false;
      }
    });
  }

  @Override
  public int compareTo(AbsWork absWork) {
    // Higher priority sorts first: comparing PushBreakingWork (7) with UserMsgWork (4) gives 4 - 7
    // = -3, so the breaking work comes first.
    return absWork.priority() - this.priority();
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AbsWork absWork = (AbsWork) (obj);
    return this.getName().equals(absWork.getName());
  }

  @Override
  public boolean isRunning() {
    return running;
  }
}
