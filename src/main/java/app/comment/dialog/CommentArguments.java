/*
 * Mutable bean that gathers the options a caller sets before opening a comment screen.
 * CommentDirectlyDialogFragment.newInstance reads only the id, the keyboard flag and the stats
 * parameters from it and copies them into fragment arguments. Until their setters run, fields keep
 * Java defaults (null, false or 0), and no setter checks its input.
 */
package app.comment.dialog;

import app.news.params.NewsStatParams;

public class CommentArguments {
    private String newsId; //内容id
    private NewsStatParams statsParameter; //内容参数
    private boolean isShowInput;//是否弹出键盘
    private boolean isDialog;
    /**
     * Kept as raw text; nothing in this class parses or validates it.
     */
    private String commentContentJson;
    private int commentPageNum;
    private int commentType;
    private int cmtCount;//评论数

    public int getCmtCount() {
        return cmtCount;
    }

    public String getCommentContentJson() {
        return commentContentJson;
    }

    public int getCommentPageNum() {
        return commentPageNum;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getNewsId() {
        return newsId;
    }

    public NewsStatParams getStatsParameter() {
        return statsParameter;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public boolean isShowInput() {
        return isShowInput;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }

    public void setCommentContentJson(String commentContentJson) {
        this.commentContentJson = commentContentJson;
    }

    public void setCommentPageNum(int commentPageNum) {
        this.commentPageNum = commentPageNum;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setStatsParameter(NewsStatParams statsParameter) {
        this.statsParameter = statsParameter;
    }

    /**
     * The field is named isShowInput but the setter and getter drop the prefix differently
     * (setShowInput and isShowInput), so code that maps properties by name sees showInput.
     */
    public void setShowInput(boolean showInput) {
        isShowInput = showInput;
    }

    @Override
    public String toString() {
        // The log labels differ from some field names: statsParameter prints as parameters and
        // commentPageNum as CommentPageNum.
        return "CommentArguments{" +
                "newsId='" + newsId + '\'' +
                ", parameters=" + statsParameter +
                ", isShowInput=" + isShowInput +
                ", isDialog=" + isDialog +
                ", commentContentJson='" + commentContentJson + '\'' +
                ", CommentPageNum=" + commentPageNum +
                ", commentType=" + commentType +
                ", cmtCount=" + cmtCount +
                '}';
    }
}
