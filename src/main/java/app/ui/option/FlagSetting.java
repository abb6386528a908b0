/*
 * Bus event carrying one mutable on/off flag.
 */
package app.ui.option;

import app.core.events.BusEvent;

public class FlagSetting implements BusEvent {

    public boolean enabled;

    public FlagSetting(boolean enabled) {
        this.enabled = enabled;
    }

}
