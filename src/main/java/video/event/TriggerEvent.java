/*
 * Empty class; its type alone distinguishes it from other events.
 */
package video.event;

public class TriggerEvent {

}
