/*
 * Request codes that tell share results apart: 1 for general sharing, 2 for Twitter.
 */
package com.torsalio.video.modules.global.share;

public interface ShareConstant {

    int SHARE_REQUEST_CODE = 1;
    int TWITTER_SHARE_REQUEST_CODE = 2;
}
