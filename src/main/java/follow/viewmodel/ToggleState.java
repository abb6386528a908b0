/*
 * Bus event carrying a single enabled flag, set at construction.
 */
package follow.viewmodel;

import app.core.events.BusEvent;

public class ToggleState implements BusEvent {
    public boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
