/*
 * Wraps one BaseCommentInfo with the error code, paging, upload and display flags that travel with
 * it in a comment feed; @Keep stops code shrinking from removing or renaming it.
 */
package com.torsalio.video.modules.reply.bean;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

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

    /**
     * Sets only the comment; every other field keeps its default.
     */
    public CommentFeedBean(@NonNull BaseCommentInfo baseCommentInfo) {
        this.baseCommentInfo = baseCommentInfo;
    }
}
