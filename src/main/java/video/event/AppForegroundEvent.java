package video.event;

/**
 * Posted when the app comes back to the foreground (the process lifecycle resumes). It carries no
 * data.
 */
public class AppForegroundEvent {

}
