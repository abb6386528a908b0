package app.news.model;

import f.b.a.k.b_2;

/**
 * reply and commentNum are separate keys; NewsInfoModel reads only replyCount as the comment
 * count.
 */
public class NewsStats {
    @b_2(name = "view")
    public int viewCount;
    @b_2(name = "share")
    public int shareCount;
    @b_2(name = "reply")
    public int replyCount;
    @b_2(name = "like")
    public int likeCount;
    @b_2(name = "dislike")
    public int dislikeCount;

    @b_2(name = "dynamic")
    public int dynamicCount;

    @b_2(name = "favorite")
    public int favoriteCount;

    @b_2(name = "coin")
    public int coinCount;

    @b_2(name = "commentNum")
    public int commentCount;
}
