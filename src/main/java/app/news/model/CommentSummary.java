/*
 * Flat JSON-mapped comment summary with author id, name, avatar, country, comment id, time, text,
 * like count and an anonymity flag. Here the id is a long, while CommentInfoModel keeps comment
 * ids as strings.
 */
package app.news.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CommentSummary {

    @JSONField(name = "uid")
    public String userId;
    @JSONField(name = "name")
    public String userName;
    @JSONField(name = "headPortrait")
    public String headPortrait;

    @JSONField(name = "country")
    public String country;

    @JSONField(name = "commentId")
    public long commentId;

    @JSONField(name = "commentTime")
    public String commentTime;
    @JSONField(name = "commentContent")
    public String content;

    @JSONField(name = "likeCount")
    public int likeCount;

    /**
     * Anonymity is an int flag, not a boolean, as in CommentInfoModel.
     */
    @JSONField(name = "isAnonymous")
    public int anonymous;
}
