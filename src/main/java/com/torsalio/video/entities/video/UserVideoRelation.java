/*
 * Like relation parsed by fastjson; VideoNewsEntity.isLiked treats a likeState of 1 as liked and
 * any other value as not liked.
 */
package com.torsalio.video.entities.video;

import com.alibaba.fastjson.annotation.JSONField;

public class UserVideoRelation {
    @JSONField(name = "likeState")
    public int likeState;
    @JSONField(name = "likeTimestamp")
    public long likeTimestamp;
}
