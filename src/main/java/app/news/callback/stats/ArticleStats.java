package app.news.callback.stats;

import f.b.a.k.b_2;

/**
 * Counts default to 0 and both flags to false when unset.
 */
public class ArticleStats {
    // 点赞数
    @b_2(name = "like_cnt")
    public int likeCount;
    // 分享数
    @b_2(name = "share_cnt")
    public int shareCount;
    // 评论数
    @b_2(name = "comment_cnt")
    public int commentCount;
    // 当前用户喜欢状态
    @b_2(name = "like_stat")
    public boolean liked;
    // 当前用户收藏状态
    @b_2(name = "fav_stat")
    public boolean favorited;

}
