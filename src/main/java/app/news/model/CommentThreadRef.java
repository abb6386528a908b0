package app.news.model;

import f.b.a.k.b_2;

/**
 * root and parent are ints here, while CommentInfoModel holds them as Strings.
 */
public class CommentThreadRef {
    @b_2(name = "rpid")
    public String commentId;

    @b_2(name = "root")
    public int rootIndex;

    @b_2(name = "parent")
    public int parentIndex;

    @b_2(name = "dialog")
    public int dialogState;
}
