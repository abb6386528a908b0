package app.comment.model;

import androidx.lifecycle.MutableLiveData;

import f.b.a.k.b_2;

public class Reply {

    public MutableLiveData<Reply> liveData;
    /**
     * Starts at 1. Like liveData, it has no annotated name, unlike the fields below.
     */
    public int status = 1;
    @b_2(name = "replyId")
    public long replyId;
    @b_2(name = "content")
    public String content;
    @b_2(name = "headPortrait")
    public String headPortrait;
    @b_2(name = "commentId")
    public long commentId;
    @b_2(name = "isAnonymous")
    public int isAnonymous;
    @b_2(name = "replyTime")
    public String replyTime;
    @b_2(name = "replyType")
    public int replyType;
    /**
     * fromUid and toUid are long here, while Comment keeps its uid as a String.
     */
    @b_2(name = "fromUid")
    public long fromUid;
    @b_2(name = "toReplyId")
    public long toReplyId;
    @b_2(name = "toUid")
    public long toUid;
    @b_2(name = "username")
    public String username;
    @b_2(name = "likeCount")
    public int likeCount;
}
