/*
 * Holds a comment count, the root comment, and the feed items listed under it.
 */
package com.torsalio.video.modules.reply.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CommentFeedListBean {

    public int count;

    public CommentFeedBean commentRootInfo;

    public List<CommentFeedBean> commentInfoList;

}
