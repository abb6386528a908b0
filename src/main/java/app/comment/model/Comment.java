/*
 * Holds one top-level comment as parsed by fastjson. Each JSONField name maps a JSON key to a
 * public field, the key "uid" fills userId, isAnonymous is an int flag and commentTime stays an
 * unparsed string.
 */
package app.comment.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Comment {

    @JSONField(name = "commentId")
    public long commentId;
    @JSONField(name = "headPortrait")
    public String headPortrait ;
    @JSONField(name = "commentTime")
    public String commentTime;
    @JSONField(name = "isAnonymous")
    public int isAnonymous;
    @JSONField(name = "country")
    public String country;
    @JSONField(name = "replyNumber")
    public int replyNumber;
    @JSONField(name = "commentContent")
    public String commentContent;
    @JSONField(name = "likeCount")
    public int likeCount;
    @JSONField(name = "username")
    public String username;
    @JSONField(name = "uid")
    public String userId;
}
