package video.event;

/**
 * Posted when saving the user preferences starts. It carries no data.
 */
public class PreferenceSaveStartEvent {

}
