package app.account.comment.state;

import app.core.events.BusEvent;

/**
 * An event that carries a boolean value which can be changed after creation.
 */
public class MutableFlag implements BusEvent {
  /**
   * The current enabled state of this flag.
   */
  public boolean enabled;

  /**
   * Initializes a new flag with the given default state.
   *
   * @param enabled The initial enabled state
   */
  public MutableFlag(boolean enabled) {
    // The field is public and non-final, so any holder can change it later.
    this.enabled = enabled;
  }
}
