/*
 * Holds one notice entry: the notice's id, its sender, content, link and time, a type and a
 * business type, and an attached BaseNewsInfo. It also carries three more ints, mPage, mDirection
 * and unNoticeNumber. isTopNotice sorts an entry by its noticeType alone, and toString prints
 * every field for logging. @Keep stops code shrinking from removing or renaming the class or its
 * fields.
 */
package com.torsalio.video.modules.home.me.notice.bean;

import androidx.annotation.Keep;

import com.velvirio.kernel.model.BaseNewsInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class NoticeFeedBean {
    /**
     * SOURCE retention means the annotation is dropped at compile time; its members are plain
     * compile-time int constants, so NoticeType.TOP_NOTICE_TYPE_5 is simply 5 wherever it is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NoticeType {
        int NOTICE_TYPE_1 = 1;
        int NOTICE_TYPE_2 = 2;
        int NOTICE_TYPE_3 = 3;
        int NOTICE_TYPE_4 = 4;
        int TOP_NOTICE_TYPE_5 = 5;
        int TOP_NOTICE_TYPE_6 = 6;
    }

    /**
     * Compile-time int constants for bizType; the values jump from 4 to 7, so 5 and 6 have no
     * named constant here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BizType {
        int BIZ_TYPE_1 = 1;
        int BIZ_TYPE_2 = 2;
        int BIZ_TYPE_3 = 3;
        int BIZ_TYPE_4 = 4;
        int BIZ_TYPE_7 = 7;
        int BIZ_TYPE_8 = 8;
    }

    public String noticeId;
    public String userId;
    public String sendUserId;
    public String sendUserHeadImg;
    public String sendUserName;
    public int sendUserType;
    public int sendUserAnonymous;
    public String svid;
    public String title;
    public String newsId;
    public String content;
    public String linkUrl;
    /**
     * Compared against NoticeType constants by isTopNotice; it is 0 when never set, and 0 matches
     * no constant.
     */
    public int noticeType;
    public int bizType;
    public long noticeTime;
    public int status;
    public BaseNewsInfo baseNewsInfo;
    public String bannerUrl;

    /**
     * These three ints are not part of the notice itself, but toString prints them with the rest.
     */
    public int mPage;
    public int mDirection;
    public int unNoticeNumber;

    /**
     * True only for noticeType 5 or 6; for example 4 gives false and 6 gives true, and the default
     * 0 gives false.
     */
    public boolean isTopNotice(){
        return noticeType == NoticeType.TOP_NOTICE_TYPE_5 || noticeType == NoticeType.TOP_NOTICE_TYPE_6;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as 'null' when unset; baseNewsInfo
        // is printed through its own toString, or as null.
        return "NoticeFeedBean{" +
                "noticeId='" + noticeId + '\'' +
                ", userId='" + userId + '\'' +
                ", sendUserId='" + sendUserId + '\'' +
                ", sendUserHeadImg='" + sendUserHeadImg + '\'' +
                ", sendUserName='" + sendUserName + '\'' +
                ", sendUserType=" + sendUserType +
                ", sendUserAnonymous=" + sendUserAnonymous +
                ", svid='" + svid + '\'' +
                ", title='" + title + '\'' +
                ", newsId='" + newsId + '\'' +
                ", content='" + content + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", noticeType=" + noticeType +
                ", bizType=" + bizType +
                ", noticeTime=" + noticeTime +
                ", status=" + status +
                ", baseNewsInfo=" + baseNewsInfo +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", mPage=" + mPage +
                ", mDirection=" + mDirection +
                ", unNoticeNumber=" + unNoticeNumber +
                '}';
    }
}
