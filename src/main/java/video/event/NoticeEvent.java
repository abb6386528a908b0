/*
 * Empty marker class whose type alone is the message.
 */
package video.event;

public class NoticeEvent {

}
