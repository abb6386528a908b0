package video.event;

/**
 * Asks the main screen to open its navigation drawer. It carries no data.
 */
public class OpenNavigationEvent {

}
