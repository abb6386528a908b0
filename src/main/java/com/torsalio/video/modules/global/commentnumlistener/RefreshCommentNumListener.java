/*
 * Callback that gives its implementer an updated comment count.
 */
package com.torsalio.video.modules.global.commentnumlistener;

public interface RefreshCommentNumListener {

    void refreshCommentNum(int commentNum);
}
