package app.account.comment.model;

import app.core.events.BusEvent;

/**
 * An event that carries a fixed boolean value.
 */
public class ImmutableFlag implements BusEvent {
  /**
   * The enabled state carried by this event.
   */
  public final boolean enabled;

  /**
   * Constructs a new flag with the given state.
   *
   * @param enabled {@code true} if the flag is enabled, {@code false} otherwise
   */
  public ImmutableFlag(boolean enabled) {
    // The field is final, so this value cannot change after construction.
    this.enabled = enabled;
  }
}
