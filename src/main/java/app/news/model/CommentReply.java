package app.news.model;

import f.b.a.k.b_2;

/**
 * replyId is a long and anonymous is an int flag, unlike the String ids in CommentInfoModel.
 */
public class CommentReply {
    /**
     * 댓글 id
     */
    @b_2(name = "replyId")
    public long replyId;
    /**
     * 유저명
     */
    @b_2(name = "userName")
    public String userName;

    /**
     * 유저 프로필 이미지
     */
    @b_2(name = "headPortrait")
    public String headPortrait;

    /**
     * 댓글 내용
     */
    @b_2(name = "content")
    public String content;

    /**
     * 댓글 작성 시간
     */
    @b_2(name = "replyTime")
    public String replyTime;

    /**
     * 댓글 선호도 - 좋아요수
     */
    @b_2(name = "likeCount")
    public int likeCount;

    /**
     * 익명 여부
     */
    @b_2(name = "isAnonymous")
    public int anonymous;
}
