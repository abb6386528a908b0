package app.news.model;

import f.b.a.k.b_2;

/**
 * commentId is a long here, while CommentInfoModel keeps its comment id as a String. anonymous is
 * an int flag.
 */
public class CommentSummary {

    @b_2(name = "uid")
    public String userId;
    @b_2(name = "name")
    public String userName;
    @b_2(name = "headPortrait")
    public String headPortrait;

    @b_2(name = "country")
    public String country;

    @b_2(name = "commentId")
    public long commentId;

    @b_2(name = "commentTime")
    public String commentTime;
    @b_2(name = "commentContent")
    public String content;

    @b_2(name = "likeCount")
    public int likeCount;

    @b_2(name = "isAnonymous")
    public int anonymous;
}
