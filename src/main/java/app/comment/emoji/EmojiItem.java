/*
 * Plain holder for an emoji's display name, which EmojiAdapter shows as cell text.
 */
package app.comment.emoji;

public class EmojiItem {
    public EmojiItem() {
    }

    public EmojiItem(String name) {
        this.name = name;
    }

    public String name;
}
