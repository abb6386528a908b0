/*
 * Maps a comment reference: the "rpid" id as a string, plus root, parent and dialog as ints,
 * although CommentInfoModel reads root and parent as strings.
 */
package app.news.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CommentThreadRef {
    @JSONField(name = "rpid")
    public String commentId;

    @JSONField(name = "root")
    public int rootIndex;

    @JSONField(name = "parent")
    public int parentIndex;

    @JSONField(name = "dialog")
    public int dialogState;
}
