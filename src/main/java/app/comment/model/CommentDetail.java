/*
 * Groups a news id, one comment and that comment's replies for fastjson; the JSON key "replys"
 * fills the replies list.
 */
package app.comment.model;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class CommentDetail {

    @JSONField(name = "newsId")
    public String newsId;
    @JSONField(name = "comment")
    public Comment comment;
    @JSONField(name = "replys")
    public List<Reply> replies;
}
