/*
 * Bus event carrying a public int state, plus a source-only annotation that groups two load-mode
 * constants: first load and next load.
 */
package app.author.state;

import app.core.events.BusEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description : author state holder
 */
public class AuthorStateHolder implements BusEvent {
  public int state;
  public AuthorStateHolder(int state) {
    this.state = state;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface LoadMode {
    int MODE_FIRST = 1;
    int MODE_NEXT = 2;
  }
}
