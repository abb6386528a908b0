package app.notice.model;

import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.model.news.NewsArticle;
import f.b.a.k.b_2;

/**
 * One entry of NoticeListResponse.notices; toFeedBean turns it into the NoticeFeedBean the notice
 * list works with.
 */
public class NoticeItem {
    @b_2(name = "id")
    public String noticeId;

    @b_2(name = "sid")
    public String sourceId;

    @b_2(name = "action_sid")
    public String actionSenderId;

    @b_2(name = "action_face")
    public String sendUserHeadImg;

    @b_2(name = "action_username")
    public String sendUserName;

    @b_2(name = "action_usertype")
    public int sendUserType;

    @b_2(name = "anonymous")
    public int sendUserAnonymous;

    @b_2(name = "svid")
    public String svid;

    @b_2(name = "title")
    public String title;

    @b_2(name = "news_id")
    public String newsId;

    @b_2(name = "text")
    public String content;

    @b_2(name = "jump_url")
    public String linkUrl;

    @b_2(name = "notice_type")
    public int noticeType;

    @b_2(name = "biz_type")
    public int bizType;

    @b_2(name = "notice_time")
    public long noticeTime;

    @b_2(name = "status")
    public int status;

    @b_2(name = "newsInfo")
    public NewsArticle newsInfo;

    @b_2(name = "banner_url")
    public String bannerUrl;

    /**
     * Copies each field one to one. Two fields change names: sourceId goes to userId and
     * actionSenderId goes to sendUserId.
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
        // baseNewsInfo is never null on the result. Without newsInfo an empty BaseNewsInfo is set,
        // so readers of the bean need no null check.
        if (this.newsInfo != null) {
            feedBean.baseNewsInfo = newsInfo.toBaseNewsInfo().buildImage();
        } else {
            feedBean.baseNewsInfo = new BaseNewsInfo();
        }
        return feedBean;
    }
}
