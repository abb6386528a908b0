package app.comment.model;

import java.util.List;

import f.b.a.k.b_2;

public class CommentDetail {

    @b_2(name = "newsId")
    public String newsId;
    @b_2(name = "comment")
    public Comment comment;
    /**
     * The key is spelled "replys", while the field is named replies.
     */
    @b_2(name = "replys")
    public List<Reply> replies;
}
