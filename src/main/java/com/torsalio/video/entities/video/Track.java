/*
 * Plain fastjson holder for a set of tracking fields keyed by camelCase JSON names; score is kept
 * as a String while position and contentStyle are ints, so any numeric use of score needs parsing
 * elsewhere.
 */
package com.torsalio.video.entities.video;

import com.alibaba.fastjson.annotation.JSONField;

public class Track {
    @JSONField(name = "requestId")
    public String requestId;
    @JSONField(name = "recallId")
    public String recallId;
    @JSONField(name = "recallIds")
    public String recallIds;
    @JSONField(name = "strategy")
    public String strategy;
    @JSONField(name = "score")
    public String score;
    @JSONField(name = "position")
    public int position;
    @JSONField(name = "contentStyle")
    public int contentStyle;
    @JSONField(name = "groupId")
    public String groupId;
}
