/*
 * Follow relation parsed by fastjson; a followState of exactly 1 is what AuthorEntity.isFollowed
 * treats as following.
 */
package com.torsalio.video.entities.video;

import com.alibaba.fastjson.annotation.JSONField;

public class UserPGCRelation {
    @JSONField(name = "followState")
    public int followState;
    @JSONField(name = "followTimestamp")
    public long followTimestamp;
}
