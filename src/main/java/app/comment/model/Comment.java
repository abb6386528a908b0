package app.comment.model;

import f.b.a.k.b_2;

/**
 * The key "uid" differs from the field name userId, unlike every other field here, whose key
 * matches its name.
 */
public class Comment {

    @b_2(name = "commentId")
    public long commentId;
    @b_2(name = "headPortrait")
    public String headPortrait ;
    @b_2(name = "commentTime")
    public String commentTime;
    @b_2(name = "isAnonymous")
    public int isAnonymous;
    @b_2(name = "country")
    public String country;
    @b_2(name = "replyNumber")
    public int replyNumber;
    @b_2(name = "commentContent")
    public String commentContent;
    @b_2(name = "likeCount")
    public int likeCount;
    @b_2(name = "username")
    public String username;
    @b_2(name = "uid")
    public String userId;
}
