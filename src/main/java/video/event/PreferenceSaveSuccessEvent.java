package video.event;

/**
 * Posted when the user preferences have been saved. It carries no data.
 */
public class PreferenceSaveSuccessEvent {

}
