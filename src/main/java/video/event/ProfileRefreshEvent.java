/*
 * Carries no data, so receivers can react only to its type.
 */
package video.event;

public class ProfileRefreshEvent {
}
