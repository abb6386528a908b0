/*
 * Couples a notice feed bean with its SmReImgNotifier.SmReImgData news data.
 */
package app.notice.model;

import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;

import app.push.notify.SmReImgNotifier;

public class NoticeNewsPair {
    public NoticeFeedBean feed;
    public SmReImgNotifier.SmReImgData newsInfoData;
}
