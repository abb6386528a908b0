/*
 * A comment held as a mutable model that can nest: commentReplyList holds replies of the same
 * type, parentComment points upward, and commentNewsInfo links the news item the comment belongs
 * to.
 */
package com.velvirio.kernel.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class BaseCommentInfo {

    public String commentId;
    public String parent;
    public String root;
    public String commentContent;
    public String commentTime;
    public int floor;
    public int likeStatus;
    public int likeNum;
    public int replyNum;
    public int replyNumWithoutDel;
    public int isAnonymous;
    public int commentState;

    public List<BaseCommentInfo> commentReplyList;
    public BaseCommentInfo parentComment;
    public BaseNewsInfo commentNewsInfo;
    public BaseCommentInfo.CommentUser commentUser;

    public String newsId;


    /**
     * Four commentState values, 3, 4, 8 and 10, mark a comment as deleted; any other value,
     * including the default 0, does not.
     */
    public boolean isDeleted(){
        return commentState==3||commentState==4||commentState==8||commentState==10;
    }

    @Keep
    public static class CommentUser{
        public String velvirioId;
        public String userName;
        public String headPortrait;
        public String sid;
        public int userType;
        public int gender;
        public String phoneNumber;
        public String nationalCode;
    }

    public interface CommentInfoProvider {
        @NonNull
        BaseCommentInfo getCommentInfo();
    }
}
