/*
 * Builds the fixed emoji choices offered in the comment input. Each call returns a new mutable
 * list of eight EmojiItem entries. Their text is read from string resources through the
 * application context, so it follows the current locale. The order runs from comment_emoji1 to
 * comment_emoji8.
 */
package app.util;

import com.torsalio.video.R;

import app.comment.emoji.EmojiItem;
import app.core.context.AppHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentEmojiUtils {

    private CommentEmojiUtils() {
    }

    public static List<EmojiItem> getCommentEmojis() {
        final List<EmojiItem> emojis = new ArrayList<>();
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji1)));
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji2)));
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji3)));
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji4)));
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji5)));
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji6)));
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji7)));
        emojis.add(new EmojiItem(AppHolder.getApplication().getString(R.string.comment_emoji8)));
        return emojis;
    }
}
