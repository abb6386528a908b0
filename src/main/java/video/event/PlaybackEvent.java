/*
 * Has no members; it implements BusEvent, so only its type carries meaning.
 */
package video.event;

import app.core.events.BusEvent;

public class PlaybackEvent implements BusEvent {

}
