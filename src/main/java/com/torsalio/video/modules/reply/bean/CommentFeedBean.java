package com.torsalio.video.modules.reply.bean;

import androidx.annotation.Keep;

import c.b.j0;

import com.velvirio.kernel.model.BaseCommentInfo;

@Keep
public class CommentFeedBean {

    public BaseCommentInfo baseCommentInfo;
    public int errCode;
    public int page;
    public int direction;

    public String uploadRequestId;

    public int commentStatus;
    public boolean isAuthor = false;

    public boolean isShowUserHeadClickTip = false;

    public CommentFeedBean() {

    }

    public CommentFeedBean(@j0 BaseCommentInfo baseCommentInfo) {
        this.baseCommentInfo = baseCommentInfo;
    }
}
