package app.work.base;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface Work {

  @NonNull
  Observable<Boolean> execute();

  boolean isSerial();

  /**
   * Works with a higher priority are ordered first.
   */
  int priority();

  @NonNull
  String getName();

  /**
   * Whether the work is currently executing.
   */
  boolean isRunning();
}
