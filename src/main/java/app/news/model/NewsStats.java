/*
 * Engagement counts for one news item, each keyed by a short JSON name.
 */
package app.news.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NewsStats {
    @JSONField(name = "view")
    public int viewCount;
    @JSONField(name = "share")
    public int shareCount;
    /**
     * "reply" and "commentNum" are separate keys; NewsInfoModel copies only replyCount into the
     * comment count.
     */
    @JSONField(name = "reply")
    public int replyCount;
    @JSONField(name = "like")
    public int likeCount;
    @JSONField(name = "dislike")
    public int dislikeCount;

    @JSONField(name = "dynamic")
    public int dynamicCount;

    @JSONField(name = "favorite")
    public int favoriteCount;

    @JSONField(name = "coin")
    public int coinCount;

    @JSONField(name = "commentNum")
    public int commentCount;
}
