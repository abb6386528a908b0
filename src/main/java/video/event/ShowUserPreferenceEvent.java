package video.event;

/**
 * Asks the main screen to show the user preference dialog. It carries no data.
 */
public class ShowUserPreferenceEvent {

}
