/*
 * Contract for sharing a link to Facebook or Twitter, with the outcome reported through a
 * ShareCallBack.
 */
package com.torsalio.video.modules.global.share;

import com.torsalio.video.modules.global.ShareCallBack;

public interface EvderenShareListener {

    void shareToFacebook(String shareLink, ShareCallBack callBack);

    void shareToTwitter(String newsId, String shareLink, ShareCallBack shareCallBack);

}
