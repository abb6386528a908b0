/*
 * Wraps a comment and its leader comment as one row of the multi-type reply list, together with a
 * count; getItemType returns the stored itemType.
 */
package app.comment.model;

import ui.recycler.MultiTypeAdapter;
import app.news.model.CommentInfoModel;

public class ReplyItem implements MultiTypeAdapter.Item {

    public CommentInfoModel comment;
    public CommentInfoModel leaderComment;
    public int itemType;
    public int count;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The row codes run from 2 to 6; 0 and 1 are not defined here.
     */
    public interface ItemType {
        int TYPE_LEADER = 2;
        int TYPE_HEAD = 3;
        int TYPE_NO_MORE = 4;
        int TYPE_NO_REPLIES = 5;
        int TYPE_REPLY = 6;
    }
}
