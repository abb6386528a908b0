/*
 * Counters and current-user flags for an article, bound by fastjson to the snake_case keys in the
 * annotations. Missing keys leave 0 or false.
 */
package app.news.callback.stats;

import com.alibaba.fastjson.annotation.JSONField;

public class ArticleStats {
    // 点赞数
    @JSONField(name = "like_cnt")
    public int likeCount;
    // 分享数
    @JSONField(name = "share_cnt")
    public int shareCount;
    // 评论数
    @JSONField(name = "comment_cnt")
    public int commentCount;
    // 当前用户喜欢状态
    @JSONField(name = "like_stat")
    public boolean liked;
    // 当前用户收藏状态
    @JSONField(name = "fav_stat")
    public boolean favorited;

}
