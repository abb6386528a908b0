/*
 * Empty bus event with no fields; only its type carries meaning.
 */
package app.main.model;

import app.core.events.BusEvent;

public class PlaceholderItem implements BusEvent {
}
