package video.event;

/**
 * Posted when saving the user preferences fails. It carries no data.
 */
public class PreferenceSaveFailedEvent {

}
