/*
 * Holds one reply as parsed by fastjson: its ids, sender and target user ids, author name, text,
 * time and like count. liveData and status have no JSONField annotation, and status starts at 1
 * unless something sets it.
 */
package app.comment.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.annotation.JSONField;

public class Reply {

    public MutableLiveData<Reply> liveData;
    public int status = 1;
    @JSONField(name = "replyId")
    public long replyId;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "headPortrait")
    public String headPortrait;
    @JSONField(name = "commentId")
    public long commentId;
    @JSONField(name = "isAnonymous")
    public int isAnonymous;
    @JSONField(name = "replyTime")
    public String replyTime;
    @JSONField(name = "replyType")
    public int replyType;
    @JSONField(name = "fromUid")
    public long fromUid;
    @JSONField(name = "toReplyId")
    public long toReplyId;
    @JSONField(name = "toUid")
    public long toUid;
    @JSONField(name = "username")
    public String username;
    @JSONField(name = "likeCount")
    public int likeCount;
}
