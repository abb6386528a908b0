package app.news.model;

import f.b.a.k.b_2;

public class NewsCounter {

    @b_2(name = "userLikeType")
    public int userLikeType;

    @b_2(name = "likeNum")
    public int likeNum;

    @b_2(name = "shareNum")
    public int shareNum;

    @b_2(name = "emojiLove")
    public int emojiLove;

    @b_2(name = "emojiHaha")
    public int emojiHaha;

    @b_2(name = "emojiWow")
    public int emojiWow;

    @b_2(name = "emojiSad")
    public int emojiSad;

    @b_2(name = "commentNum")
    public int commentNum;

    @b_2(name = "dislikeNum")
    public int dislikeNum;

    public int changed;


    /**
     * Sets changed to 1 only when the type actually differs. Once set, changed is never cleared
     * here, and the other counts do not touch it.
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
