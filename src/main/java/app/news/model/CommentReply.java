package app.news.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * replyId is a long and anonymous is an int flag, unlike the String ids in CommentInfoModel.
 */
public class CommentReply {
    /**
     * 댓글 id
     */
    @JSONField(name = "replyId")
    public long replyId;
    /**
     * 유저명
     */
    @JSONField(name = "userName")
    public String userName;

    /**
     * 유저 프로필 이미지
     */
    @JSONField(name = "headPortrait")
    public String headPortrait;

    /**
     * 댓글 내용
     */
    @JSONField(name = "content")
    public String content;

    /**
     * 댓글 작성 시간
     */
    @JSONField(name = "replyTime")
    public String replyTime;

    /**
     * 댓글 선호도 - 좋아요수
     */
    @JSONField(name = "likeCount")
    public int likeCount;

    /**
     * 익명 여부
     */
    @JSONField(name = "isAnonymous")
    public int anonymous;
}
