/*
 * Holds one notice as parsed by fastjson, each field bound to the JSON key named in its
 * annotation, and converts it into the NoticeFeedBean used by the notice screens. toFeedBean
 * copies every scalar field across one to one, renaming a few on the way, and turns the embedded
 * news article into a BaseNewsInfo.
 */
package app.notice.model;

import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.model.news.NewsArticle;
import com.alibaba.fastjson.annotation.JSONField;

public class NoticeItem {
    @JSONField(name = "id")
    public String noticeId;

    /**
     * Copied to the feed bean as userId, not under a sourceId name.
     */
    @JSONField(name = "sid")
    public String sourceId;

    /**
     * Becomes sendUserId on the feed bean.
     */
    @JSONField(name = "action_sid")
    public String actionSenderId;

    @JSONField(name = "action_face")
    public String sendUserHeadImg;

    @JSONField(name = "action_username")
    public String sendUserName;

    @JSONField(name = "action_usertype")
    public int sendUserType;

    @JSONField(name = "anonymous")
    public int sendUserAnonymous;

    @JSONField(name = "svid")
    public String svid;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "news_id")
    public String newsId;

    @JSONField(name = "text")
    public String content;

    @JSONField(name = "jump_url")
    public String linkUrl;

    @JSONField(name = "notice_type")
    public int noticeType;

    @JSONField(name = "biz_type")
    public int bizType;

    @JSONField(name = "notice_time")
    public long noticeTime;

    @JSONField(name = "status")
    public int status;

    /**
     * Optional embedded article; when it is absent, toFeedBean falls back to an empty
     * BaseNewsInfo.
     */
    @JSONField(name = "newsInfo")
    public NewsArticle newsInfo;

    @JSONField(name = "banner_url")
    public String bannerUrl;

    /**
     * Returns a new bean on each call, whose fields point at the same String values as this item.
     */
    public NoticeFeedBean toFeedBean() {
        NoticeFeedBean feedBean = new NoticeFeedBean();
        feedBean.noticeId = this.noticeId;
        feedBean.userId = this.sourceId;
        feedBean.sendUserId = this.actionSenderId;
        feedBean.sendUserHeadImg = this.sendUserHeadImg;
        feedBean.sendUserName = this.sendUserName;
        feedBean.sendUserType = this.sendUserType;
        feedBean.sendUserAnonymous = this.sendUserAnonymous;
        feedBean.svid = this.svid;
        feedBean.title = this.title;
        feedBean.newsId = this.newsId;
        feedBean.content = this.content;
        feedBean.linkUrl = this.linkUrl;
        feedBean.noticeType = this.noticeType;
        feedBean.bizType = this.bizType;
        feedBean.noticeTime = this.noticeTime;
        feedBean.status = this.status;
        feedBean.bannerUrl = bannerUrl;
        // A missing article yields a new empty BaseNewsInfo rather than null, so readers of
        // baseNewsInfo get an object in that case.
        if (this.newsInfo != null) {
            feedBean.baseNewsInfo = newsInfo.getNewsInfo().buildImage();
        } else {
            feedBean.baseNewsInfo = new BaseNewsInfo();
        }
        return feedBean;
    }
}
