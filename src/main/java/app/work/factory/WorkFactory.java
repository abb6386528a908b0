package app.work.factory;

import androidx.annotation.NonNull;

import app.work.base.Work;

import java.util.List;

public interface WorkFactory {
  /**
   * Creates the works to run for the given type.
   *
   * @param type the type of works to create
   */
  @NonNull
  List<Work> createWorks(int type);
}
