/*
 * JSON-mapped comment that nests its replies, its superior comment, its news item and user data.
 * It converts both ways with the kernel's BaseCommentInfo. The constructor copies only ids, text,
 * likes, anonymity and user fields in from a BaseCommentInfo. getCommentInfo builds a complete
 * BaseCommentInfo tree by calling itself on each reply and on the superior comment. A converted
 * object therefore does not round-trip through the constructor unchanged. Fields without
 * JSONField, such as pendingText, localId, lastLoadId, loadedCount, pageNum and expanded, hold
 * list and paging state on the client.
 */
package app.news.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.velvirio.kernel.model.BaseCommentInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.model.user.UserInfo;
import app.news.detail.model.GroupInfo;
import app.news.detail.model.UserProfile;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CommentInfoModel implements BaseCommentInfo.CommentInfoProvider {
    /**
     * serialize = false keeps the LiveData holder out of JSON output.
     */
    @JSONField(serialize = false)
    public MutableLiveData<CommentInfoModel> liveData;
    @JSONField(name = "user")
    public UserInfo userAccount;
    @JSONField(name = "userInfo")
    public UserProfile userProfile;
    @JSONField(name = "rpid")
    public String commentId;
    @JSONField(name = "oid")
    public String newsId;
    /**
     * getCommentInfo uses this text only when content is null.
     */
    @JSONField(name = "commentContent")
    public String commentText;
    @JSONField(name = "content")
    public GroupInfo content;
    @JSONField(name = "ctime")
    public String createTime;
    @JSONField(name = "news")
    public NewsInfoModel news;
    @JSONField(name = "replies")
    public List<CommentInfoModel> replies;
    /**
     * Total reply count; rcount below is the count without deleted replies.
     */
    @JSONField(name = "count")
    public int replyCount;
    @JSONField(name = "rcount")
    public int replyCountWithoutDel; //回复数，除去被删除的回复
    @JSONField(name = "root")
    public String rootId;
    @JSONField(name = "parent")
    public String parentId;
    @JSONField(name = "floor")
    public int floor;
    @JSONField(name = "state")
    public int state;
    /**
     * Two like counters arrive from the server; getCommentInfo takes likeCount when it is positive
     * and otherwise falls back to likeNum.
     */
    @JSONField(name = "like")
    public int likeNum;
    @JSONField(name = "likeCount")
    public int likeCount;
    @JSONField(name = "likeStat")
    public int likeStatus;
    @JSONField(name = "isAnonymous")
    public int anonymous;
    @JSONField(name = "type")
    public int commentType;

    public String pendingText;

    @JSONField(name = "superior")
    public CommentInfoModel superiorComment;

    public String localId;
    public String lastLoadId;
    public int loadedCount;
    /**
     * Paging for replies starts at page 1, not 0.
     */
    public int pageNum = 1;
    public boolean expanded;

    public CommentInfoModel() {
    }

    /**
     * A null argument leaves every field at its default. userType is not copied into userAccount
     * here, and newsId, createTime and replies stay unset.
     */
    public CommentInfoModel(BaseCommentInfo commentInfo) {
        if (commentInfo == null) {
            return;
        }
        this.commentId = commentInfo.commentId;
        this.commentText = commentInfo.commentContent;
        this.likeCount = commentInfo.likeNum;
        this.anonymous = commentInfo.isAnonymous;

        if (commentInfo.commentUser != null) {
            userAccount = new UserInfo();
            userAccount.sid = commentInfo.commentUser.sid;
            userAccount.accountId = commentInfo.commentUser.velvirioId;
            userAccount.userName = commentInfo.commentUser.userName;
            userAccount.headPortrait = commentInfo.commentUser.headPortrait;
            userAccount.gender = commentInfo.commentUser.gender;
            userAccount.nationalCode = commentInfo.commentUser.nationalCode;
            userAccount.phoneNumber = commentInfo.commentUser.phoneNumber;
        }
    }

    @Override
    public @NonNull BaseCommentInfo getCommentInfo() {
        BaseCommentInfo commentInfo = new BaseCommentInfo();
        commentInfo.commentId = this.commentId;
        commentInfo.newsId = this.newsId;
        if (!TextUtils.isEmpty(this.createTime)) {
            // Appends three zeros as text, turning a seconds count into milliseconds; for example
            // "12" becomes "12000". A missing time gives "" rather than null.
            commentInfo.commentTime = this.createTime + "000";
        } else {
            commentInfo.commentTime = "";
        }
        if (this.content != null) {
            commentInfo.commentContent = this.content.message;
        } else {
            commentInfo.commentContent = this.commentText;
        }
        commentInfo.replyNum = this.replyCount;
        commentInfo.replyNumWithoutDel = this.replyCountWithoutDel;
        commentInfo.root = this.rootId;
        commentInfo.parent = this.parentId;
        commentInfo.floor = this.floor;
        commentInfo.commentState = this.state;
        // A likeCount of 0 or less falls back to likeNum; for example likeCount 0 and likeNum 5
        // gives 5.
        if (this.likeCount > 0) {
            commentInfo.likeNum = this.likeCount;
        } else {
            commentInfo.likeNum = this.likeNum;
        }
        commentInfo.likeStatus = this.likeStatus;
        commentInfo.isAnonymous = this.anonymous;

        commentInfo.commentUser = new BaseCommentInfo.CommentUser();
        // userAccount wins over userProfile. When both are null the CommentUser stays empty but
        // non-null.
        if (this.userAccount != null) {
            commentInfo.commentUser.sid = this.userAccount.sid;
            commentInfo.commentUser.velvirioId = this.userAccount.accountId;
            commentInfo.commentUser.userName = this.userAccount.userName;
            commentInfo.commentUser.headPortrait = this.userAccount.headPortrait;
            commentInfo.commentUser.gender = this.userAccount.gender;
            commentInfo.commentUser.nationalCode = this.userAccount.nationalCode;
            commentInfo.commentUser.phoneNumber = this.userAccount.phoneNumber;
            commentInfo.commentUser.userType = this.userAccount.userType;
        } else if (this.userProfile != null) {
            commentInfo.commentUser.sid = this.userProfile.sid;
            commentInfo.commentUser.velvirioId = this.userProfile.platformUserId;
            commentInfo.commentUser.userName = this.userProfile.userName;
            commentInfo.commentUser.headPortrait = this.userProfile.headPortrait;
            commentInfo.commentUser.gender = this.userProfile.gender;
            commentInfo.commentUser.nationalCode = this.userProfile.nationalCode;
            commentInfo.commentUser.phoneNumber = this.userProfile.phoneNumber;
            commentInfo.commentUser.userType = this.userProfile.userType;
        }

        // Each reply is converted through getCommentInfo, so the whole reply tree is built
        // depth-first; a null replies list gives an empty list.
        ArrayList<BaseCommentInfo> replies = new ArrayList<>();
        if (this.replies != null) {
            for (CommentInfoModel reply : this.replies) {
                replies.add(reply.getCommentInfo());
            }
        }
        commentInfo.commentReplyList = replies;

        // parentComment is assigned only when a superior comment exists; otherwise it keeps the
        // BaseCommentInfo default.
        if (this.superiorComment != null) {
            commentInfo.parentComment = this.superiorComment.getCommentInfo();
        }

        if (this.news != null) {
            commentInfo.commentNewsInfo = this.news.getNewsInfo().buildImage();
        } else {
            commentInfo.commentNewsInfo = new BaseNewsInfo();
        }
        return commentInfo;
    }

    /**
     * SOURCE retention drops these annotations at compile time; their nested ints are plain
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentSourceDef {
        int SOURCE_APP = 1;
        int SOURCE_WEB = 2;
        int SOURCE_API = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentStateDef {
        int STATE_NORMAL = 1;
        int STATE_HIDDEN = 2;
        int STATE_DELETED = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentSortDef {
        int SORT_DEFAULT = 0;
        int SORT_HOT = 1;
        int SORT_TIME = 2;
    }
}
