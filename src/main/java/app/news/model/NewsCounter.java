/*
 * Per-news counters for likes, shares, three emoji reactions, comments and dislikes, parsed from
 * JSON. It also records the user's own reaction type and a change flag that setUserLikeType
 * raises.
 */
package app.news.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NewsCounter {

    @JSONField(name = "userLikeType")
    public int userLikeType;

    @JSONField(name = "likeNum")
    public int likeNum;

    @JSONField(name = "shareNum")
    public int shareNum;

    @JSONField(name = "emojiLove")
    public int emojiLove;

    @JSONField(name = "emojiHaha")
    public int emojiHaha;

    @JSONField(name = "emojiWow")
    public int emojiWow;

    @JSONField(name = "emojiSad")
    public int emojiSad;

    @JSONField(name = "commentNum")
    public int commentNum;

    @JSONField(name = "dislikeNum")
    public int dislikeNum;

    /**
     * Not mapped by name and starts at 0; setUserLikeType only ever moves it from 0 to 1.
     */
    public int changed;


    /**
     * Setting the same type does nothing. The first real change sets changed to 1, and later
     * changes leave changed as it is.
     */
    public void setUserLikeType(int newType) {
        if (userLikeType != newType) {
            userLikeType = newType;
            if (changed == 0) {
                changed = 1;
            }
        }
    }
}
