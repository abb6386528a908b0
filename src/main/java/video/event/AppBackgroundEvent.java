package video.event;

/**
 * Posted when the app goes to the background (the process lifecycle pauses). It carries no data.
 */
public class AppBackgroundEvent {

}
