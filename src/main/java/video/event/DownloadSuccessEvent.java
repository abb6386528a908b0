package video.event;

/**
 * Posted when a video download finishes. The feed passes it on as an item payload so the current
 * item redraws its download state. It carries no data.
 */
public class DownloadSuccessEvent {

}
