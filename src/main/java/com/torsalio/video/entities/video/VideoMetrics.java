/*
 * Counters parsed by fastjson; in VideoNewsEntity only like and reply are read, becoming the feed
 * bean's like and comment numbers.
 */
package com.torsalio.video.entities.video;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoMetrics {
    @JSONField(name = "view")
    public int view;
    @JSONField(name = "reply")
    public int reply;
    @JSONField(name = "favorite")
    public int favorite;
    @JSONField(name = "share")
    public int share;
    @JSONField(name = "like")
    public int like;
    @JSONField(name = "dislike")
    public int dislike;
}
