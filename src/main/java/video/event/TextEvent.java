/*
 * Wraps one string, exposed both as a public field and through a getter.
 */
package video.event;

public class TextEvent {

    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
