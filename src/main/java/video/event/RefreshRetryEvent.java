package video.event;

/**
 * Posted when the user retries a failed load, so the screen around it reloads as well. It carries
 * no data.
 */
public class RefreshRetryEvent {

}
